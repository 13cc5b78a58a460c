/*
 * Parses a string response as JSON. A status of success opens a custom upgrade dialog, while any
 * other status shows the response's message as a toast. The dialog's confirm and cancel listeners
 * are built from this listener, the dialog and, for confirm, the parsed object. Responses that are
 * not valid JSON are only logged.
 */
package com.britetro.apxtv.activities;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import com.britetro.apxtv.R;

import org.json.JSONException;
import org.json.JSONObject;

class SplashStatusListener implements Response.Listener<String> {
    final SplashScreen splashScreen;

    SplashStatusListener(SplashScreen activity) {
        this.splashScreen = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            // optString does not return null for a missing key, so a response without a status
            // takes the toast branch instead of throwing.
            if (answer.optString("status").equals("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(splashScreen);
                View dialogView = splashScreen.getLayoutInflater().inflate(R.layout.alert_dialog_layout, null);
                Button confirmbtn = dialogView.findViewById(R.id.dialog_answer_yes);
                Button cancelbtn = dialogView.findViewById(R.id.dialog_answer_no);
                TextView titleTextView = dialogView.findViewById(R.id.dialog_title);
                TextView messageTextView = dialogView.findViewById(R.id.dialog_message);
                confirmbtn.setText(splashScreen.getResources().getString(R.string.upgradenow));
                messageTextView.setText(splashScreen.getResources().getString(R.string.upgradeversion));
                titleTextView.setText(splashScreen.getResources().getString(R.string.versionfound));
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                // Listeners are attached after show(), and the dialog they receive is the one
                // already on screen.
                confirmbtn.setOnClickListener(new StatusDialogConfirmListener(this, dialog, answer));
                cancelbtn.setOnClickListener(new StatusDialogCancelListener(this, dialog));
            } else {
                Toast.makeText(splashScreen.getApplicationContext(), answer.optString("message"), Toast.LENGTH_LONG).show();
                splashScreen.login();
            }
        } catch (JSONException e) {
            Log.e("TAG", e.getMessage());
            e.printStackTrace();
        }
    }
}
