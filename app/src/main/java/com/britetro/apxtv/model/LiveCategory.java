/*
 * A live category as get_live_categories sends it, stored in live_categories. The lock and the
 * position in the list are local; MainActivity adds the "Favorite" entry with id -1.
 */
package com.britetro.apxtv.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "live_categories")
public class LiveCategory {
    /**
     * A String key, so the local "-1" entry sits alongside the provider's ids, and Room's non-null
     * key rule requires a value.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("category_id")
    private String id;
    @SerializedName("category_name")
    private String name;
    /**
     * Stored as int, so Gson must be able to read the parent_id it receives as a number.
     */
    @SerializedName("parent_id")
    private int parentId;
    /**
     * locked and position are not read from the API, so Gson leaves them false and 0 on a freshly
     * parsed category.
     */
    private boolean locked;
    private int position;

    /**
     * Room builds rows through this no-arg constructor and the setters, and Gson also uses it when
     * parsing.
     */
    public LiveCategory() {
    }

    @Ignore
    public LiveCategory(@NonNull String id, String name, int parentId, boolean locked, int position) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.locked = locked;
        this.position = position;
    }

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
