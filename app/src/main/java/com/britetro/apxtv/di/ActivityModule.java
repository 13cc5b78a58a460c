/*
 * The activities that call AndroidInjection.inject, each with its injector.
 */
package com.britetro.apxtv.di;

import com.britetro.apxtv.activities.LiveActivity;
import com.britetro.apxtv.activities.MainActivity;
import com.britetro.apxtv.activities.MovieDetailsActivity;
import com.britetro.apxtv.activities.SeriesDetailsActivity;
import com.britetro.apxtv.activities.SettingsActivity;
import com.britetro.apxtv.activities.SplashScreen;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * AppComponent includes this module, so each activity named here gets an injector in the app
 * graph.
 */
@Module
public abstract class ActivityModule {
    /**
     * The method is never called: only its return type counts, and dagger-android generates a
     * subcomponent for that activity. An activity missing from this list fails at runtime when it
     * calls inject.
     */
    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    @ContributesAndroidInjector
    abstract SettingsActivity settingsActivity();

    @ContributesAndroidInjector
    abstract MovieDetailsActivity movieDetailsActivity();

    @ContributesAndroidInjector
    abstract SeriesDetailsActivity seriesDetailsActivity();

    @ContributesAndroidInjector
    abstract SplashScreen splashScreen();

    @ContributesAndroidInjector
    abstract LiveActivity liveActivity();
}
