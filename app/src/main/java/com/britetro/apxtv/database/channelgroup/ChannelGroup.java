/*
 * A kept mark, which a refresh of the catalogue does not replace: type 1 is a channel (its stream
 * id) with its favourite mark, type 2 a live category (its category id) with its lock and its
 * position in the category list.
 */
package com.britetro.apxtv.database.channelgroup;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "channel_groups", primaryKeys = {"type", "itemId"})
public class ChannelGroup {
    private int type;
    @NonNull
    private String itemId;
    private boolean favorite;
    private boolean locked;
    private int position;

    public ChannelGroup(int type, @NonNull String itemId) {
        this.type = type;
        this.itemId = itemId;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public String getItemId() {
        return itemId;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
