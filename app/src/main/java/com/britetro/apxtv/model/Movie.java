/*
 * A film as get_vod_streams sends it, stored in the movies table. getId and getStreamId both give
 * the provider's stream id, which the screens pass on as the "id" extra.
 */
package com.britetro.apxtv.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room keeps each instance as one row of movies, with each column named after its field, while
 * Gson fills the same fields from the JSON keys in their SerializedName. Renaming a field
 * therefore changes its column but not the key it is read from.
 */
@Entity(tableName = "movies")
public class Movie {
    /**
     * The provider's stream_id is the primary key, so two rows can never share a stream id. The
     * boxed Integer is marked NonNull because Room requires a non-null key.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("stream_id")
    private Integer id;
    @SerializedName("num")
    private int num;
    @SerializedName("name")
    private String name;
    @SerializedName("stream_icon")
    private String posterUrl;
    @SerializedName("rating")
    private String rating;
    /**
     * Unix seconds, as a string; the latest films are the highest values.
     */
    @SerializedName("added")
    private String added;
    /**
     * Held as a String, the same type as MovieCategory's id, so a film is matched to its category
     * by comparing text.
     */
    @SerializedName("category_id")
    private String categoryId;
    /**
     * This is the ending a stream path takes. FilmsTest expects film 201 to play from
     * movie/demo/demo/201.mp4.
     */
    @SerializedName("container_extension")
    private String containerExtension;

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    /**
     * Returns the same field as getId under a second name, so setId changes what both return.
     */
    public Integer getStreamId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }
}
