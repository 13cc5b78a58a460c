/*
 * Room access to the series table: replaceAll swaps the whole table in one transaction, and each
 * read returns LiveData that Room refreshes after writes.
 */
package com.britetro.apxtv.database.series;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.britetro.apxtv.model.Series;

import java.util.List;

@Dao
public abstract class SeriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<Series> series);

    @Query("DELETE FROM series")
    abstract void deleteAll();

    @Transaction
    public void replaceAll(List<Series> series) {
        deleteAll();
        insert(series);
    }

    @Query("SELECT * FROM series ORDER BY num")
    public abstract LiveData<List<Series>> getAll();

    /**
     * The cast makes the sort numeric, so 1000 ranks above 999 here, where a text comparison would
     * put 999 first.
     */
    @Query("SELECT * FROM series ORDER BY CAST(lastModified AS INTEGER) DESC LIMIT 20")
    public abstract LiveData<List<Series>> getLatest();

    /**
     * With % on both sides, any substring of the name matches, and an empty query matches every
     * row with a non-null name.
     */
    @Query("SELECT * FROM series WHERE name LIKE '%' || :query || '%' ORDER BY num")
    public abstract LiveData<List<Series>> search(String query);

    @Query("SELECT * FROM series WHERE categoryId = :categoryId ORDER BY num")
    public abstract LiveData<List<Series>> getByCategory(String categoryId);
}
