/*
 * Robolectric tests of the films screen's three tabs, the film and series details screens, and the
 * player, all run against the local test server. setUp logs in as demo/demo on an empty database.
 * tab fetches the catalogue through ApiService, stores it and opens MoviesActivity. waitFor and
 * clickFirst poll through TestServer.await for up to 10 s. played starts VodActivity, reads the
 * address its player loaded and checks that the player is released on stop.
 */
package com.britetro.apxtv.activities;

import static com.britetro.apxtv.utils.ApiUrls.getAuthParamsWithAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.apxtv.R;
import com.britetro.apxtv.TestServer;
import com.britetro.apxtv.adapter.MovieAdapter;
import com.britetro.apxtv.adapter.OnDemandAdapter;
import com.britetro.apxtv.adapter.SeriesAdapter;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.database.channelgroup.ChannelGroupViewModel;
import com.britetro.apxtv.database.movie.MovieViewModel;
import com.britetro.apxtv.database.moviecategory.MovieCategoryViewModel;
import com.britetro.apxtv.database.series.SeriesViewModel;
import com.britetro.apxtv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.apxtv.model.Episode;
import com.britetro.apxtv.network.ApiClient;
import com.britetro.apxtv.network.ApiService;
import com.britetro.apxtv.utils.AppConfig;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Films screen tabs, details screens and the player. */
@RunWith(RobolectricTestRunner.class)
public class FilmsTest {
    /**
     * The server must start first so the address properties are set before anything builds a
     * client. login then empties the shared database, so each test starts without rows left by an
     * earlier one.
     */
    @Before
    public void setUp() {
        TestServer.server();
        TestServer.login(getApplication());
    }

    /** The films screen on a tab, over the catalogue stored as a refresh does. */
    private static Activity tab(int tab) throws Exception {
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        AppDatabase db = AppDatabase.getInstance(getApplication());
        // Each list is fetched with blockingFirst, so the answer has arrived before insertAll
        // queues its write.
        new MovieViewModel(db.movieDao()).insertAll(api.getVodStreams(getAuthParamsWithAction("get_vod_streams")).blockingFirst());
        new MovieCategoryViewModel(db.movieCategoryDao()).insertAll(api.getVodCategories(getAuthParamsWithAction("get_vod_categories")).blockingFirst());
        new SeriesViewModel(db.seriesDao()).insertAll(api.getSeries(getAuthParamsWithAction("get_series")).blockingFirst());
        new SeriesCategoryViewModel(db.seriesCategoryDao()).insertAll(api.getSeriesCategories(getAuthParamsWithAction("get_series_categories")).blockingFirst());
        // The On Demand tab's test expects its catch-up channels, News One and Sport Arena, to
        // come from the live streams stored here.
        new ChannelGroupViewModel(db.channelGroupDao()).saveChannels(api.getLiveStreams(getAuthParamsWithAction("get_live_streams")).blockingFirst(), List.of());
        // Waiting on an empty task queued after the inserts lets the earlier writes run before
        // MoviesActivity reads the tables.
        AppDatabase.databaseWriteExecutor.submit(() -> { }).get();
        var screen = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        // After the tab is clicked, idling the main looper runs the posted work that fills the
        // tab.
        screen.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The whole adapter list is compared in order with names. Extra, missing or reordered items
     * keep the wait going until await fails after 10 s.
     */
    private static void waitFor(RecyclerView grid, IntFunction<String> name, String... names) throws Exception {
        TestServer.await(() -> IntStream.range(0, grid.getAdapter().getItemCount()).mapToObj(name)
                .collect(Collectors.toList()).equals(List.of(names)));
    }

    /**
     * Waits until a row is laid out, clicks the first one and checks which activity it asked to
     * start. getNextStartedActivity takes that intent off Robolectric's queue.
     */
    private static Intent clickFirst(Activity screen, RecyclerView grid, Class<?> opens) throws Exception {
        TestServer.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * pause and stop are followed by a check that the view no longer holds a player, so playback
     * must be released when the screen stops.
     */
    private static String played(Intent intent) {
        var vod = Robolectric.buildActivity(VodActivity.class, intent).setup();
        PlayerView view = vod.get().findViewById(R.id.vodPlayer);
        String uri = view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        vod.pause().stop();
        assertNull(view.getPlayer());
        return uri;
    }

    @Test
    public void filmsTabCategoriesSearchAndClick() throws Exception {
        var screen = tab(R.id.filmsTab);
        RecyclerView grid = screen.findViewById(R.id.movieGridHL);
        IntFunction<String> film = i -> ((MovieAdapter) grid.getAdapter()).getMovie(i).getName();
        // With no category chosen yet, the grid holds these two films in this order.
        waitFor(grid, film, "Night Run", "Steel Bridge");
        // The view with id 1 is the first category button, labelled Drama; clicking it switches
        // the grid to that category's films.
        assertEquals("Drama", ((TextView) screen.findViewById(1)).getText() + "");
        screen.findViewById(1).performClick();
        waitFor(grid, film, "Harbour Lights", "The Quiet Field");
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("quiet", true);
        // The lower-case query quiet still matches The Quiet Field, and submitting it narrows the
        // grid to that single film.
        waitFor(grid, film, "The Quiet Field");
        // The id travels as a String extra, here "203".
        assertEquals("203", clickFirst(screen, grid, MovieDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void seriesTabCategoryAndClick() throws Exception {
        var screen = tab(R.id.seriesTab);
        RecyclerView grid = screen.findViewById(R.id.movieGridHL);
        IntFunction<String> series = i -> ((SeriesAdapter) grid.getAdapter()).getItem(i).getName();
        waitFor(grid, series, "Coastal Crimes");
        // On this tab, the view with id 1 is again the first category button, and clicking it
        // swaps Coastal Crimes for Office Hours.
        screen.findViewById(1).performClick();
        waitFor(grid, series, "Office Hours");
        // The clicked series passes its id as the String "302".
        assertEquals("302", clickFirst(screen, grid, SeriesDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void onDemandListsCatchUpChannelsAndPlaysTimeshift() throws Exception {
        var screen = tab(R.id.onDemandTab);
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        waitFor(grid, i -> ((OnDemandAdapter) grid.getAdapter()).getItem(i).getName(), "News One", "Sport Arena");
        Intent play = clickFirst(screen, grid, VodActivity.class);
        String link = play.getStringExtra("link");
        // The fixed parts are the demo user and password, 1200 and stream 101. The clock-dependent
        // time part is matched only as digits, dashes and colons.
        assertTrue(link, link.matches(AppConfig.streamsUrl() + "timeshift/demo/demo/1200/[-:0-9]+/101\\.m3u8"));
        // The link handed over as an extra must be exactly the address the player loads.
        assertEquals(link, played(play));
    }

    /**
     * This opens a details screen directly with only an id extra, as a grid click would pass it.
     */
    private static <T extends Activity> T details(Class<T> type, String id) {
        return Robolectric.buildActivity(type, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void filmDetailsAndPlay() throws Exception {
        var film = details(MovieDetailsActivity.class, "201");
        // The loading bar disappears once the get_vod_info answer has been shown, so the fields
        // below are filled by then.
        TestServer.await(() -> film.loadingBar.getVisibility() == View.GONE);
        assertEquals("Night Run", film.mMovieName.getText() + "");
        assertEquals("2019", film.mMovieYear.getText() + "");
        // The 3.9 rating is compared with a 0.01 tolerance.
        assertEquals(3.9f, film.mMovieRating.getRating(), 0.01f);
        film.findViewById(R.id.playButton).performClick();
        // The play address is built from streamsUrl, the account, the stream id 201 and its mp4
        // extension.
        assertEquals(AppConfig.streamsUrl() + "movie/demo/demo/201.mp4", played(shadowOf(film).getNextStartedActivity()));
    }

    @Test
    public void filmWithoutNumericRatingOrDateShowsNoStarsNoYear() throws Exception {
        var film = details(MovieDetailsActivity.class, "203");
        TestServer.await(() -> film.loadingBar.getVisibility() == View.GONE);
        assertEquals("The Quiet Field", film.mMovieName.getText() + "");
        assertEquals("", film.mMovieYear.getText() + "");
        // A rating that is not a number gives exactly 0 stars.
        assertEquals(0f, film.mMovieRating.getRating(), 0f);
    }

    @Test
    public void seriesDetailsSeasonsAndEpisode() throws Exception {
        var series = details(SeriesDetailsActivity.class, "301");
        // The wait needs both the loading bar gone and both seasons listed, because the list can
        // fill after the bar hides.
        TestServer.await(() -> series.loadingBar.getVisibility() == View.GONE && series.seasonsListView.getCount() == 2);
        // Position 1 is the second season. Its first episode, Storm Warning 1, plays from episode
        // id 1003 with the mkv extension.
        series.seasonsListView.performItemClick(null, 1, 0);
        var episodes = series.episodesListView;
        assertEquals("Storm Warning 1", ((Episode) episodes.getItemAtPosition(0)).getName());
        episodes.performItemClick(null, 0, 0);
        assertEquals(AppConfig.streamsUrl() + "series/demo/demo/1003.mkv", played(shadowOf(series).getNextStartedActivity()));
    }

    @Test
    public void unknownFilmOrSeriesShowsAMessage() throws Exception {
        // Both unknown ids must show the details_failed toast. The reset between them stops the
        // second wait from passing on the first toast.
        String message = getApplication().getString(R.string.details_failed);
        details(MovieDetailsActivity.class, "999");
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        details(SeriesDetailsActivity.class, "999");
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
