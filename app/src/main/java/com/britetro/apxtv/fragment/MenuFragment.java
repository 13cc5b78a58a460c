/*
 * The home screen's menu, in the sliding pane of activity_main, on the fragment_menu binding.
 */
package com.britetro.apxtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.britetro.apxtv.databinding.FragmentMenuBinding;

public class MenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMenuBinding binding = FragmentMenuBinding.inflate(inflater, container, false);
        // TODO(screen helper): the entries' clicks (live, favorites, search, manage, films, settings).
        return binding.getRoot();
    }
}
