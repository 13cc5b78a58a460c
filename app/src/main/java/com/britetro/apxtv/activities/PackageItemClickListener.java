/*
 * Sends a click on LiveActivity's category list to onPackageItemClick,
 * as the ButterKnife binding wires it.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.AdapterView;

class PackageItemClickListener implements AdapterView.OnItemClickListener {
    private final LiveActivity target;

    PackageItemClickListener(LiveActivity_ViewBinding binding, LiveActivity target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onPackageItemClick(position);
    }
}
