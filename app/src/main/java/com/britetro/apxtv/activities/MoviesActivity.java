/*
 * The films screen: it holds MoviesFragment, SeriesFragment and OnDemandFragment one at a time,
 * chosen from a row of three entries.
 */
package com.britetro.apxtv.activities;

import android.os.Bundle;

public class MoviesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TODO(screen helper): layout, the three entries and the fragment holder.
    }
}
