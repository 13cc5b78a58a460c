/*
 * The player API's get_short_epg answer: the now/next programmes of one channel.
 */
package com.britetro.apxtv.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpgResponse {
    @SerializedName("epg_listings")
    private List<EpgListing> epgListings;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }
}
