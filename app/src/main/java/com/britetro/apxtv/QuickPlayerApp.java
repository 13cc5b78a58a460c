/*
 * The application: at start it sets up AppConfig and the Dagger graph, whose injectors the
 * activities and fragments take through AndroidInjection and AndroidSupportInjection.
 */
package com.britetro.apxtv;

import android.app.Application;

import com.britetro.apxtv.di.DaggerAppComponent;
import com.britetro.apxtv.utils.AppConfig;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class QuickPlayerApp extends Application implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    private DownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(this);
        DaggerAppComponent.factory().create(this).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /** The one download manager: its index and cache in the app's own storage, fetched over HTTP. */
    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            ExoDatabaseProvider database = new ExoDatabaseProvider(this);
            downloadManager = new DownloadManager(this, database,
                    new SimpleCache(new File(getFilesDir(), "downloads"), new NoOpCacheEvictor(), database),
                    new DefaultHttpDataSource.Factory(), Executors.newCachedThreadPool());
        }
        return downloadManager;
    }
}
