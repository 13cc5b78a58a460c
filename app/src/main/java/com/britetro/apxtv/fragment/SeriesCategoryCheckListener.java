/*
 * Shows the series of the checked category button of SeriesFragment in its grid (a button's id
 * is its list position); the category shown before stops feeding the grid.
 */
package com.britetro.apxtv.fragment;

import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;

import com.britetro.apxtv.model.Series;
import com.britetro.apxtv.model.SeriesCategory;

import java.util.List;

class SeriesCategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final SeriesFragment fragment;
    private final List<SeriesCategory> categories;
    private LiveData<List<Series>> shown;

    SeriesCategoryCheckListener(SeriesFragment fragment, List<SeriesCategory> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (shown != null) {
            shown.removeObservers(fragment);
        }
        shown = fragment.viewModel.getByCategory(categories.get(checkedId).getId());
        shown.observe(fragment, fragment.adapter::setItems);
    }
}
