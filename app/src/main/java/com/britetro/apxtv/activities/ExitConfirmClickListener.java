/*
 * The exit dialog's yes button: closes the dialog and the home screen.
 */
package com.britetro.apxtv.activities;

import android.app.AlertDialog;
import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final AlertDialog dialog;

    ExitConfirmClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
