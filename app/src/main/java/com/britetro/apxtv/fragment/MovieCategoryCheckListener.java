/*
 * Shows the films of the checked category button of MoviesFragment in its grid (a button's id
 * is its list position); the category shown before stops feeding the grid.
 */
package com.britetro.apxtv.fragment;

import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;

import com.britetro.apxtv.model.Movie;
import com.britetro.apxtv.model.MovieCategory;

import java.util.List;

class MovieCategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final MoviesFragment fragment;
    private final List<MovieCategory> categories;
    private LiveData<List<Movie>> shown;

    MovieCategoryCheckListener(MoviesFragment fragment, List<MovieCategory> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (shown != null) {
            shown.removeObservers(fragment);
        }
        shown = fragment.viewModel.getByCategory(categories.get(checkedId).getId());
        shown.observe(fragment, fragment.adapter::setMovies);
    }
}
