/*
 * Shows the catch-up channels of VodViewModel in OnDemandFragment's grid.
 */
package com.britetro.apxtv.fragment;

import androidx.lifecycle.Observer;

import com.britetro.apxtv.model.Channel;

import java.util.List;

class VodListObserver implements Observer<List<Channel>> {
    private final OnDemandFragment fragment;

    VodListObserver(OnDemandFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes each emitted list, empty ones included, to the adapter unfiltered, so the grid keeps
     * the DAO's num order.
     */
    @Override
    public void onChanged(List<Channel> channels) {
        fragment.adapter.setItems(channels);
    }
}
