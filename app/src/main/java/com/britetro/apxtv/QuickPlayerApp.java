/*
 * The application: at start it sets up AppConfig and the Dagger graph, whose injectors the
 * activities and fragments take through AndroidInjection and AndroidSupportInjection.
 */
package com.britetro.apxtv;

import android.app.Application;

import com.britetro.apxtv.di.DaggerAppComponent;
import com.britetro.apxtv.utils.AppConfig;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class QuickPlayerApp extends Application implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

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
}
