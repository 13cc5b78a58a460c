/*
 * The live categories and channels with the marks the user keeps: a favourite channel, a locked
 * category and the order of the categories. The marks live in channel_groups, which a refresh
 * does not replace; saveCategories and saveChannels put them back on each new catalogue.
 * Category "-1" is the Favorite entry: it stays first, and its channels are the favourites.
 */
package com.britetro.apxtv.database.channelgroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChannelGroupViewModel extends ViewModel {
    public static final int CHANNEL = 1;
    public static final int CATEGORY = 2;
    private final ChannelGroupDao dao;
    private int type = CHANNEL;

    @Inject
    public ChannelGroupViewModel(ChannelGroupDao dao) {
        this.dao = dao;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LiveData<List<ChannelGroup>> getGroups() {
        return dao.getGroups(type);
    }

    /** Hands the kept groups of the type set to then, once. */
    public void observeGroupsOnce(LifecycleOwner owner, Observer<List<ChannelGroup>> then) {
        LiveData<List<ChannelGroup>> data = getGroups();
        data.observe(owner, new Observer<List<ChannelGroup>>() {
            @Override
            public void onChanged(List<ChannelGroup> list) {
                data.removeObserver(this);
                then.onChanged(list);
            }
        });
    }

    /**
     * Gives each category its kept lock and position, then sorts the list: Favorite first, the
     * kept ones by their position, one without a kept position at its place in the server's list.
     * The positions are then renumbered from 0 and the list replaces the stored categories.
     */
    public void saveCategories(List<LiveCategory> categories, List<ChannelGroup> groups) {
        Map<String, ChannelGroup> kept = byId(groups, CATEGORY);
        for (int i = 0; i < categories.size(); i++) {
            LiveCategory category = categories.get(i);
            ChannelGroup group = kept.get(category.getId());
            category.setLocked(group != null && group.isLocked());
            category.setPosition("-1".equals(category.getId()) ? -1 : group != null ? group.getPosition() : i);
        }
        Collections.sort(categories, (a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setPosition(i);
        }
        List<LiveCategory> copy = new ArrayList<>(categories);
        AppDatabase.databaseWriteExecutor.execute(() -> dao.replaceCategories(copy));
    }

    /**
     * Marks the kept favourites and the channels of locked categories, then replaces the stored
     * channels with the list.
     */
    public void saveChannels(List<Channel> channels, List<ChannelGroup> groups) {
        Map<String, ChannelGroup> kept = byId(groups, CHANNEL);
        List<Channel> copy = new ArrayList<>(channels);
        AppDatabase.databaseWriteExecutor.execute(() -> {
            List<String> locked = dao.getLockedIds(CATEGORY, true);
            for (Channel channel : copy) {
                ChannelGroup group = kept.get(String.valueOf(channel.getId()));
                channel.setFavorite(group != null && group.isFavorite());
                channel.setLocked(locked.contains(channel.getCategoryId()));
            }
            dao.replaceChannels(copy);
        });
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return dao.getCategories();
    }

    public LiveData<List<Channel>> getChannels(String categoryId) {
        if ("-1".equals(categoryId)) {
            return dao.getFavorites(true);
        }
        return dao.getChannels(categoryId);
    }

    public LiveData<List<Channel>> getAllChannels() {
        return dao.getAllChannels();
    }

    public void setFavorite(Channel channel, boolean favorite) {
        channel.setFavorite(favorite);
        AppDatabase.databaseWriteExecutor.execute(() -> {
            ChannelGroup group = group(CHANNEL, String.valueOf(channel.getId()), 0);
            group.setFavorite(favorite);
            dao.markChannel(group, channel.getId());
        });
    }

    /**
     * Locks or unlocks the category and its channels, and keeps the lock.
     */
    public void setLocked(LiveCategory category, boolean locked) {
        category.setLocked(locked);
        AppDatabase.databaseWriteExecutor.execute(() -> {
            ChannelGroup group = group(CATEGORY, category.getId(), category.getPosition());
            group.setLocked(locked);
            dao.markCategory(group);
        });
    }

    /**
     * Numbers the categories in the order of the list and keeps that order.
     */
    public void saveOrder(List<LiveCategory> categories) {
        List<LiveCategory> copy = new ArrayList<>(categories);
        for (int i = 0; i < copy.size(); i++) {
            copy.get(i).setPosition(i);
        }
        AppDatabase.databaseWriteExecutor.execute(() -> {
            List<ChannelGroup> groups = new ArrayList<>();
            for (LiveCategory category : copy) {
                ChannelGroup group = group(CATEGORY, category.getId(), 0);
                group.setPosition(category.getPosition());
                group.setLocked(category.isLocked());
                groups.add(group);
            }
            dao.saveOrder(groups, copy);
        });
    }

    private ChannelGroup group(int type, String itemId, int position) {
        ChannelGroup group = dao.getGroup(type, itemId);
        if (group == null) {
            group = new ChannelGroup(type, itemId);
            group.setPosition(position);
        }
        return group;
    }

    private static Map<String, ChannelGroup> byId(List<ChannelGroup> groups, int type) {
        Map<String, ChannelGroup> map = new HashMap<>();
        for (ChannelGroup group : groups) {
            if (group.getType() == type) {
                map.put(group.getItemId(), group);
            }
        }
        return map;
    }
}
