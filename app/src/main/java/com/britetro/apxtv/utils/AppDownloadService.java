package com.britetro.apxtv.utils;

import android.app.Notification;

import c.c.a.a.i.q;
import c.c.a.a.i.w;
import c.c.a.a.n.O;
import c.c.a.a.n.x;

import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.britetro.apxtv.QuickPlayerApp;
import com.britetro.apxtv.R;

import java.util.List;

public class AppDownloadService extends w {

    private static final int notificationId = 1;
    private static int uniqueNotificationId = 2;
    private com.google.android.exoplayer2.ui.f_2 notificationHelper;

    public AppDownloadService() {
        super(notificationId, 1000L,
                "download_channel", R.string.exo_download_notification_channel_name);
        uniqueNotificationId = 2;
    }

    @Override
    protected Notification a(List<c.c.a.a.i.j> downloads) {
        return notificationHelper.a(R.drawable.ic_download, null, null, downloads);
    }

    @Override
    protected q a() {
        return ((QuickPlayerApp) getApplication()).getDownloadManager();
    }

    @Override
    protected void a(c.c.a.a.i.j download) {
        Notification notification;
        switch (download.b) {
            case 3:
                notification = notificationHelper.a(R.drawable.ic_download, null, O.a(download.a.f));
                break;
            case 4:
                notification = notificationHelper.b(R.drawable.ic_download, null, O.a(download.a.f));
                break;
            default:
                return;
        }
        x.a(this, uniqueNotificationId++, notification);
    }

    @Override
    protected PlatformScheduler b() {
        return O.a >= 21 ? new PlatformScheduler(this, notificationId) : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new com.google.android.exoplayer2.ui.f_2(this, "download_channel");
    }
}
