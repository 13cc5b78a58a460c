/*
 * The exit dialog's no button: closes the dialog and stays.
 */
package com.britetro.apxtv.activities;

import android.app.AlertDialog;
import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final AlertDialog dialog;

    ExitCancelClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
