/*
 * Receives the info of the film focused on the home screen and sends it to MainActivity.uiHandler,
 * which shows its backdrop.
 */
package com.britetro.apxtv.activities;

import android.util.Log;

import com.britetro.apxtv.response.MovieInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VodInfoCallback implements Callback<MovieInfoResponse> {
    private final MainActivity activity;

    VodInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
        if (response.body() != null) {
            MainActivity.uiHandler.obtainMessage(0, response.body()).sendToTarget();
        }
    }

    @Override
    public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
        Log.e("VodInfoCallback", "film info failed", t);
    }
}
