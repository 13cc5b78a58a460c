/*
 * The stored films: a refresh replaces them all; the home row reads the latest, the films screen
 * all, a category or a search by name. Each load (or setQuery) makes the LiveData its getter gives.
 */
package com.britetro.apxtv.database.movie;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.model.Movie;

import java.util.List;

import javax.inject.Inject;

public class MovieViewModel extends ViewModel {
    private final MovieDao dao;
    private LiveData<List<Movie>> all;
    private LiveData<List<Movie>> latest;
    private LiveData<List<Movie>> searchResults;

    @Inject
    public MovieViewModel(MovieDao dao) {
        this.dao = dao;
    }

    public void insertAll(List<Movie> movies) {
        AppDatabase.databaseWriteExecutor.execute(() -> dao.replaceAll(movies));
    }

    public void loadAll() {
        all = dao.getAll();
    }

    public LiveData<List<Movie>> getAll() {
        return all;
    }

    public void loadLatest() {
        latest = dao.getLatest();
    }

    public LiveData<List<Movie>> getLatest() {
        return latest;
    }

    public void setQuery(String query) {
        searchResults = dao.search(query);
    }

    public LiveData<List<Movie>> getSearchResults() {
        return searchResults;
    }

    public LiveData<List<Movie>> getByCategory(String categoryId) {
        return dao.getByCategory(categoryId);
    }
}
