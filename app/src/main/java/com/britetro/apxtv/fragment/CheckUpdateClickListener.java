/*
 * Sends a click on UserSettingsFragment's update button to checkUpdate, as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {
    private final UserSettingsFragment target;

    CheckUpdateClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.checkUpdate();
    }
}
