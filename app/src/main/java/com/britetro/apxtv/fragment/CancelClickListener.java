/*
 * The update dialog's cancel button: closes the dialog.
 */
package com.britetro.apxtv.fragment;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final ResponseCallback callback;
    private final AlertDialog dialog;

    CancelClickListener(ResponseCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Only dismisses the dialog: nothing is downloaded and nothing is changed. The download is
     * started only by ConfirmClickListener.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
