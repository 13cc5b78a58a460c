/*
 * Receives BOOT_COMPLETED, to start the app when the "runOnStartUp" preference asks for it.
 */
package com.britetro.apxtv.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // TODO(screen helper): start SplashScreen when "runOnStartUp" (default true) is set.
    }
}
