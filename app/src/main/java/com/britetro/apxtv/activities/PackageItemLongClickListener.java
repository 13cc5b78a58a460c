/*
 * Sends a long click on LiveActivity's category list to onLongCategoryItemClick,
 * as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.AdapterView;

class PackageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final LiveActivity target;

    PackageItemLongClickListener(LiveActivity_ViewBinding binding, LiveActivity target) {
        this.target = target;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return target.onLongCategoryItemClick(position);
    }
}
