/*
 * The home screen's menu, in the sliding pane of activity_main, on the fragment_menu binding:
 * each entry opens its screen (the live screen reads the extras category, search and manage).
 */
package com.britetro.apxtv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.britetro.apxtv.activities.LiveActivity;
import com.britetro.apxtv.activities.MoviesActivity;
import com.britetro.apxtv.activities.SettingsActivity;
import com.britetro.apxtv.databinding.FragmentMenuBinding;

/**
 * Uses view binding and plain Fragment, not BaseFragment with ButterKnife.
 */
public class MenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each open call below gives an entry its click target; an entry with no call here does
        // nothing when clicked.
        FragmentMenuBinding binding = FragmentMenuBinding.inflate(inflater, container, false);
        open(binding.liveLayout, new Intent(getContext(), LiveActivity.class));
        // "-1" is the id of the Favorite category that MainActivity adds, so this entry opens the
        // live screen on the favourites.
        open(binding.favoritesLayout, new Intent(getContext(), LiveActivity.class).putExtra("category", "-1"));
        // search and manage are boolean flags; a plain live intent carries neither, nor a
        // category.
        open(binding.searchLayout, new Intent(getContext(), LiveActivity.class).putExtra("search", true));
        open(binding.manageLayout, new Intent(getContext(), LiveActivity.class).putExtra("manage", true));
        open(binding.filmsLayout, new Intent(getContext(), MoviesActivity.class));
        open(binding.settingsLayout, new Intent(getContext(), SettingsActivity.class));
        return binding.getRoot();
    }

    private void open(View entry, Intent intent) {
        // Every click starts the same Intent object built in onCreateView, so its extras stay as
        // they were set there.
        entry.setOnClickListener(v -> startActivity(intent));
    }
}
