/*
 * The reset dialog's reset button.
 */
package com.britetro.apxtv.fragment;

import android.app.AlertDialog;
import android.view.View;

class ResetConfirmClickListener implements View.OnClickListener {
    private final UserSettingsFragment fragment;
    private final AlertDialog dialog;

    ResetConfirmClickListener(UserSettingsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // TODO(screen helper): clear the stored account, the preferences and the database, then go
        // back to the splash screen.
    }
}
