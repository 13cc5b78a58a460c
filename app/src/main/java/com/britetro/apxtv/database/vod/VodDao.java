package com.britetro.apxtv.database.vod;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.britetro.apxtv.model.Channel;

import java.util.List;

@Dao
public interface VodDao {
    /**
     * The channels the provider keeps an archive of (tv_archive 1), which on demand plays back.
     */
    @Query("SELECT * FROM channels WHERE tvArchive = 1 ORDER BY num")
    LiveData<List<Channel>> getVods();
}
