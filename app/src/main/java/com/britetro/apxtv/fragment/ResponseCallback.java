/*
 * Handles a string reply for UserSettingsFragment by parsing it as JSON. A status of "success"
 * shows a dialog built from exit_dialog_layout with texts from string resources. Any other status
 * shows a long toast with the reply's message. A null reply does nothing, and JSON that fails to
 * parse is only logged. The confirm button gets a ConfirmClickListener holding this callback, the
 * dialog and the parsed object; the cancel button gets a CancelClickListener holding this callback
 * and the dialog.
 */
package com.britetro.apxtv.fragment;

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

class ResponseCallback implements Response.Listener<String> {

    /**
     * Supplies the context, inflater and resources for the dialog and the toast.
     */
    final UserSettingsFragment fragment;

    ResponseCallback(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (response != null){
            try {
                JSONObject resp = new JSONObject(response);

                // optString returns an empty string for a missing key, so a reply without status
                // takes the toast branch, and one without message shows an empty toast.
                if (resp.optString("status").equals("success")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

                    View view =fragment.getLayoutInflater().inflate(R.layout.exit_dialog_layout,null);
                    Button  confirm = view.findViewById(R.id.exitYesBtn);
                    Button cancel = view.findViewById(R.id.exitNoBtn);
                    TextView headline = view.findViewById(R.id.headline);
                    TextView subhead = view.findViewById(R.id.subhead);
                    // The layout's headline, subhead and confirm texts are overwritten; the cancel
                    // button keeps the text from the layout.
                    confirm.setText(fragment.getResources().getString(R.string.ok_message));
                    subhead.setText(fragment.getResources().getString(R.string.success));
                    headline.setText(fragment.getResources().getString(R.string.update_message));
                    builder.setView(view);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    confirm.setOnClickListener(new ConfirmClickListener(this,dialog,resp));

                    cancel.setOnClickListener(new CancelClickListener(this,dialog));
                }else {
                    Toast.makeText(fragment.getContext(), resp.optString("message"),Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                // The user sees nothing when parsing fails; only the log and the stack trace
                // record it.
                Log.e("TAG",e.getMessage());
                e.printStackTrace();
            }

        }
    }
}
