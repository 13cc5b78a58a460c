/*
 * The update check that UserSettingsFragment sends to the update address; the answer goes to
 * ResponseCallback, a failure to UpdateErrorListener.
 */
package com.britetro.apxtv.fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class UpdateCheckRequest extends StringRequest {
    private final UserSettingsFragment fragment;

    UpdateCheckRequest(UserSettingsFragment fragment, int method, String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    // TODO(screen helper): getParams with what the check sends (the installed version).
}
