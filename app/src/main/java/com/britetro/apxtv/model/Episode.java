/*
 * One episode of a season, built by SeriesDetailsActivity from get_series_info: its number in the
 * season, its title and its stream file name (id.extension).
 */
package com.britetro.apxtv.model;

public class Episode {
    private String episodeNumber;
    private String title;
    private String link;

    public String getNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getName() {
        return title;
    }

    public String getEpisodeName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
