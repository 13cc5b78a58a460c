/*
 * The films screen: it holds MoviesFragment, SeriesFragment and OnDemandFragment one at a time,
 * chosen from a row of three entries (films first), replacing the holder's content as
 * SettingsActivity does.
 */
package com.britetro.apxtv.activities;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.britetro.apxtv.R;
import com.britetro.apxtv.fragment.MoviesFragment;
import com.britetro.apxtv.fragment.OnDemandFragment;
import com.britetro.apxtv.fragment.SeriesFragment;

public class MoviesActivity extends BaseActivity {

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.moviesFragmentHolder, fragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);

        RadioGroup tabs = findViewById(R.id.moviesTabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.seriesTab) {
                showFragment(new SeriesFragment());
            } else if (checkedId == R.id.onDemandTab) {
                showFragment(new OnDemandFragment());
            } else {
                showFragment(new MoviesFragment());
            }
        });
        tabs.check(R.id.filmsTab);
    }
}
