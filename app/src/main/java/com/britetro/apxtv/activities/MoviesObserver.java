/*
 * Receives all stored films, as loadAllMovies asks for them, and shows them in the film row.
 */
package com.britetro.apxtv.activities;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.apxtv.adapter.MovieAdapter;

import com.britetro.apxtv.model.Movie;

import java.util.List;

class MoviesObserver implements Observer<List<Movie>> {
    private final MainActivity activity;

    MoviesObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        RecyclerView.Adapter<?> adapter = activity.mLatestMoviesRV.getAdapter();
        if (adapter instanceof MovieAdapter) {
            ((MovieAdapter) adapter).setMovies(movies);
        }
    }
}
