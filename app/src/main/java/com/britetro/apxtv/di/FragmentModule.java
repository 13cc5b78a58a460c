/*
 * The fragments that call AndroidSupportInjection.inject, each with its injector.
 */
package com.britetro.apxtv.di;

import com.britetro.apxtv.fragment.MoviesFragment;
import com.britetro.apxtv.fragment.OnDemandFragment;
import com.britetro.apxtv.fragment.SeriesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * AppComponent includes this module. Each method names a fragment that gets a generated injector,
 * and a fragment missing here fails when it calls inject.
 */
@Module
public abstract class FragmentModule {
    @ContributesAndroidInjector
    abstract MoviesFragment moviesFragment();

    @ContributesAndroidInjector
    abstract SeriesFragment seriesFragment();

    @ContributesAndroidInjector
    abstract OnDemandFragment onDemandFragment();
}
