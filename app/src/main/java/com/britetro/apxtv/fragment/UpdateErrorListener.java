/*
 * Receives a failed update check of UserSettingsFragment.
 */
package com.britetro.apxtv.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.britetro.apxtv.R;

/**
 * Every Volley failure, whether a network error or a server error, shows the same no_response
 * toast, and the error's details are not read.
 */
class UpdateErrorListener implements Response.ErrorListener {
    private final UserSettingsFragment fragment;

    UpdateErrorListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showToast(fragment.getString(R.string.no_response));
    }
}
