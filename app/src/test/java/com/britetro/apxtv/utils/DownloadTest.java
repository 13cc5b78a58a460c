/*
 * These Robolectric tests send AppDownloadService an ExoPlayer add-download intent for a movie
 * stream URL from ApiUrls. They step the main looper while polling posted notifications and check
 * the result. download() finds this request's notification by matching its big text to the request
 * data, and collects every title seen on the way. The tests then check the final title and what
 * the download index recorded. forgetService runs after each test, so each test's service starts
 * from a clean static state.
 */
package com.britetro.apxtv.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import com.britetro.apxtv.QuickPlayerApp;
import com.britetro.apxtv.TestServer;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** A caller's add-download request through AppDownloadService, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects titles from every poll, duplicates included, so a notification that was later
     * replaced still counts.
     */
    private final List<String> titles = new ArrayList<>();

    /**
     * If the map were left filled, the next test's service would reuse this test's manager and
     * whatever state that manager held.
     */
    @After
    public void forgetService() {
        // DownloadService keeps its DownloadManager per service class in a static map.
        ReflectionHelpers.<Map<?, ?>>getStaticField(DownloadService.class, "downloadManagerHelpers").clear();
    }

    /** Sends the request, collects the notification titles seen, gives the text of the one carrying the data. */
    private String download(String file) throws Exception {
        TestServer.server();
        TestServer.login(app);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network is marked validated so the download is not held back waiting for
        // connectivity.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        DownloadRequest request = new DownloadRequest.Builder(file, Uri.parse(ApiUrls.buildStreamUrl("movie", file)))
                .setData(Util.getUtf8Bytes("Film " + file)).build();
        Robolectric.buildService(AppDownloadService.class,
                DownloadService.buildAddDownloadIntent(app, AppDownloadService.class, request, false))
                .create().startCommand(0, 1);
        // Each round runs one main-looper task and then sleeps 10 ms to let the download threads
        // work. After 1000 rounds without a match the method gives null, which fails the caller's
        // assertEquals.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                titles.add(n.extras.getString(Notification.EXTRA_TITLE));
                if (("Film " + file).equals(n.extras.getString(Notification.EXTRA_BIG_TEXT))) {
                    return n.extras.getString(Notification.EXTRA_TITLE);
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void completedDownloadIsCachedAndNotified() throws Exception {
        assertEquals("Download completed", download("201.mp4"));
        assertTrue(titles.contains("Downloading"));
        // The server answers a known movie id with four MPEG-TS packets of 188 bytes, so 4 × 188 =
        // 752 bytes must be stored.
        assertEquals(752, ((QuickPlayerApp) app).getDownloadManager().getDownloadIndex()
                .getDownload("201.mp4").getBytesDownloaded());
    }

    @Test
    public void missingStreamEndsInFailedNotification() throws Exception {
        ((QuickPlayerApp) app).getDownloadManager().setMinRetryCount(0);
        assertEquals("Download failed", download("999.mp4"));
    }
}
