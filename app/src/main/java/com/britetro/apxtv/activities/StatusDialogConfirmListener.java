/*
 * The upgrade dialog's "upgrade now" button: closes the dialog and downloads the APK that the
 * update answer names.
 */
package com.britetro.apxtv.activities;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.apxtv.utils.UpdateDownloader;

import org.json.JSONObject;

class StatusDialogConfirmListener implements View.OnClickListener {
    private final SplashStatusListener listener;
    private final AlertDialog dialog;
    private final JSONObject answer;

    StatusDialogConfirmListener(SplashStatusListener listener, AlertDialog dialog, JSONObject answer) {
        this.listener = listener;
        this.dialog = dialog;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new UpdateDownloader(listener.splashScreen).downloadApk(answer.optString("url"));
    }
}
