/*
 * Sends a click on LiveActivity's tracks button to setSelectTracksButtonClick,
 * as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTracksClickListener extends DebouncingOnClickListener {
    private final LiveActivity target;

    SelectTracksClickListener(LiveActivity_ViewBinding binding, LiveActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.setSelectTracksButtonClick();
    }
}
