/*
 * Receives the kept category marks (ChannelGroup type 2) for the live categories of a refresh.
 */
package com.britetro.apxtv.activities;

import androidx.lifecycle.Observer;

import com.britetro.apxtv.database.channelgroup.ChannelGroup;
import com.britetro.apxtv.model.LiveCategory;

import java.util.List;

class CategoryGroupsObserver implements Observer<List<ChannelGroup>> {
    private final MainActivity activity;
    private final List<LiveCategory> categories;

    CategoryGroupsObserver(MainActivity activity, List<LiveCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onChanged(List<ChannelGroup> groups) {
        // Given once by observeGroupsOnce: later values come from changes to the marks, not from
        // this refresh.
        activity.channelGroupViewModel.saveCategories(categories, groups);
    }
}
