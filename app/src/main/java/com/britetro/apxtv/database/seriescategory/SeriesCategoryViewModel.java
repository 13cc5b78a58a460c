/*
 * The stored series categories: a refresh replaces them all; the series screen reads them.
 */
package com.britetro.apxtv.database.seriescategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.model.SeriesCategory;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the LiveData the series screen observes.
 */
public class SeriesCategoryViewModel extends ViewModel {
    private final SeriesCategoryDao dao;
    /**
     * Stays null until loadCategories runs, so call that before getCategories.
     */
    private LiveData<List<SeriesCategory>> categories;

    @Inject
    public SeriesCategoryViewModel(SeriesCategoryDao dao) {
        this.dao = dao;
    }

    public void insertAll(List<SeriesCategory> list) {
        // Room rejects writes on the main thread, so the replace runs on the write executor, and
        // this call returns before it finishes.
        AppDatabase.databaseWriteExecutor.execute(() -> dao.replaceAll(list));
    }

    public void loadCategories() {
        // Each call puts a new LiveData in the field, so observers must attach to the one that
        // getCategories returns afterwards.
        categories = dao.getCategories();
    }

    public LiveData<List<SeriesCategory>> getCategories() {
        return categories;
    }
}
