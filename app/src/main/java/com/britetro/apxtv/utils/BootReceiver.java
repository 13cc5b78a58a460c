/*
 * Receives BOOT_COMPLETED, to start the app when the "runOnStartUp" preference asks for it.
 */
package com.britetro.apxtv.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetro.apxtv.activities.SplashScreen;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppConfig.prefs.getBoolean("runOnStartUp", true)) {
            context.startActivity(new Intent(context, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
