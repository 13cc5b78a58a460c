/*
 * The local catalogue (apxtv.db): channels, live categories, films, series and their categories,
 * and the kept marks of channelgroup. The view models write through databaseWriteExecutor, one
 * write after another, and read through Room's LiveData.
 */
package com.britetro.apxtv.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.britetro.apxtv.database.channelgroup.ChannelGroup;
import com.britetro.apxtv.database.channelgroup.ChannelGroupDao;
import com.britetro.apxtv.database.movie.MovieDao;
import com.britetro.apxtv.database.moviecategory.MovieCategoryDao;
import com.britetro.apxtv.database.series.SeriesDao;
import com.britetro.apxtv.database.seriescategory.SeriesCategoryDao;
import com.britetro.apxtv.database.vod.VodDao;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.model.Movie;
import com.britetro.apxtv.model.MovieCategory;
import com.britetro.apxtv.model.Series;
import com.britetro.apxtv.model.SeriesCategory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Room builds the schema from these seven entities at version 1; changing an entity's fields needs
 * a version raise and a migration, or opening an existing apxtv.db fails.
 */
@Database(entities = {Channel.class, LiveCategory.class, Movie.class, MovieCategory.class, Series.class,
        SeriesCategory.class, ChannelGroup.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    // One thread runs the writes in the order they are queued, so a catalogue replace and a later
    // mark never interleave; nothing here shuts it down.
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();
    private static AppDatabase instance;

    public abstract MovieDao movieDao();

    public abstract MovieCategoryDao movieCategoryDao();

    public abstract SeriesDao seriesDao();

    public abstract SeriesCategoryDao seriesCategoryDao();

    public abstract VodDao vodDao();

    public abstract ChannelGroupDao channelGroupDao();

    // Synchronized so that two threads calling at once cannot build two databases; the application
    // context keeps the instance from holding an activity, and later calls return the first
    // instance whatever context they pass.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "apxtv.db").build();
        }
        return instance;
    }
}
