/*
 * Shows a message when SeriesDetailsActivity's series info request fails.
 */
package com.britetro.apxtv.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.britetro.apxtv.R;

/**
 * Any failure, whatever the VolleyError holds, shows the same long toast. The error is neither
 * logged nor inspected, and the screen is left as it was.
 */
class SeriesErrorListener implements Response.ErrorListener {
    private final SeriesDetailsActivity activity;

    SeriesErrorListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.details_failed, Toast.LENGTH_LONG).show();
    }
}
