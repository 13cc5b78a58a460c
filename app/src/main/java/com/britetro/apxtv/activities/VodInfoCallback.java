/*
 * Receives the info of the film focused on the home screen and hands it to showMovieBackground.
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
            activity.showMovieBackground(response.body());
        }
    }

    @Override
    public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
        Log.e("VodInfoCallback", "film info failed", t);
    }
}
