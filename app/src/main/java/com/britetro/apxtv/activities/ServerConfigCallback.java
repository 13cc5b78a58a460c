/*
 * Receives the account answer of a timer tick's server config request.
 */
package com.britetro.apxtv.activities;

import android.util.Log;

import com.britetro.apxtv.api.AccountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ServerConfigCallback implements Callback<AccountResponse> {
    private final MainActivity activity;

    ServerConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
        // TODO(screen helper): store the account message and show the banner; an account that is
        // no longer active goes back to the splash screen (navigateToSplash).
    }

    @Override
    public void onFailure(Call<AccountResponse> call, Throwable t) {
        Log.e("ServerConfigCallback", "server config failed", t);
    }
}
