/*
 * Shows series categories as radio buttons and series in a two-row horizontal grid with a search
 * field, using the same fragment_movie layout and view ids as the movie screen. onViewCreated gets
 * SeriesViewModel and SeriesCategoryViewModel from the injected factory. It then builds the grid
 * and search view, starts loading series through SeriesPageObserver, and loads categories through
 * SeriesCategoryObserver. Category buttons use their list position as view id. Clicking a series
 * opens SeriesDetailsActivity with the series id and a shared-element transition on vod_image.
 */
package com.britetro.apxtv.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.britetro.apxtv.R;
import com.britetro.apxtv.activities.SeriesDetailsActivity;
import com.britetro.apxtv.adapter.SeriesAdapter;
import com.britetro.apxtv.database.series.SeriesViewModel;
import com.britetro.apxtv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.apxtv.factory.ViewModelFactory;
import com.britetro.apxtv.model.Series;
import com.britetro.apxtv.model.SeriesCategory;
import com.britetro.apxtv.utils.AppConfig;

import java.util.List;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class SeriesFragment extends BaseFragment implements SeriesAdapter.SeriesItemClickListener {

    /**
     * mSeriesRV, radioGroup and searchView are filled by SeriesFragment_ViewBinding from
     * movieGridHL, categoriesRV and search_view.
     */
    HorizontalGridView mSeriesRV;

    RadioGroup radioGroup;

    SearchView searchView;

    /**
     * Must be injected before onViewCreated, where both view models are fetched through it.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    SeriesAdapter adapter;


    SeriesViewModel viewModel;
    private SeriesCategoryViewModel categoryViewModel;

    /**
     * Button ids equal list positions: with four categories they run 0 to 3, and checked id 3
     * means categories.get(3). Each call appends buttons and leaves the existing ones in place.
     */
    private void populateCategories(List<SeriesCategory> categories){

        for (int id=0; id<categories.size(); id++){
            RadioButton btn = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.menu_item, radioGroup, false);
            btn.setText(categories.get(id).getName());
            btn.setId(id);
            RadioGroup.LayoutParams params =
                    new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Adds a 3 dp margin on the left, top and right and none at the bottom, converted with
            // AppConfig.dpToPx.
            params.setMargins(AppConfig.dpToPx(getActivity(),3),AppConfig.dpToPx(getActivity(),3), AppConfig.dpToPx(getActivity(),3),0);
            radioGroup.addView(btn,params);
        }
        // The listener is set before check(0), so the first category is selected through
        // SeriesCategoryCheckListener. An empty list leaves nothing checked and does not request
        // focus.
        radioGroup.setOnCheckedChangeListener(new SeriesCategoryCheckListener(this,categories));
        if (categories.size() > 0){
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this,viewModelFactory)
                .get(SeriesViewModel.class);

        categoryViewModel = ViewModelProviders.of(this,viewModelFactory)
                .get(SeriesCategoryViewModel.class);

        setupSeriesGrid();
        setupSearchView();

        // Series loading starts before category loading, and both run after the adapter exists.
        observeSeries();
        observeCategories();

    }

    private void showKeyboard(View v){

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Skipped when getSystemService returns null.
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }

    }
    private void searchSeries(String query){

        // The query is set first; each call adds one more SeriesSearchResultObserver tied to this
        // fragment's lifecycle.
        viewModel.setQuery(query);
        viewModel.getSearchResults().observe(this, new SeriesSearchResultObserver(this));

    }

    private void setupSearchView(){

        EditText searchText = searchView.findViewById(R.id.search_src_text);

        searchText.setTextColor(getResources().getColor(R.color.white));
        searchText.setHintTextColor(getResources().getColor(R.color.grey500));

        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.ic_search);

        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_search_close);

        // Kept expanded, then unfocused, so the search box is visible without taking focus when
        // the screen opens.
        searchView.setIconified(false);
        searchView.clearFocus();


        searchView.setOnQueryTextListener(new SeriesSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SeriesSearchFocusListener(this));

    }

    final void observeSeries (){

        viewModel.loadSeries();
        viewModel.getSeries().observe(this, new SeriesPageObserver(this));

    }
    private void observeCategories(){
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new SeriesCategoryObserver(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }


    @Override
    public int getLayoutId() {
        // Same layout as the movie screen, which is why the binding below uses the movie view ids.
        return R.layout.fragment_movie;
    }


    public void setupSeriesGrid(){

        adapter = new SeriesAdapter(getActivity(),this);

        mSeriesRV.setAdapter(adapter);

        // Two rows in the horizontally scrolling leanback grid.
        mSeriesRV.setNumRows(2);

        mSeriesRV.setHasFixedSize(true);


    }

    @Override
    public void onItemClick(View view, int position) {
        final Series series = adapter.getItem(position);

        Intent intent = new Intent(getActivity(), SeriesDetailsActivity.class);
        // Sent as a string under "id", with the movie transition name reused for the shared image.
        intent.putExtra("id", series.getId().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                view.findViewById(R.id.vod_image), getString(R.string.transition_name_movie)).toBundle());
    }

    /**
     * Puts the categories that loadCategories delivers on the screen as radio buttons.
     */
    static class SeriesCategoryObserver implements Observer<List<SeriesCategory>> {
        private final SeriesFragment fragment;

        SeriesCategoryObserver(SeriesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(List<SeriesCategory> categories) {
            fragment.populateCategories(categories);
        }
    }

    /**
     * Searches for the text submitted in the search field.
     */
    static class SeriesSearchListener implements SearchView.OnQueryTextListener {
        private final SeriesFragment fragment;

        SeriesSearchListener(SeriesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            fragment.searchSeries(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Only a submitted query searches: each search adds one more observer.
            return false;
        }
    }

    /**
     * Shows the keyboard when the search field takes focus.
     */
    static class SeriesSearchFocusListener implements View.OnFocusChangeListener {
        private final SeriesFragment fragment;

        SeriesSearchFocusListener(SeriesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                fragment.showKeyboard(v);
            }
        }
    }
}
