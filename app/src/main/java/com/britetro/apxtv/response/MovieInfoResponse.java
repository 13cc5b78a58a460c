/*
 * The player API's get_vod_info answer: the film's info (images, texts, rating) and its movie_data
 * (stream id, name, container extension).
 */
package com.britetro.apxtv.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the two nested objects from the info and movie_data keys. Either stays null when the
 * answer lacks that key, so callers must check before reading through them.
 */
public class MovieInfoResponse {
    @SerializedName("info")
    private Info info;
    @SerializedName("movie_data")
    private MovieData movieData;

    public Info getInfo() {
        return info;
    }

    public MovieData getMovieData() {
        return movieData;
    }

    public static class Info {
        @SerializedName("movie_image")
        private String movieImage;
        /**
         * backdrop_path is read as a JSON array of image addresses. If it arrives as a single
         * string, Gson fails the whole parse instead of wrapping the string in a list.
         */
        @SerializedName("backdrop_path")
        private List<String> backdropPath;
        @SerializedName("plot")
        private String plot;
        @SerializedName("cast")
        private String cast;
        @SerializedName("director")
        private String director;
        @SerializedName("genre")
        private String genre;
        /**
         * The key here is lower-case releasedate. FilmsTest expects film 201 to show the year 2019
         * and film 203 to show an empty year.
         */
        @SerializedName("releasedate")
        private String releaseDate;
        /**
         * The rating is kept as sent. FilmsTest expects film 201's rating to display as 3.9 stars
         * and a non-numeric rating to display as 0.
         */
        @SerializedName("rating")
        private String rating;
        @SerializedName("age")
        private String age;

        public String getMovieImage() {
            return movieImage;
        }

        public List<String> getBackdropPath() {
            return backdropPath;
        }

        public String getPlot() {
            return plot;
        }

        public String getCast() {
            return cast;
        }

        public String getDirector() {
            return director;
        }

        public String getGenre() {
            return genre;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRating() {
            return rating;
        }

        public String getAge() {
            return age;
        }
    }

    /**
     * The stream id, name and extension come from here. Together they form a play path such as
     * movie/demo/demo/201.mp4.
     */
    public static class MovieData {
        @SerializedName("stream_id")
        private Integer streamId;
        @SerializedName("name")
        private String name;
        @SerializedName("container_extension")
        private String containerExtension;

        /**
         * The id is a boxed Integer, so it is null rather than 0 when movie_data has no stream_id.
         */
        public Integer getStreamId() {
            return streamId;
        }

        public String getName() {
            return name;
        }

        public String getContainerExtension() {
            return containerExtension;
        }
    }
}
