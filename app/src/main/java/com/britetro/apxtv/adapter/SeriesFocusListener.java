/*
 * Follows the focus of a series row of SeriesAdapter: the focused card is drawn larger
 * with its title scrolling, as in MovieFocusListener.
 */
package com.britetro.apxtv.adapter;

import android.view.View;

class SeriesFocusListener implements View.OnFocusChangeListener {
    private final SeriesAdapter.SeriesViewHolder holder;
    private final SeriesAdapter adapter;

    SeriesFocusListener(SeriesAdapter.SeriesViewHolder holder, SeriesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        MovieFocusListener.show(v, holder.movieTitle, hasFocus);
    }
}
