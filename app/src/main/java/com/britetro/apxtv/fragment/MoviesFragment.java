/*
 * Shows movie categories as a column of radio buttons and movies in a two-row horizontal grid,
 * with a search field. onViewCreated gets MovieViewModel and MovieCategoryViewModel from the
 * injected factory, then sets up the grid, the search view and the category observer, in that
 * order. The adapter therefore exists before any observer is registered. Category buttons use
 * their list position as their view id, so a checked id maps straight back to a list entry.
 * Clicking a movie opens MovieDetailsActivity with the movie's id and animates the row's vod_image
 * view as a shared element.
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
import com.britetro.apxtv.activities.MovieDetailsActivity;
import com.britetro.apxtv.adapter.MovieAdapter;
import com.britetro.apxtv.database.movie.MovieViewModel;
import com.britetro.apxtv.database.moviecategory.MovieCategoryViewModel;
import com.britetro.apxtv.factory.ViewModelFactory;
import com.britetro.apxtv.model.Movie;
import com.britetro.apxtv.model.MovieCategory;
import com.britetro.apxtv.utils.AppConfig;

import java.util.List;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class MoviesFragment extends BaseFragment implements MovieAdapter.OnItemClickListener {

    /**
     * mMoviesRV, radioGroup and searchView are filled by MoviesFragment_ViewBinding from
     * movieGridHL, categoriesRV and search_view.
     */
    HorizontalGridView mMoviesRV;

    RadioGroup radioGroup;

    SearchView searchView;


    MovieViewModel viewModel;

    private MovieCategoryViewModel categoryViewModel;
    MovieAdapter adapter;
    String searchQuery;

    /**
     * Must be injected before onViewCreated, because both view models are fetched through it
     * there.
     */
    @Inject
    ViewModelFactory viewModelFactory;


    /**
     * Each button's id is its list position: for three categories the ids are 0, 1 and 2, and a
     * checked id of 2 means categories.get(2). Each call appends buttons and does not remove the
     * ones already in the group.
     */
    private void populateCategories(List<MovieCategory> categories){

        for (int id=0; id<categories.size(); id++){
            RadioButton btn = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.menu_item, radioGroup, false);
            btn.setText(categories.get(id).getName());
            btn.setId(id);
            RadioGroup.LayoutParams params =
                    new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Adds a 3 dp margin on the left, top and right and none at the bottom, converted to
            // pixels by AppConfig.dpToPx.
            params.setMargins(AppConfig.dpToPx(getActivity(),3),AppConfig.dpToPx(getActivity(),3), AppConfig.dpToPx(getActivity(),3),0);
            radioGroup.addView(btn,params);
        }
        // The listener is set before check(0), so selecting the first category goes through
        // MovieCategoryCheckListener. With an empty list nothing is checked and focus is not
        // requested.
        radioGroup.setOnCheckedChangeListener(new MovieCategoryCheckListener(this,categories));
        if (categories.size() > 0){
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this,viewModelFactory)
                .get(MovieViewModel.class);
        categoryViewModel = ViewModelProviders.of(this,viewModelFactory)
                .get(MovieCategoryViewModel.class);

        setupMovieGrid();
        setupSearchView();
        observeCategories();

    }

    private void showKeyboard(View v){

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // getSystemService can return null, so the keyboard request is skipped in that case.
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }

    }
    private void searchMovies(String query){

        // The query is set before observing, and each call registers one more
        // MovieSearchResultObserver with this fragment as its lifecycle owner.
        viewModel.setQuery(query);
        viewModel.getSearchResults().observe(this, new MovieSearchResultObserver(this));

    }


    private void setupSearchView(){

        EditText searchText = searchView.findViewById(R.id.search_src_text);

        searchText.setTextColor(getResources().getColor(R.color.white));
        searchText.setHintTextColor(getResources().getColor(R.color.grey500));

        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.ic_search);

        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_search_close);

        // Keeping the field expanded and then clearing its focus shows the search box open without
        // it taking focus when the screen appears.
        searchView.setIconified(false);
        searchView.clearFocus();


        searchView.setOnQueryTextListener(new MovieSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new MovieSearchFocusListener(this));

    }

    private void observeCategories(){
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new MovieCategoryObserver(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }


    @Override
    public void onMovieItemClick(View v, int position) {

        final Movie movie = adapter.getMovie(position);

        Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
        // The id is sent as a string under "id"; the transition name comes from
        // transition_name_movie.
        intent.putExtra("id", movie.getId().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                v.findViewById(R.id.vod_image), getString(R.string.transition_name_movie)).toBundle());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movie;
    }

    public void setupMovieGrid() {

        adapter = new MovieAdapter(getActivity(),this);

        mMoviesRV.setAdapter(adapter);

        // Two rows in the leanback grid, which scrolls horizontally.
        mMoviesRV.setNumRows(2);

        mMoviesRV.setHasFixedSize(true);

    }

    /**
     * Puts the categories that loadCategories delivers on the screen as radio buttons.
     */
    static class MovieCategoryObserver implements Observer<List<MovieCategory>> {
        private final MoviesFragment fragment;

        MovieCategoryObserver(MoviesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(List<MovieCategory> categories) {
            fragment.populateCategories(categories);
        }
    }

    /**
     * Searches for the text submitted in the search field.
     */
    static class MovieSearchListener implements SearchView.OnQueryTextListener {
        private final MoviesFragment fragment;

        MovieSearchListener(MoviesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            fragment.searchQuery = query;
            fragment.searchMovies(query);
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
    static class MovieSearchFocusListener implements View.OnFocusChangeListener {
        private final MoviesFragment fragment;

        MovieSearchFocusListener(MoviesFragment fragment) {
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
