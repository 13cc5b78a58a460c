/*
 * Receives the account answer of a timer tick's server config request.
 */
package com.britetro.apxtv.activities;

import android.util.Log;

import com.britetro.apxtv.api.AccountResponse;
import com.britetro.apxtv.utils.AppConfig;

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
        if (response.body() == null) {
            return;
        }
        // An account that is refused or no longer active goes back to the splash screen.
        AccountResponse.UserInfo info = response.body().getUserInfo();
        if (info == null || !"1".equals(info.getAuth()) || !"Active".equals(info.getStatus())) {
            activity.navigateToSplash();
            return;
        }
        AppConfig.editor.putString("message", info.getMessage()).apply();
        activity.showMessageBanner();
    }

    @Override
    public void onFailure(Call<AccountResponse> call, Throwable t) {
        Log.e("ServerConfigCallback", "server config failed", t);
    }
}
