/*
 * Hosts the settings screen, showing one of two fragments in a single holder chosen from a
 * navigation menu. onCreate shows UserInfoFragment at start. Each menu selection then builds a new
 * fragment and replaces the holder's content through showFragment.
 */
package com.britetro.apxtv.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import com.google.android.material.navigation.NavigationView;
import com.britetro.apxtv.R;
import com.britetro.apxtv.fragment.UserInfoFragment;
import com.britetro.apxtv.fragment.UserSettingsFragment;

public class SettingsActivity extends BaseActivity {

    NavigationView settingsNavigation;

    /**
     * Places the fragment in settingsFragmentHolder and returns true. A null fragment, from an
     * unlisted menu id, returns false, which NavigationView takes as the item not being selected.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.settingsFragmentHolder, fragment);
            transaction.commit();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        AndroidInjection.inject(this);

        ButterKnife.bind(this);
        showFragment(new UserInfoFragment());

        settingsNavigation.setNavigationItemSelectedListener(item -> {
            Fragment fragment = null;

            switch (item.getItemId()) {
                case R.id.userInfo:
                    fragment = new UserInfoFragment();
                    break;

                case R.id.userSettings:
                    fragment = new UserSettingsFragment();
                    break;
            }
            return showFragment(fragment);
        });
    }
}
