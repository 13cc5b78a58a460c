/*
 * A series as get_series sends it, stored in the series table. getId and getSeriesId both give the
 * provider's series id, which the screens pass on as the "id" extra.
 */
package com.britetro.apxtv.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room keeps each instance as one row of series, with columns named after the fields, while Gson
 * reads the JSON keys given in SerializedName. The two naming schemes are separate, so a field
 * rename moves the column but not the key.
 */
@Entity(tableName = "series")
public class Series {
    /**
     * The provider's series_id is the primary key, so one row per series id. It is boxed and
     * marked NonNull because Room needs a non-null key.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("series_id")
    private Integer id;
    @SerializedName("num")
    private int num;
    @SerializedName("name")
    private String name;
    @SerializedName("cover")
    private String cover;
    @SerializedName("plot")
    private String plot;
    @SerializedName("cast")
    private String cast;
    @SerializedName("director")
    private String director;
    @SerializedName("genre")
    private String genre;
    /**
     * This key is camel-case releaseDate, unlike the lower-case releasedate that
     * MovieInfoResponse.Info reads. Each must match the answer it is parsed from.
     */
    @SerializedName("releaseDate")
    private String releaseDate;
    /**
     * The rating is kept as the text sent, not as a number. Any conversion to stars happens
     * wherever it is displayed.
     */
    @SerializedName("rating")
    private String rating;
    /**
     * Unix seconds, as a string; the latest series are the highest values.
     */
    @SerializedName("last_modified")
    private String lastModified;
    /**
     * Held as a String like SeriesCategory's id, so a series is matched to its category by text
     * equality.
     */
    @SerializedName("category_id")
    private String categoryId;

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    /**
     * Returns the same field as getId under a second name, so setId changes both results.
     */
    public Integer getSeriesId() {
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
