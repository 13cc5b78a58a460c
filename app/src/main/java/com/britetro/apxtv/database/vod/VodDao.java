/*
 * Room read of the channels with a given tvArchive value, in num order, as LiveData.
 */
package com.britetro.apxtv.database.vod;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.britetro.apxtv.model.Channel;

import java.util.List;

@Dao
public interface VodDao {
    @Query("SELECT * FROM channels WHERE tvArchive = :tvArchive ORDER BY num")
    LiveData<List<Channel>> getVods(int tvArchive);
}
