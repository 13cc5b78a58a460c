/*
 * A series category as get_series_categories sends it, stored in series_categories.
 */
package com.britetro.apxtv.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Each row is one series category keyed by category_id, the same text that Series' categoryId
 * holds.
 */
@Entity(tableName = "series_categories")
public class SeriesCategory {
    @PrimaryKey
    @NonNull
    @SerializedName("category_id")
    private String id;
    /**
     * This is the label a category shows. On the series tab of FilmsTest, the first category
     * button opens the Office Hours list.
     */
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
