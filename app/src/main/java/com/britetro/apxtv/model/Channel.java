/*
 * A live channel as the player API's get_live_streams sends it, stored in the channels table. The
 * favourite and lock marks are local: ChannelGroupViewModel sets them from the kept groups.
 */
package com.britetro.apxtv.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "channels")
public class Channel {
    /**
     * stream_id is the primary key, so a channel sent twice keeps a single row; the boxed Integer
     * must not be null.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("stream_id")
    private Integer id;
    /**
     * The provider's number for the channel; VodDao and the other channel reads sort by it.
     */
    @SerializedName("num")
    private int num;
    @SerializedName("name")
    private String name;
    @SerializedName("stream_icon")
    private String logo;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("epg_channel_id")
    private String epgChannelId;
    /**
     * VodViewModel asks only for the value 1, so a channel with any other value is not listed on
     * the on-demand screen.
     */
    @SerializedName("tv_archive")
    private int tvArchive;
    @SerializedName("tv_archive_duration")
    private int tvArchiveDuration;
    /**
     * These two have no SerializedName, so API data does not set them. Gson leaves both false on a
     * freshly parsed channel, and Room stores them as columns like the rest.
     */
    private boolean favorite;
    private boolean locked;

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Returns the same field as getLogo. There is no separate field or setter, so the value can
     * only be changed through setLogo.
     */
    public String getImage() {
        return logo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public int getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setTvArchiveDuration(int tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
