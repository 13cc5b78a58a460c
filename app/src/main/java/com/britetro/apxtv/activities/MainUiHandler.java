/*
 * MainActivity.uiHandler: VodInfoCallback sends the focused film's info here, and its backdrop is
 * shown (showMovieBackground).
 */
package com.britetro.apxtv.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.britetro.apxtv.response.MovieInfoResponse;

class MainUiHandler extends Handler {
    private final MainActivity activity;

    MainUiHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.showMovieBackground((MovieInfoResponse) msg.obj);
    }
}
