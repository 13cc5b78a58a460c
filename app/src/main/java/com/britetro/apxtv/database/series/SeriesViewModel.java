/*
 * The stored series: a refresh replaces them all; the home row reads the latest, the series screen
 * all, a category or a search by name. Each load (or setQuery) makes the LiveData its getter gives.
 */
package com.britetro.apxtv.database.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.model.Series;

import java.util.List;

import javax.inject.Inject;

public class SeriesViewModel extends ViewModel {
    private final SeriesDao dao;
    private LiveData<List<Series>> series;
    private LiveData<List<Series>> latest;
    private LiveData<List<Series>> searchResults;

    @Inject
    public SeriesViewModel(SeriesDao dao) {
        this.dao = dao;
    }

    public void insertAll(List<Series> list) {
        AppDatabase.databaseWriteExecutor.execute(() -> dao.replaceAll(list));
    }

    public void loadSeries() {
        series = dao.getAll();
    }

    public LiveData<List<Series>> getSeries() {
        return series;
    }

    public void loadLatest() {
        latest = dao.getLatest();
    }

    public LiveData<List<Series>> getLatest() {
        return latest;
    }

    public void setQuery(String query) {
        searchResults = dao.search(query);
    }

    public LiveData<List<Series>> getSearchResults() {
        return searchResults;
    }

    public LiveData<List<Series>> getByCategory(String categoryId) {
        return dao.getByCategory(categoryId);
    }
}
