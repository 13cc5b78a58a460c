/*
 * The app-wide objects: the database and its DAOs, and the player API.
 */
package com.britetro.apxtv.di;

import com.britetro.apxtv.QuickPlayerApp;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.database.channelgroup.ChannelGroupDao;
import com.britetro.apxtv.database.movie.MovieDao;
import com.britetro.apxtv.database.moviecategory.MovieCategoryDao;
import com.britetro.apxtv.database.series.SeriesDao;
import com.britetro.apxtv.database.seriescategory.SeriesCategoryDao;
import com.britetro.apxtv.database.vod.VodDao;
import com.britetro.apxtv.network.ApiClient;
import com.britetro.apxtv.network.ApiService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * AppComponent includes this module, and ViewModelModule's view models take these DAOs through
 * their constructors.
 */
@Module
public class AppModule {
    /**
     * Singleton, so every DAO below comes from the same AppDatabase object.
     */
    @Provides
    @Singleton
    AppDatabase database(QuickPlayerApp app) {
        return AppDatabase.getInstance(app);
    }

    /**
     * The DAO providers are unscoped, so each injection calls the accessor again on the single
     * database.
     */
    @Provides
    MovieDao movieDao(AppDatabase database) {
        return database.movieDao();
    }

    @Provides
    MovieCategoryDao movieCategoryDao(AppDatabase database) {
        return database.movieCategoryDao();
    }

    @Provides
    SeriesDao seriesDao(AppDatabase database) {
        return database.seriesDao();
    }

    @Provides
    SeriesCategoryDao seriesCategoryDao(AppDatabase database) {
        return database.seriesCategoryDao();
    }

    @Provides
    VodDao vodDao(AppDatabase database) {
        return database.vodDao();
    }

    @Provides
    ChannelGroupDao channelGroupDao(AppDatabase database) {
        return database.channelGroupDao();
    }

    /**
     * Built once: Retrofit's create makes an object that implements ApiService's annotated methods
     * as HTTP calls on ApiClient's Retrofit setup.
     */
    @Provides
    @Singleton
    ApiService apiService() {
        return ApiClient.getRetrofit().create(ApiService.class);
    }
}
