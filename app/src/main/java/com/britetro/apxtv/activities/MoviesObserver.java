/*
 * Receives all stored films, as loadAllMovies asks for them.
 */
package com.britetro.apxtv.activities;

import androidx.lifecycle.Observer;

import com.britetro.apxtv.model.Movie;

import java.util.List;

class MoviesObserver implements Observer<List<Movie>> {
    private final MainActivity activity;

    MoviesObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        // TODO(screen helper)
    }
}
