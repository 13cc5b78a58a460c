/*
 * The six catalogue lists of one refresh, as MainActivity's zip builds them. The live categories
 * are copied into a list of their own, since setupCategories puts the Favorite entry in front.
 */
package com.britetro.apxtv.network;

import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.model.Movie;
import com.britetro.apxtv.model.MovieCategory;
import com.britetro.apxtv.model.Series;
import com.britetro.apxtv.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The six references are final and set once in the constructor. The getters return the stored
 * lists themselves, so a caller that changes a returned list changes what every later call sees.
 */
public class ServerDataResult {
    private final List<Channel> liveStreams;
    private final List<LiveCategory> liveCategories;
    private final List<Movie> vodStreams;
    private final List<MovieCategory> vodCategories;
    private final List<Series> series;
    private final List<SeriesCategory> seriesCategories;

    /**
     * Only liveCategories is copied, so later changes to the list passed in do not reach this
     * copy; the other five lists are kept as given. new ArrayList throws NullPointerException if
     * liveCategories is null.
     */
    public ServerDataResult(List<Channel> liveStreams, List<LiveCategory> liveCategories, List<Movie> vodStreams,
                            List<MovieCategory> vodCategories, List<Series> series, List<SeriesCategory> seriesCategories) {
        this.liveStreams = liveStreams;
        this.liveCategories = new ArrayList<>(liveCategories);
        this.vodStreams = vodStreams;
        this.vodCategories = vodCategories;
        this.series = series;
        this.seriesCategories = seriesCategories;
    }

    public List<Channel> getLiveStreams() {
        return liveStreams;
    }

    /**
     * Returns the private copy, so entries added to it leave the caller's original list unchanged.
     */
    public List<LiveCategory> getLiveCategories() {
        return liveCategories;
    }

    public List<Movie> getVodStreams() {
        return vodStreams;
    }

    public List<MovieCategory> getVodCategories() {
        return vodCategories;
    }

    public List<Series> getSeries() {
        return series;
    }

    public List<SeriesCategory> getSeriesCategories() {
        return seriesCategories;
    }
}
