/*
 * The catch-up channels (those with an archive) that the on-demand screen lists.
 */
package com.britetro.apxtv.database.vod;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.model.Channel;

import java.util.List;

import javax.inject.Inject;

public class VodViewModel extends ViewModel {
    private final VodDao dao;
    private LiveData<List<Channel>> vods;

    @Inject
    public VodViewModel(VodDao dao) {
        this.dao = dao;
    }

    /**
     * The channels the provider keeps an archive of (tv_archive 1), which on demand plays back.
     */
    public void loadVods() {
        vods = dao.getVods(1);
    }

    public LiveData<List<Channel>> getVods() {
        return vods;
    }
}
