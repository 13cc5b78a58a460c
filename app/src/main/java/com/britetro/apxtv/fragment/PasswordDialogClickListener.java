/*
 * The password dialog's ok button, shown before a reset when an app password is set.
 */
package com.britetro.apxtv.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class PasswordDialogClickListener implements View.OnClickListener {
    private final UserSettingsFragment fragment;
    private final EditText password;
    private final AlertDialog dialog;

    PasswordDialogClickListener(UserSettingsFragment fragment, EditText password, AlertDialog dialog) {
        this.fragment = fragment;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // TODO(screen helper): check the typed password against "user_password", then showResetDialog.
    }
}
