/*
 * The launcher screen: it checks for an update (SplashStatusListener), logs in with the stored
 * or typed credentials (SplashCallback) and opens the home screen. SplashCallback writes the
 * refusal messages into messageTxtView and calls onLoginSucceeded or onLoginFailed.
 */
package com.britetro.apxtv.activities;

import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SplashScreen extends BaseActivity {
    TextView messageTxtView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TODO(screen helper): layout, update check (SplashStatusListener), login (SplashCallback).
    }

    void showMessage(String message) {
        // TODO(screen helper): show the message to the user.
    }

    void onLoginSucceeded() {
        // TODO(screen helper): load the catalogue and open MainActivity.
    }

    void onLoginFailed() {
        // TODO(screen helper): show the login form again.
    }

    /**
     * Formats a time given in unix seconds, as the account query sends it, with the pattern:
     * "1735689600" and "yyyy/MM/dd" give "2025/01/01" (in the device's time zone).
     */
    static String formatDate(String unixSeconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date(Long.parseLong(unixSeconds) * 1000L));
    }
}
