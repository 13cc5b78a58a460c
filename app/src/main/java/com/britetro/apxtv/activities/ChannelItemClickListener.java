/*
 * Sends a click on LiveActivity's channel list to onChannelItemClick,
 * as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    private final LiveActivity target;

    ChannelItemClickListener(LiveActivity_ViewBinding binding, LiveActivity target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onChannelItemClick(position);
    }
}
