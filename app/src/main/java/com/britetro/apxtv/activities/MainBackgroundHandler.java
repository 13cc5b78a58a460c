/*
 * MainActivity.backgroundHandler: a film focused on the home screen sends its id here, and the
 * film's info is asked for (fetchData, answered by VodInfoCallback).
 */
package com.britetro.apxtv.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainBackgroundHandler extends Handler {
    private final MainActivity activity;

    MainBackgroundHandler(MainActivity activity) {
        // fetchData only enqueues the request, so the main looper serves.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.fetchData((String) msg.obj);
    }
}
