/*
 * The password dialog's ok button, shown before a reset when an app password is set.
 */
package com.britetro.apxtv.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.britetro.apxtv.R;
import com.britetro.apxtv.utils.AppConfig;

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
        // The typed text must equal the stored user_password exactly, case included.
        if (password.getText().toString().equals(AppConfig.prefs.getString("user_password", ""))) {
            dialog.dismiss();
            // Only a correct password leads to the reset dialog, and only after this dialog has
            // closed.
            fragment.showResetDialog();
        } else {
            // On a mismatch the dialog stays open for another try, and nothing is reset.
            fragment.showToast(fragment.getString(R.string.wrong_password));
        }
    }
}
