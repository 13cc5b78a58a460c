/*
 * The now/next programmes of one channel, asked from the player API (get_short_epg) at each
 * loadEpg; a failed query gives an empty list, so the last channel's programmes do not stay.
 */
package com.britetro.apxtv.database.epg;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.network.ApiService;
import com.britetro.apxtv.response.EpgListing;
import com.britetro.apxtv.response.EpgResponse;
import com.britetro.apxtv.utils.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One epg LiveData serves every loadEpg call, and each answer is posted when it arrives, so when
 * two loads overlap the later answer wins, whichever channel it belongs to.
 */
public class EpgViewModel extends ViewModel {
    private final ApiService apiService;
    private final MutableLiveData<List<EpgListing>> epg = new MutableLiveData<>();

    @Inject
    public EpgViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadEpg(String streamId) {
        // postValue is used because it works from any thread that the callback may run on.
        apiService.getShortEpg(ApiUrls.getShortEpgParams(streamId)).enqueue(new Callback<EpgResponse>() {
            @Override
            public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
                // A body without listings is treated like a failure, so an empty list replaces the
                // previous channel's programmes.
                if (response.body() != null && response.body().getEpgListings() != null) {
                    epg.postValue(response.body().getEpgListings());
                } else {
                    epg.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<EpgResponse> call, Throwable t) {
                epg.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Exposed as read-only LiveData, and it holds nothing until the first answer arrives.
     */
    public LiveData<List<EpgListing>> getEpg() {
        return epg;
    }
}
