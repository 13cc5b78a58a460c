/*
 * Receives a failed series info request of SeriesDetailsActivity.
 */
package com.britetro.apxtv.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SeriesErrorListener implements Response.ErrorListener {
    private final SeriesDetailsActivity activity;

    SeriesErrorListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // TODO(screen helper)
    }
}
