/*
 * The upgrade dialog's cancel button: closes the dialog and the login goes on.
 */
package com.britetro.apxtv.activities;

import android.app.AlertDialog;
import android.view.View;

class StatusDialogCancelListener implements View.OnClickListener {
    private final SplashStatusListener listener;
    private final AlertDialog dialog;

    StatusDialogCancelListener(SplashStatusListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.splashScreen.login();
    }
}
