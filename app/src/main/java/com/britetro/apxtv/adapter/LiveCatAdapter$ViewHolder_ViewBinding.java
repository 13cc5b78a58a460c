/*
 * Binds a LiveCatAdapter row holder to the same channelList view ids the channel rows use,
 * including the logo and favorite views the holder hides, and clears all five on unbind.
 */
package com.britetro.apxtv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.apxtv.R;

public class LiveCatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveCatAdapter.ViewHolder target;

    public LiveCatAdapter$ViewHolder_ViewBinding(LiveCatAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every view is required, so the logo and favorite views must exist in the row layout even
        // though category rows never show them.
        target.channelNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListNumber, "field 'channelNumber'", TextView.class);
        target.channelName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListName, "field 'channelName'", TextView.class);
        target.channelLock = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListLock, "field 'channelLock'", ImageView.class);
        target.channelImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListImg, "field 'channelImage'", ImageView.class);
        target.channelFav = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channelListFav, "field 'channelFav'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveCatAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.channelNumber = null;
        target.channelName = null;
        target.channelLock = null;
        target.channelImage = null;
        target.channelFav = null;
    }
}
