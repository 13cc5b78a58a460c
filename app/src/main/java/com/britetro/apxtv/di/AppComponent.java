/*
 * The app's Dagger graph: QuickPlayerApp builds it at start and takes its injectors from it.
 */
package com.britetro.apxtv.di;

import com.britetro.apxtv.QuickPlayerApp;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ViewModelModule.class,
        ActivityModule.class, FragmentModule.class})
public interface AppComponent extends AndroidInjector<QuickPlayerApp> {

    @Component.Factory
    interface Factory extends AndroidInjector.Factory<QuickPlayerApp> {
    }
}
