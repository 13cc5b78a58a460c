/*
 * Follows the home screen's sliding menu pane: the open menu takes the focus, and gives it back
 * to the screen when it closes.
 */
package com.britetro.apxtv.activities;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.britetro.apxtv.R;

class MenuPanelSlideListener implements SlidingPaneLayout.PanelSlideListener {
    private final MainActivity activity;

    MenuPanelSlideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
        activity.findViewById(R.id.filmsLayout).requestFocus();
    }

    @Override
    public void onPanelClosed(View panel) {
        panel.requestFocus();
    }
}
