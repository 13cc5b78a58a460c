/*
 * Room queries on the movies table: replaceAll swaps the whole catalogue by deleting and then
 * inserting in one transaction, and each read returns LiveData that reruns when the table changes.
 */
package com.britetro.apxtv.database.movie;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.britetro.apxtv.model.Movie;

import java.util.List;

@Dao
public abstract class MovieDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<Movie> movies);

    @Query("DELETE FROM movies")
    abstract void deleteAll();

    @Transaction
    public void replaceAll(List<Movie> movies) {
        deleteAll();
        insert(movies);
    }

    @Query("SELECT * FROM movies ORDER BY num")
    public abstract LiveData<List<Movie>> getAll();

    /**
     * Casting added to an integer makes the order numeric, since as text "9" would sort above
     * "10"; the 20 highest values come back.
     */
    @Query("SELECT * FROM movies ORDER BY CAST(added AS INTEGER) DESC LIMIT 20")
    public abstract LiveData<List<Movie>> getLatest();

    /**
     * Matches the query anywhere in the name; an empty query matches every film.
     */
    @Query("SELECT * FROM movies WHERE name LIKE '%' || :query || '%' ORDER BY num")
    public abstract LiveData<List<Movie>> search(String query);

    @Query("SELECT * FROM movies WHERE categoryId = :categoryId ORDER BY num")
    public abstract LiveData<List<Movie>> getByCategory(String categoryId);
}
