/*
 * The stored film categories: a refresh replaces them all; the films screen reads them.
 */
package com.britetro.apxtv.database.moviecategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.model.MovieCategory;

import java.util.List;

import javax.inject.Inject;

public class MovieCategoryViewModel extends ViewModel {
    private final MovieCategoryDao dao;
    /**
     * Stays null until loadCategories runs, so getCategories returns null before then.
     */
    private LiveData<List<MovieCategory>> categories;

    @Inject
    public MovieCategoryViewModel(MovieCategoryDao dao) {
        this.dao = dao;
    }

    /**
     * The replace runs later on the write executor, after any writes queued before it; the list
     * itself is captured, so the caller must not change it meanwhile.
     */
    public void insertAll(List<MovieCategory> list) {
        AppDatabase.databaseWriteExecutor.execute(() -> dao.replaceAll(list));
    }

    public void loadCategories() {
        categories = dao.getCategories();
    }

    public LiveData<List<MovieCategory>> getCategories() {
        return categories;
    }
}
