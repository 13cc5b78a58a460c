/*
 * Sends a click on LiveActivity's search button to onSearchButtonClick,
 * as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonClickListener extends DebouncingOnClickListener {
    private final LiveActivity target;

    SearchButtonClickListener(LiveActivity_ViewBinding binding, LiveActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSearchButtonClick();
    }
}
