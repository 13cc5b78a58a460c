/*
 * Checks the two password entries from a dialog and, when both pass, saves the password in the app
 * preferences and closes the dialog. Each failed check shows a string-resource message through the
 * activity and leaves the dialog open.
 */
package com.britetro.apxtv.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.britetro.apxtv.R;
import com.britetro.apxtv.utils.AppConfig;

class PasswordDialogListener implements View.OnClickListener {
    private final EditText passwordInput;
    private final EditText confirmInput;
    private final AlertDialog dialog;

    PasswordDialogListener(LiveActivity activity, EditText passwordInput, EditText confirmInput, AlertDialog dialog) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.dialog = dialog;
    }

    private final LiveActivity activity;

    @Override
    public void onClick(View v) {
        String pass1 = passwordInput.getText().toString();
        String pass2 = confirmInput.getText().toString();
        // The checks run in order and stop at the first failure: empty fields first, then length,
        // then equality. For example, "abcd" typed twice fails on length before the entries are
        // ever compared.
        if (pass1.isEmpty() || pass2.isEmpty()) {
            activity.showMessage(activity.getString(R.string.new_password_empty));
            return;
        } else if (pass1.length() < 5 || pass2.length() < 5) {
            activity.showMessage(activity.getString(R.string.new_password_short));
            return;
        }
        if (!pass1.equals(pass2)) {
            activity.showMessage(activity.getString(R.string.new_password_differs));
        } else {
            activity.showMessage(activity.getString(R.string.new_password_stored));
            // This is reached only when both entries have at least five characters and match;
            // commit writes the value synchronously before the dialog is dismissed.
            AppConfig.editor.putString("user_password", pass1);
            AppConfig.editor.commit();
            dialog.dismiss();
        }
    }
}
