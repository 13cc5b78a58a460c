/*
 * Shows the films that match MoviesFragment's search in its grid.
 */
package com.britetro.apxtv.fragment;

import androidx.lifecycle.Observer;

import com.britetro.apxtv.model.Movie;

import java.util.List;

class MovieSearchResultObserver implements Observer<List<Movie>> {
    private final MoviesFragment fragment;

    MovieSearchResultObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        fragment.adapter.setMovies(movies);
    }
}
