/*
 * MainActivity.backgroundHandler: the handler other screens post work for the home screen to.
 */
package com.britetro.apxtv.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainBackgroundHandler extends Handler {
    private final MainActivity activity;

    MainBackgroundHandler(MainActivity activity) {
        // TODO(screen helper): a worker looper if its messages need one.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // TODO(screen helper)
    }
}
