/*
 * Receives the kept channel marks (ChannelGroup type 1) for the live channels of a refresh.
 */
package com.britetro.apxtv.activities;

import androidx.lifecycle.Observer;

import com.britetro.apxtv.database.channelgroup.ChannelGroup;
import com.britetro.apxtv.model.Channel;

import java.util.List;

class ChannelGroupsObserver implements Observer<List<ChannelGroup>> {
    private final MainActivity activity;
    private final List<Channel> channels;

    ChannelGroupsObserver(MainActivity activity, List<Channel> channels) {
        this.activity = activity;
        this.channels = channels;
    }

    @Override
    public void onChanged(List<ChannelGroup> groups) {
        // Given once, as in CategoryGroupsObserver.
        activity.channelGroupViewModel.saveChannels(channels, groups);
    }
}
