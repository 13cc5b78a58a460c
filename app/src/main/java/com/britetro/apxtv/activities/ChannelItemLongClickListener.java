/*
 * Sends a long click on LiveActivity's channel list to onLongChannelItemClick,
 * as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final LiveActivity target;

    ChannelItemLongClickListener(LiveActivity_ViewBinding binding, LiveActivity target) {
        this.target = target;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return target.onLongChannelItemClick(position);
    }
}
