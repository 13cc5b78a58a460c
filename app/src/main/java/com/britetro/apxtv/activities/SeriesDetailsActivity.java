/*
 * Shows a series' details, its seasons and each season's episodes, and starts playback of a chosen
 * episode. onCreate binds the views and reads the series id from the intent. The response handler
 * in loadSeries fills the info views, builds the Season list, then calls showSeasons to select the
 * first season. Season and episode clicks arrive from the binding: a season click swaps the shown
 * episodes, and an episode click opens VodActivity with the series name, cover and episode link.
 */
package com.britetro.apxtv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

import com.britetro.apxtv.R;
import com.britetro.apxtv.adapter.EpisodeAdapter;
import com.britetro.apxtv.adapter.SeasonAdapter;
import com.britetro.apxtv.model.Episode;
import com.britetro.apxtv.model.Season;
import com.britetro.apxtv.utils.ApiUrls;
import com.britetro.apxtv.utils.VolleySingleton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends BaseActivity {
    TextView mMovieName;
    ImageView mMovieImage;
    RatingBar mMovieRating;
    ImageView mMovieBackground;
    TextView mMovieYear;
    TextView mMovieGenre;
    TextView mMovieDirector;
    TextView mMovieCast;
    TextView mMoviePlot;
    ListView episodesListView;
    ListView seasonsListView;
    ConstraintLayout loadingBar;

    /**
     * Scratch list rebuilt for each season while parsing; each Season keeps its own list, so this
     * field ends up holding only the last season parsed.
     */
    private List<Episode> episodes;
    private ArrayList<Season> seasons;

    String coverUrl, seriesName;
    private EpisodeAdapter episodeAdapter;
    private SeasonAdapter seasonAdapter;
    /**
     * The one list given to the episode adapter. It is cleared and refilled in place, which is why
     * notifyDataSetChanged is enough to show another season.
     */
    private List<Episode> currentEpisodes = new ArrayList<>();
    private Season selectedSeason;

    private void loadSeries(String seriesId) {

        String url = ApiUrls.getSeriesInfoUrl(seriesId);
        Log.d("link", url);

        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            // A null response is ignored, leaving the screen unfilled.
            if (response == null) {
                return;
            }
            loadingBar.setVisibility(View.GONE);
            // Info fields fall back to empty strings when missing. A missing "info" object throws
            // JSONException, which is printed, and the episode parsing below still runs.
            try {
                JSONObject info = response.getJSONObject("info");
                seriesName = info.optString("name", "");
                mMovieName.setText(seriesName);
                String movieCast = info.optString("cast", "");
                mMovieCast.setText(movieCast);
                String movieDirector = info.optString("director", "");
                mMovieDirector.setText(movieDirector);
                String movieGenre = info.optString("genre", "");
                mMovieGenre.setText(movieGenre);
                String movieplot = info.optString("plot", "");
                mMoviePlot.setText(movieplot);
                String releaseDate = info.optString("releaseDate", "");
                if (releaseDate.length() >= 4) {
                    mMovieYear.setText(releaseDate.substring(0, 4));
                }

                try {
                    // This value is used unscaled; an empty or non-numeric string makes parseFloat
                    // throw, and the bar shows 0.
                    String ratingstr = info.optString("rating_5based", "");
                    float rating = Float.parseFloat(ratingstr);
                    mMovieRating.setRating(rating);
                } catch (Exception e) {
                    mMovieRating.setRating(0);
                }


                coverUrl = info.optString("cover", "");
                RequestOptions options = new RequestOptions().centerCrop();
                Glide.with(this).load(coverUrl).apply(options).into(mMovieImage);

                JSONArray backdrops = info.optJSONArray("backdrop_path");
                if (backdrops != null && backdrops.length() > 0) {
                    String movieBackdrop = backdrops.getString(0);
                    Glide.with(this).load(movieBackdrop).apply(options).into(mMovieBackground);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                seasons = new ArrayList<>();

                // Each key of the "episodes" object becomes one season, in the order the iterator
                // yields the keys; key "2" gives id "2" and name "Season 2".
                JSONObject episodesObj = response.getJSONObject("episodes");
                Iterator<String> keys = episodesObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();

                    episodes = new ArrayList<>();
                    JSONArray seasonEpisodes = episodesObj.getJSONArray(key);

                    final Season season = new Season();
                    season.setId(key);
                    season.setName("Season " + key);
                    // Episodes are numbered by position, not by any number in the data: the third
                    // entry gets number "3" and its title with " 3" appended. The link is the id
                    // and container extension joined by a dot.
                    for (int i = 0; i < seasonEpisodes.length(); i++) {
                        JSONObject episodeInfo = seasonEpisodes.optJSONObject(i);
                        final Episode episode = new Episode();
                        episode.setEpisodeNumber(Integer.toString(i + 1));
                        episode.setTitle(episodeInfo.getString("title") + " " + Integer.toString(i + 1));
                        episode.setLink(episodeInfo.getString("id") + "." + episodeInfo.getString("container_extension"));

                        episodes.add(episode);
                    }

                    season.setEpisodes(episodes);
                    seasons.add(season);
                }

                showSeasons();

            } catch (Exception e) {
                Log.e("App", "Failure", e);
            }
        }, new SeriesErrorListener(SeriesDetailsActivity.this));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1f));
        // Add the request to the RequestQueue.
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    private void loadFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (!bundle.containsKey("id")) return;
            loadSeries(bundle.getString("id"));
        }
    }

    /**
     * Creates the adapter on first use and afterwards only notifies it, so later calls rely on the
     * same list object being passed. The focus calls then put focus and selection on the first
     * episode.
     */
    public void showEpisodes(final List<Episode> episodes) {

        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(getApplicationContext(), episodes);
            episodesListView.setAdapter(episodeAdapter);
        } else {
            episodeAdapter.notifyDataSetChanged();
        }
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }

    public void showSeasons() {

        if (seasonAdapter != null) {
            seasonAdapter.notifyDataSetChanged();
        } else {
            seasonAdapter = new SeasonAdapter(this, seasons);
            seasonsListView.setAdapter(seasonAdapter);
        }

        // Always starts on the first season. Its episodes are copied into currentEpisodes rather
        // than shown directly, so the adapter's list stays the same object.
        selectedSeason = seasons.get(0);

        currentEpisodes.clear();
        currentEpisodes.addAll(selectedSeason.getEpisodes());
        showEpisodes(currentEpisodes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_details);
        AndroidInjection.inject(this);

        ButterKnife.bind(this);
        loadFromIntent();

    }

    /**
     * The position indexes the episode adapter, which holds currentEpisodes. Any exception is
     * swallowed, so a failed click does nothing.
     */
    public void onEpisodeItemClick(AdapterView<?> parent, int position) {
        try {
            Episode episode = (Episode) episodeAdapter.getItem(position);
            Intent intent = new Intent(SeriesDetailsActivity.this, VodActivity.class);
            intent.putExtra("name", seriesName + "   " + episode.getEpisodeName());
            intent.putExtra("movie", "series");
            intent.putExtra("image", coverUrl);
            intent.putExtra("link", episode.getLink());
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * The position matches the seasons list because the season adapter was built from that same
     * list.
     */
    public void onSeasonItemClick(AdapterView<?> parent, int position) {
        try {
            selectedSeason = seasons.get(position);
            currentEpisodes.clear();
            currentEpisodes.addAll(selectedSeason.getEpisodes());
            showEpisodes(currentEpisodes);

        } catch (Exception ignored) {

        }
    }
}
