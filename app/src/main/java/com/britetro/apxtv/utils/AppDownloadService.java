/*
 * Runs ExoPlayer's background download service for the app. It uses the DownloadManager held by
 * the application object. It shows a progress notification while downloads run. It posts a
 * separate completed or failed notification for each download that finishes, using the request's
 * data bytes as the message text.
 */
package com.britetro.apxtv.utils;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.NotificationUtil;

import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.britetro.apxtv.QuickPlayerApp;
import com.britetro.apxtv.R;

import java.util.List;

public class AppDownloadService extends DownloadService {

    /**
     * This id serves both the foreground progress notification and the job id given to
     * PlatformScheduler.
     */
    private static final int notificationId = 1;
    /**
     * Finished-download notifications start at 2 so they never replace the foreground notification
     * with id 1. Each new service instance resets the counter to 2.
     */
    private static int uniqueNotificationId = 2;
    private DownloadNotificationHelper notificationHelper;

    public AppDownloadService() {
        // The foreground notification refreshes every 1000 ms on channel "download_channel", whose
        // name comes from the string resource.
        super(notificationId, 1000L,
                "download_channel", R.string.exo_download_notification_channel_name);
        uniqueNotificationId = 2;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // notificationHelper is created in onCreate, which the framework calls before this method.
        return notificationHelper.buildProgressNotification(this, R.drawable.ic_download, null, null, downloads);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return ((QuickPlayerApp) getApplication()).getDownloadManager();
    }

    @Override
    protected void onDownloadChanged(Download download) {
        Notification notification;
        switch (download.state) {
            case Download.STATE_COMPLETED:
                // The request's data bytes are decoded as UTF-8 and shown as the notification
                // message.
                notification = notificationHelper.buildDownloadCompletedNotification(this, R.drawable.ic_download, null, Util.fromUtf8Bytes(download.request.data));
                break;
            case Download.STATE_FAILED:
                notification = notificationHelper.buildDownloadFailedNotification(this, R.drawable.ic_download, null, Util.fromUtf8Bytes(download.request.data));
                break;
            // States other than completed and failed post nothing.
            default:
                return;
        }
        // Post-increment gives each finished download its own id: the first uses 2, the next 3,
        // and so on, so earlier notifications stay visible.
        NotificationUtil.setNotification(this, uniqueNotificationId++, notification);
    }

    @Override
    protected PlatformScheduler getScheduler() {
        // PlatformScheduler relies on JobScheduler, which needs API 21. Below that, null means no
        // scheduler is used.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, notificationId) : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new DownloadNotificationHelper(this, "download_channel");
    }
}
