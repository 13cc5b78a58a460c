/*
 * Shows the series that match SeriesFragment's search in its grid.
 */
package com.britetro.apxtv.fragment;

import androidx.lifecycle.Observer;

import com.britetro.apxtv.model.Series;

import java.util.List;

class SeriesSearchResultObserver implements Observer<List<Series>> {
    private final SeriesFragment fragment;

    SeriesSearchResultObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Series> series) {
        fragment.adapter.setItems(series);
    }
}
