/*
 * Shows the stored series, as observeSeries loads them, in SeriesFragment's grid.
 */
package com.britetro.apxtv.fragment;

import androidx.lifecycle.Observer;

import com.britetro.apxtv.model.Series;

import java.util.List;

class SeriesPageObserver implements Observer<List<Series>> {
    private final SeriesFragment fragment;

    SeriesPageObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Series> series) {
        fragment.adapter.setItems(series);
    }
}
