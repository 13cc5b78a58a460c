/*
 * Follows the checked category button of MoviesFragment; a button's id is its list position.
 */
package com.britetro.apxtv.fragment;

import android.widget.RadioGroup;

import com.britetro.apxtv.model.MovieCategory;

import java.util.List;

class MovieCategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final MoviesFragment fragment;
    private final List<MovieCategory> categories;

    MovieCategoryCheckListener(MoviesFragment fragment, List<MovieCategory> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // TODO(screen helper): show the films of categories.get(checkedId) in the grid.
    }
}
