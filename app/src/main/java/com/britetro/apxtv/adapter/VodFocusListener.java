/*
 * Follows the focus of a catch-up channel row of OnDemandAdapter: the focused card is drawn larger
 * with its title scrolling, as in MovieFocusListener.
 */
package com.britetro.apxtv.adapter;

import android.view.View;

class VodFocusListener implements View.OnFocusChangeListener {
    private final OnDemandAdapter.OnDemandViewHolder holder;
    private final OnDemandAdapter adapter;

    VodFocusListener(OnDemandAdapter.OnDemandViewHolder holder, OnDemandAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        MovieFocusListener.show(v, holder.title, hasFocus);
    }
}
