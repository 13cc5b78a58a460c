/*
 * Follows the focus of a film row of MovieAdapter.
 */
package com.britetro.apxtv.adapter;

import android.view.View;

class MovieFocusListener implements View.OnFocusChangeListener {
    private final MovieAdapter.MovieViewHolder holder;
    private final MovieAdapter adapter;

    MovieFocusListener(MovieAdapter.MovieViewHolder holder, MovieAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // TODO(screen helper)
    }
}
