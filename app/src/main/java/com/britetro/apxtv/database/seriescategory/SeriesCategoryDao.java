/*
 * Room access to series_categories: replaceAll deletes, then inserts, in one transaction, so both
 * commit together or not at all; getCategories has no ORDER BY, so its row order is not fixed.
 */
package com.britetro.apxtv.database.seriescategory;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.britetro.apxtv.model.SeriesCategory;

import java.util.List;

@Dao
public abstract class SeriesCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<SeriesCategory> categories);

    @Query("DELETE FROM series_categories")
    abstract void deleteAll();

    @Transaction
    public void replaceAll(List<SeriesCategory> categories) {
        deleteAll();
        insert(categories);
    }

    @Query("SELECT * FROM series_categories")
    public abstract LiveData<List<SeriesCategory>> getCategories();
}
