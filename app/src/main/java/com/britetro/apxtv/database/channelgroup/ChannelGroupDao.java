/*
 * Reads and writes the live categories, the channels and the kept marks of channel_groups for
 * ChannelGroupViewModel. A refresh swaps each catalogue table whole through a delete and an insert
 * in one transaction, so readers see the old rows or the new ones. The mark methods store a mark
 * and copy it onto the live rows in the same transaction. The LiveData queries rerun when their
 * tables change, while the other methods block and are run on the write executor.
 */
package com.britetro.apxtv.database.channelgroup;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;

import java.util.Collections;
import java.util.List;

@Dao
public abstract class ChannelGroupDao {
    @Query("SELECT * FROM channel_groups WHERE type = :type")
    public abstract LiveData<List<ChannelGroup>> getGroups(int type);

    /**
     * Returns null when no mark of that type and id is stored, which is how the view model's
     * group() knows to make a new one.
     */
    @Query("SELECT * FROM channel_groups WHERE type = :type AND itemId = :itemId")
    abstract ChannelGroup getGroup(int type, String itemId);

    @Query("SELECT itemId FROM channel_groups WHERE type = :type AND locked = :locked")
    abstract List<String> getLockedIds(int type, boolean locked);

    /**
     * REPLACE overwrites a stored mark with the same (type, itemId) whole, so a caller must carry
     * over every field; group() loads the stored row first for that reason.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertGroups(List<ChannelGroup> groups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertCategories(List<LiveCategory> categories);

    @Query("DELETE FROM live_categories")
    abstract void deleteCategories();

    @Transaction
    void replaceCategories(List<LiveCategory> categories) {
        deleteCategories();
        insertCategories(categories);
    }

    @Query("SELECT * FROM live_categories ORDER BY position")
    public abstract LiveData<List<LiveCategory>> getCategories();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertChannels(List<Channel> channels);

    @Query("DELETE FROM channels")
    abstract void deleteChannels();

    @Transaction
    void replaceChannels(List<Channel> channels) {
        deleteChannels();
        insertChannels(channels);
    }

    /**
     * Category "-1" has no rows here; the view model asks getFavorites for it instead.
     */
    @Query("SELECT * FROM channels WHERE categoryId = :categoryId ORDER BY num")
    public abstract LiveData<List<Channel>> getChannels(String categoryId);

    @Query("SELECT * FROM channels ORDER BY num")
    public abstract LiveData<List<Channel>> getAllChannels();

    @Query("SELECT * FROM channels WHERE favorite = :favorite ORDER BY num")
    public abstract LiveData<List<Channel>> getFavorites(boolean favorite);

    /**
     * Only the favorite column of the stored row changes; the next refresh takes the value from
     * the kept mark.
     */
    @Query("UPDATE channels SET favorite = :favorite WHERE id = :id")
    abstract void setFavorite(int id, boolean favorite);

    @Query("UPDATE live_categories SET locked = :locked WHERE id = :id")
    abstract void setCategoryLocked(String id, boolean locked);

    /**
     * Sets the lock on every channel stored under the category at once.
     */
    @Query("UPDATE channels SET locked = :locked WHERE categoryId = :categoryId")
    abstract void setChannelsLocked(String categoryId, boolean locked);

    /**
     * If no channel row has that id, the UPDATE touches nothing, but the mark is still stored and
     * saveChannels applies it at the next refresh.
     */
    @Transaction
    void markChannel(ChannelGroup group, int id) {
        insertGroups(Collections.singletonList(group));
        setFavorite(id, group.isFavorite());
    }

    @Transaction
    void markCategory(ChannelGroup group) {
        insertGroups(Collections.singletonList(group));
        setCategoryLocked(group.getItemId(), group.isLocked());
        setChannelsLocked(group.getItemId(), group.isLocked());
    }

    /**
     * Unlike replaceCategories, nothing is deleted first; the categories are written with REPLACE
     * over the rows that share their key.
     */
    @Transaction
    void saveOrder(List<ChannelGroup> groups, List<LiveCategory> categories) {
        insertGroups(groups);
        insertCategories(categories);
    }
}
