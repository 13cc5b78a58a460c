/*
 * MainActivity.uiHandler: the handler other screens post home-screen updates to.
 */
package com.britetro.apxtv.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainUiHandler extends Handler {
    private final MainActivity activity;

    MainUiHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // TODO(screen helper)
    }
}
