/*
 * Follows the checked category button of SeriesFragment; a button's id is its list position.
 */
package com.britetro.apxtv.fragment;

import android.widget.RadioGroup;

import com.britetro.apxtv.model.SeriesCategory;

import java.util.List;

class SeriesCategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final SeriesFragment fragment;
    private final List<SeriesCategory> categories;

    SeriesCategoryCheckListener(SeriesFragment fragment, List<SeriesCategory> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // TODO(screen helper): show the series of categories.get(checkedId) in the grid.
    }
}
