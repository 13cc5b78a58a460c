/*
 * Binds the episodeNum and episodeName text views of an EpisodeAdapter row holder by view id, and
 * clears them again on unbind.
 */
package com.britetro.apxtv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.apxtv.R;

public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EpisodeAdapter.ViewHolder target;

    public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type, and the quoted field name
        // identifies it in the error if it does not.
        target.episodeNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.episodeNum, "field 'episodeNum'", TextView.class);
        target.episodeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.episodeName, "field 'episodeName'", TextView.class);
    }

    @Override
    public void unbind() {
        EpisodeAdapter.ViewHolder target = this.target;
        // Because target is nulled first, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.episodeNum = null;
        target.episodeName = null;
    }
}
