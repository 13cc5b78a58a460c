package com.britetro.apxtv.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.B;
import androidx.viewpager.widget.ViewPager;

import b.j.a.y;

import c.c.a.a.j.G;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.britetro.apxtv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackSelectionDialog extends b.j.a.d_2 {
    private final SparseArray<TrackSelectionFragment> trackSelectionFragments = new SparseArray<>();
    private final ArrayList<Integer> tabTitles = new ArrayList<>();

    private int titleId;
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public TrackSelectionDialog() {
        h(true);
    }

    public static TrackSelectionDialog newInstance(final c.c.a.a.l.g_2 parameters, final DialogInterface.OnDismissListener onDismissListener) {
        c.c.a.a.l.k.a_2 trackInfo = parameters.c();
        c.c.a.a.n.e_2.a(trackInfo);
        final c.c.a.a.l.k.a_2 castTrackInfo = trackInfo;

        TrackSelectionDialog dialog = new TrackSelectionDialog();
        final c.c.a.a.l.g_2.c_2 trackParams = parameters.d();
        dialog.initTabs(R.string.track_selection_title, castTrackInfo, trackParams, true, false,
                (dialogInterface, which) -> {
                    c.c.a.a.l.g_2.d_2 parametersBuilder = trackParams.a();
                    for (int i = 0; i < castTrackInfo.a(); i++) {
                        parametersBuilder.a(i);
                        parametersBuilder.a(i, dialog.isTrackDisabled(i));
                        List<c.c.a.a.l.g_2.e_2> overrides = dialog.getOverrides(i);
                        if (!overrides.isEmpty()) {
                            parametersBuilder.a(i, castTrackInfo.b(i), overrides.get(0));
                        }
                    }
                    parameters.a(parametersBuilder);
                },
                onDismissListener
        );

        return dialog;
    }


    private void initTabs(int titleId, c.c.a.a.l.k.a_2 trackInfo, c.c.a.a.l.g_2.c_2 trackParams, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        this.titleId = titleId;
        this.onClickListener = onClickListener;
        this.onDismissListener = onDismissListener;

        int rendererCount = trackInfo.a();
        for (int i = 0; i < rendererCount; i++) {
            if (isSupportedTrackGroup(trackInfo, i)) {
                int trackType = trackInfo.a(i);
                G trackGroups = trackInfo.b(i);

                TrackSelectionFragment fragment = new TrackSelectionFragment();
                fragment.setup(trackInfo, i, trackParams.a(i), trackParams.a(i, trackGroups),
                        allowAdaptiveSelections, allowMultipleOverrides);

                trackSelectionFragments.put(i, fragment);
                tabTitles.add(trackType);
            }
        }
    }

    public static boolean hasTrackSelection(c.c.a.a.l.g_2 parameters) {
        c.c.a.a.l.k.a_2 trackInfo = parameters.c();
        return trackInfo != null && hasAnyTrack(trackInfo);
    }

    public static boolean hasAnyTrack(c.c.a.a.l.k.a_2 trackInfo) {
        for (int i = 0; i < trackInfo.a(); i++) {
            if (isSupportedTrackGroup(trackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSupportedTrackGroup(c.c.a.a.l.k.a_2 trackInfo, int index) {
        return trackInfo.b(index).b != 0 && isSupportedType(trackInfo.a(index));
    }

    private static String getTabTitle(Resources resources, int trackType) {
        int resId;
        switch (trackType) {
            case 1:
                resId = R.string.track_selection_tab_video;
                break;
            case 3:
                resId = R.string.track_selection_tab_subtitle;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return resources.getString(resId);
    }

    private static boolean isSupportedType(int trackType) {
        switch (trackType) {
            case 1:
            case 3:
                return true;
            default:
                return false;
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tracks_selection, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        ViewPager viewPager = view.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = view.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = view.findViewById(R.id.track_selection_dialog_ok_button);

        viewPager.setAdapter(new TabPagerAdapter(i()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(trackSelectionFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(view1 -> ea());
        okButton.setOnClickListener(view1 -> {
            onClickListener.onClick(fa(), DialogInterface.BUTTON_POSITIVE);
            ea();
        });

        return view;
    }

    public boolean isTrackDisabled(int rendererIndex) {
        TrackSelectionFragment fragment = trackSelectionFragments.get(rendererIndex);
        return fragment != null && fragment.isDisabled;
    }

    public List<c.c.a.a.l.g_2.e_2> getOverrides(int rendererIndex) {
        TrackSelectionFragment fragment = trackSelectionFragments.get(rendererIndex);
        return fragment == null ? Collections.emptyList() : fragment.overrides;
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        Dialog dialog = new B(d(), R.style.TrackMobileAppTheme_Dialog_Alert);
        dialog.setTitle(titleId);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismissListener.onDismiss(dialog);
    }

    public static final class TrackSelectionFragment extends b.j.a.h_2 implements TrackSelectionView.b_2 {
        private c.c.a.a.l.k.a_2 trackGroups;
        private int rendererIndex;
        private boolean allowAdaptiveSelections;
        private boolean allowMultipleOverrides;
        boolean isDisabled;
        List<c.c.a.a.l.g_2.e_2> overrides;

        public TrackSelectionFragment() {
            h(true);
        }

        @Override
        public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_tracks_selection_fragment, container, false);
            TrackSelectionView trackSelectionView = view.findViewById(R.id.track_selection_view);
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
            trackSelectionView.a(trackGroups, rendererIndex, isDisabled, overrides, this);

            return view;
        }

        public void setup(c.c.a.a.l.k.a_2 trackGroups, int rendererIndex, boolean isDisabled, c.c.a.a.l.g_2.e_2 override, boolean allowAdaptiveSelections, boolean allowMultipleOverrides) {
            this.trackGroups = trackGroups;
            this.rendererIndex = rendererIndex;
            this.isDisabled = isDisabled;
            overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }

        @Override
        public void a(boolean isDisabled, List<c.c.a.a.l.g_2.e_2> overrides) {
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }

    private final class TabPagerAdapter extends y {

        public TabPagerAdapter(b.j.a.n fm) {
            super(fm);
        }

        @Override
        public int a() {
            return trackSelectionFragments.size();
        }

        @Override
        public CharSequence a(int position) {
            return getTabTitle(TrackSelectionDialog.this.v(), tabTitles.get(position));
        }

        @Override
        public b.j.a.h_2 c(int position) {
            return trackSelectionFragments.valueAt(position);
        }
    }
}
