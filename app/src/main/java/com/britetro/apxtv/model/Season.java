/*
 * One season of a series, built by SeriesDetailsActivity: its key in get_series_info's "episodes"
 * object (shown as its number), its name and its episodes.
 */
package com.britetro.apxtv.model;

import java.util.List;

public class Season {
    private String id;
    private String name;
    private List<Episode> episodes;

    public String getNumber() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }
}
