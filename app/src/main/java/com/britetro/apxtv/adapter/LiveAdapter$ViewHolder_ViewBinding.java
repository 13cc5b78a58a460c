/*
 * Binds the five views of a LiveAdapter row holder (number, name, logo, favorite and lock) to the
 * channelList view ids, and releases them on unbind.
 */
package com.britetro.apxtv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.apxtv.R;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveAdapter.ViewHolder target;

    public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to be present with the given type; the quoted field name
        // identifies the missing view in the resulting error.
        target.channelNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListNumber, "field 'channelNumber'", TextView.class);
        target.channelName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListName, "field 'channelName'", TextView.class);
        target.channelImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListImg, "field 'channelImage'", ImageView.class);
        target.channelFav = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListFav, "field 'channelFav'", ImageView.class);
        target.channelLock = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListLock, "field 'channelLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveAdapter.ViewHolder target = this.target;
        // Copying target into a local and nulling the field before clearing the views means a
        // repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.channelNumber = null;
        target.channelName = null;
        target.channelImage = null;
        target.channelFav = null;
        target.channelLock = null;
    }
}
