/*
 * Binds the episodeNum and episodeName views of a SeasonAdapter row holder, which are the same ids
 * the episode rows use, and clears them on unbind.
 */
package com.britetro.apxtv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.apxtv.R;

public class SeasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SeasonAdapter.ViewHolder target;

    public SeasonAdapter$ViewHolder_ViewBinding(SeasonAdapter.ViewHolder target, View source) {
        this.target = target;

        target.episodeNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.episodeNum, "field 'episodeNum'", TextView.class);
        target.episodeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.episodeName, "field 'episodeName'", TextView.class);
    }

    @Override
    public void unbind() {
        SeasonAdapter.ViewHolder target = this.target;
        // A repeated unbind finds no target and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.episodeNum = null;
        target.episodeName = null;
    }
}
