/*
 * One programme of get_short_epg: its title and description (base64, as sent), its start and end
 * ("yyyy-MM-dd HH:mm:ss") and the same times as unix seconds.
 */
package com.britetro.apxtv.response;

import com.google.gson.annotations.SerializedName;

public class EpgListing {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("start_timestamp")
    private String startTimestamp;
    @SerializedName("stop_timestamp")
    private String stopTimestamp;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }
}
