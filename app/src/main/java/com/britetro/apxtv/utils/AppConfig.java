/*
 * The app-wide settings: the default preferences and their editor, the account's username and
 * password as the stream paths and queries use them, the device's MAC address, and the two server
 * addresses, read from system properties at each call. QuickPlayerApp calls init when the app
 * starts.
 */
package com.britetro.apxtv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.net.NetworkInterface;
import java.util.Collections;

public class AppConfig {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static String username;
    public static String password;
    public static String macAddress;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        macAddress = readMacAddress();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String apiUrl() {
        return System.getProperty("apxtv.api", "http://api.example/");
    }

    public static String streamsUrl() {
        return System.getProperty("apxtv.streams", "http://streams.example/");
    }

    private static String readMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    mac.append(String.format("%02X", b));
                }
                return mac.toString();
            }
        } catch (Exception ignored) {

        }
        return "";
    }
}
