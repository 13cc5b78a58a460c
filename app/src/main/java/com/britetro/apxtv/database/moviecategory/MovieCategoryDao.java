/*
 * Room access to the film categories table, where replaceAll deletes and then inserts in one
 * transaction, so readers see either the old set or the new one.
 */
package com.britetro.apxtv.database.moviecategory;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.britetro.apxtv.model.MovieCategory;

import java.util.List;

@Dao
public abstract class MovieCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<MovieCategory> categories);

    @Query("DELETE FROM movie_categories")
    abstract void deleteAll();

    @Transaction
    public void replaceAll(List<MovieCategory> categories) {
        deleteAll();
        insert(categories);
    }

    /**
     * Without ORDER BY, the rows come in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM movie_categories")
    public abstract LiveData<List<MovieCategory>> getCategories();
}
