/*
 * Dialog that lets the user choose audio and subtitle tracks for an ExoPlayer
 * DefaultTrackSelector. newInstance reads the selector's current mapped track info and parameters.
 * It builds one TrackSelectionFragment for each renderer with audio or text track groups and shows
 * those fragments as ViewPager tabs. Each fragment records the disabled flag and overrides that
 * its TrackSelectionView reports. OK runs a listener that reads these back by renderer index and
 * sets new parameters on the selector; cancel only dismisses. Every dismissal is forwarded to the
 * caller's listener.
 */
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

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.britetro.apxtv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackSelectionDialog extends DialogFragment {
    /**
     * Keyed by renderer index. SparseArray keeps its keys sorted, so valueAt(position) walks
     * renderers in ascending order, the same order in which tabTrackTypes is appended.
     */
    private final SparseArray<TrackSelectionFragment> trackSelectionFragments = new SparseArray<>();
    /**
     * Track type for each tab, parallel by position to trackSelectionFragments.
     */
    private final ArrayList<Integer> tabTrackTypes = new ArrayList<>();

    private int titleId;
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public TrackSelectionDialog() {
        // The fragments and listeners live only in fields, not arguments, so the instance is
        // retained to keep them across activity recreation.
        setRetainInstance(true);
    }

    public static TrackSelectionDialog newInstance(final DefaultTrackSelector trackSelector, final DialogInterface.OnDismissListener onDismissListener) {
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Throws when the selector has no mapped track info yet. hasTrackSelection can be checked
        // first.
        Assertions.checkNotNull(trackInfo);

        TrackSelectionDialog dialog = new TrackSelectionDialog();
        final DefaultTrackSelector.Parameters trackParams = trackSelector.getParameters();
        // Adaptive selections are allowed, but multiple overrides per renderer are not.
        dialog.initTabs(R.string.track_selection_title, trackInfo, trackParams, true, false,
                (dialogInterface, which) -> {
                    // Builds on the parameters captured when the dialog was created, not on the
                    // selector's parameters at the time of the click.
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = trackParams.buildUpon();
                    // Loops over every renderer, including those without a tab. For those,
                    // isTrackDisabled returns false and getOverrides is empty, so their overrides
                    // are cleared and the renderer is enabled.
                    for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                        parametersBuilder.clearSelectionOverrides(i);
                        parametersBuilder.setRendererDisabled(i, dialog.isTrackDisabled(i));
                        List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(i);
                        if (!overrides.isEmpty()) {
                            // Only the first override in the list is applied to the renderer's
                            // track groups.
                            parametersBuilder.setSelectionOverride(i, trackInfo.getTrackGroups(i), overrides.get(0));
                        }
                    }
                    trackSelector.setParameters(parametersBuilder);
                },
                onDismissListener
        );

        return dialog;
    }


    private void initTabs(int titleId, MappingTrackSelector.MappedTrackInfo trackInfo, DefaultTrackSelector.Parameters trackParams, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        this.titleId = titleId;
        this.onClickListener = onClickListener;
        this.onDismissListener = onDismissListener;

        int rendererCount = trackInfo.getRendererCount();
        // Only renderers that pass isSupportedTrackGroup get a fragment and a tab, so a renderer
        // with no groups or a video renderer is skipped.
        for (int i = 0; i < rendererCount; i++) {
            if (isSupportedTrackGroup(trackInfo, i)) {
                int trackType = trackInfo.getRendererType(i);
                TrackGroupArray trackGroups = trackInfo.getTrackGroups(i);

                TrackSelectionFragment fragment = new TrackSelectionFragment();
                // Each fragment starts from the current disabled flag and any existing override
                // for that renderer's groups.
                fragment.setup(trackInfo, i, trackParams.getRendererDisabled(i), trackParams.getSelectionOverride(i, trackGroups),
                        allowAdaptiveSelections, allowMultipleOverrides);

                trackSelectionFragments.put(i, fragment);
                tabTrackTypes.add(trackType);
            }
        }
    }

    public static boolean hasTrackSelection(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        // The selector returns null before any tracks are mapped, and that case counts as having
        // nothing to select.
        return trackInfo != null && hasAnyTrack(trackInfo);
    }

    public static boolean hasAnyTrack(MappingTrackSelector.MappedTrackInfo trackInfo) {
        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
            if (isSupportedTrackGroup(trackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSupportedTrackGroup(MappingTrackSelector.MappedTrackInfo trackInfo, int index) {
        // A renderer qualifies when it has at least one track group and its type is audio or text.
        return trackInfo.getTrackGroups(index).length != 0 && isSupportedType(trackInfo.getRendererType(index));
    }

    /**
     * Any other type throws. This method is reached only through tabTrackTypes, which holds
     * supported types alone.
     */
    private static String getTabTitle(Resources resources, int trackType) {
        int resId;
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                resId = R.string.track_selection_tab_audio;
                break;
            case C.TRACK_TYPE_TEXT:
                resId = R.string.track_selection_tab_subtitle;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return resources.getString(resId);
    }

    private static boolean isSupportedType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tracks_selection, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        ViewPager viewPager = view.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = view.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = view.findViewById(R.id.track_selection_dialog_ok_button);

        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden when there are zero or one fragments, since one page needs no
        // switching.
        tabLayout.setVisibility(trackSelectionFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> {
            // The listener runs with BUTTON_POSITIVE before the dialog dismisses, so the new
            // parameters are applied first.
            onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });

        return view;
    }

    public boolean isTrackDisabled(int rendererIndex) {
        TrackSelectionFragment fragment = trackSelectionFragments.get(rendererIndex);
        // A renderer without a fragment reports not disabled.
        return fragment != null && fragment.isDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TrackSelectionFragment fragment = trackSelectionFragments.get(rendererIndex);
        // A renderer without a fragment yields an empty list, and the OK listener then sets no
        // override for it.
        return fragment == null ? Collections.emptyList() : fragment.overrides;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.TrackMobileAppTheme_Dialog_Alert);
        // titleId was stored by initTabs, which newInstance calls before the dialog is shown.
        dialog.setTitle(titleId);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The stored listener is called without a null check, so newInstance needs a non-null one.
        onDismissListener.onDismiss(dialog);
    }

    /**
     * One tab page for a single renderer. It holds that renderer's disabled flag and override
     * list, which the enclosing dialog reads by renderer index when OK is pressed.
     */
    public static final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        private int rendererIndex;
        private boolean allowAdaptiveSelections;
        private boolean allowMultipleOverrides;
        boolean isDisabled;
        /**
         * Replaced as a whole on every change reported by the view, and read by getOverrides.
         */
        List<DefaultTrackSelector.SelectionOverride> overrides;

        public TrackSelectionFragment() {
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_tracks_selection_fragment, container, false);
            TrackSelectionView trackSelectionView = view.findViewById(R.id.track_selection_view);
            // The disable option lets the user switch the renderer off, which is reported back as
            // isDisabled.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
            // The view starts from the fragment's current state and reports each change to this
            // fragment.
            trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, null, this);

            return view;
        }

        public void setup(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled, DefaultTrackSelector.SelectionOverride override, boolean allowAdaptiveSelections, boolean allowMultipleOverrides) {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.isDisabled = isDisabled;
            // No existing override becomes an empty list; otherwise a single-element list.
            overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
            // Both values are overwritten on each callback, so the dialog always reads the latest
            // choice.
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }

    private final class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One page per fragment; the count can be zero if no renderer qualified.
            return trackSelectionFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes tabTrackTypes, which lines up with the sorted fragment order.
            return getTabTitle(TrackSelectionDialog.this.getResources(), tabTrackTypes.get(position));
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt follows ascending renderer index, keeping each page paired with its title.
            return trackSelectionFragments.valueAt(position);
        }
    }
}
