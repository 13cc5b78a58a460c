/*
 * A film category as get_vod_categories sends it, stored in movie_categories.
 */
package com.britetro.apxtv.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Each row is one film category keyed by its category_id, which is the value Movie's categoryId
 * holds.
 */
@Entity(tableName = "movie_categories")
public class MovieCategory {
    /**
     * A String key, so ids such as "7" and "07" are two different rows.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("category_id")
    private String id;
    @SerializedName("category_name")
    private String name;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
