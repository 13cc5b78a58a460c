/*
 * Sends a click on UserSettingsFragment's save button to savePassword, as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveButtonClickListener extends DebouncingOnClickListener {
    private final UserSettingsFragment target;

    SaveButtonClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.savePassword();
    }
}
