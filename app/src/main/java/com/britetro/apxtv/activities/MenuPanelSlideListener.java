/*
 * Follows the home screen's sliding menu pane.
 */
package com.britetro.apxtv.activities;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class MenuPanelSlideListener implements SlidingPaneLayout.PanelSlideListener {
    private final MainActivity activity;

    MenuPanelSlideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // TODO(screen helper)
    }

    @Override
    public void onPanelOpened(View panel) {
        // TODO(screen helper)
    }

    @Override
    public void onPanelClosed(View panel) {
        // TODO(screen helper)
    }
}
