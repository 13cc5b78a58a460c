/*
 * The update dialog's confirm button: closes the dialog and downloads the update the answer names.
 */
package com.britetro.apxtv.fragment;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class ConfirmClickListener implements View.OnClickListener {
    private final ResponseCallback callback;
    private final AlertDialog dialog;
    private final JSONObject answer;

    ConfirmClickListener(ResponseCallback callback, AlertDialog dialog, JSONObject answer) {
        this.callback = callback;
        this.dialog = dialog;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        UserSettingsFragment.startUpdateDownload(callback.fragment, answer.optString("url"));
    }
}
