/*
 * Sends a click on UserSettingsFragment's reset button to onResetAppClicked, as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetButtonClickListener extends DebouncingOnClickListener {
    private final UserSettingsFragment target;

    ResetButtonClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onResetAppClicked();
    }
}
