/*
 * Drives MainActivity under Robolectric after logging in against the TestServer's server, and
 * checks how a timer tick refreshes the stored catalogue and how the screen shows it. setUp starts
 * the server and logs in before each test. home builds a fresh activity. tick clears two live
 * tables, fires onTimerTick and awaits the rows coming back. filled runs a tick and then opens a
 * second activity over the stored data. query reads the Room database with raw SQL after draining
 * AppDatabase.databaseWriteExecutor.
 */
package com.britetro.apxtv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.britetro.apxtv.R;
import com.britetro.apxtv.TestServer;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.utils.AppConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen behind the login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Every test starts from the logged-in state, set up on the application context rather than on
     * an activity.
     */
    @Before
    public void setUp() {
        TestServer.server();
        TestServer.login(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() drives the activity through create, start and resume, so views and observers exist
     * on return.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> query(String sql) throws Exception {
        // Blocks on an empty task submitted to the write executor, so writes queued ahead of it
        // have run before the read.
        AppDatabase.databaseWriteExecutor.submit(() -> { }).get();
        List<String> rows = new ArrayList<>();
        try (Cursor c = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                // Keeps only the first column of each row as text; the count query below yields
                // one row holding one column.
                rows.add(c.getString(0));
            }
        }
        return rows;
    }

    /** A tick as the timer gives it; the stand-in refuses the account, so it ends on the splash screen. */
    private static void tick(MainActivity a) throws Exception {
        // Emptying both tables first makes the final await see rows written by this tick, not ones
        // left from an earlier refresh.
        for (String table : new String[]{"channels", "live_categories"}) {
            AppDatabase.getInstance(a).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        a.onTimerTick(0L);
        TestServer.await(a::isFinishing);
        // The account check is refused, so the activity finishes and its next started activity is
        // SplashScreen.
        assertEquals(SplashScreen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Runs main-looper tasks that fall due within two seconds, so work the tick posted with a
        // delay happens before the tables are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refresh counts as stored once both emptied tables hold rows again.
        TestServer.await(() -> !query("SELECT id FROM channels").isEmpty() && !query("SELECT id FROM live_categories").isEmpty());
    }

    /** The home screen of a catalogue that a tick stored. */
    private static MainActivity filled() throws Exception {
        // The ticked activity has finished, so a second one is built and its rows load from the
        // filled database.
        tick(home());
        MainActivity a = home();
        // Four latest films and two latest series match the movie and series counts that
        // tickStoresTheSixListsFavoriteFirst checks.
        TestServer.await(() -> a.mLatestMoviesRV.getAdapter().getItemCount() == 4 && a.mLatestSeriesRV.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void tickStoresTheSixListsFavoriteFirst() throws Exception {
        MainActivity a = home();
        // Both LiveData objects are taken before the tick, so the assertion after it can show that
        // the tick left them without observers.
        LiveData<?> movies = a.movieViewModel.getLatest(), series = a.seriesViewModel.getLatest();
        tick(a);
        // The rows observe the reloaded lists only.
        assertFalse(movies.hasObservers() || series.hasObservers());
        // Concatenating the six counts gives one row: 5 channels, 4 live categories, 4 movies, 2
        // movie categories, 2 series and 2 series categories, in that order.
        assertEquals(List.of("5 4 4 2 2 2"), query("SELECT (SELECT COUNT(*) FROM channels) || ' ' || "
                + "(SELECT COUNT(*) FROM live_categories) || ' ' || (SELECT COUNT(*) FROM movies) || ' ' || "
                + "(SELECT COUNT(*) FROM movie_categories) || ' ' || (SELECT COUNT(*) FROM series) || ' ' || "
                + "(SELECT COUNT(*) FROM series_categories)"));
        // Ordered by position, the stored Favorite category comes first.
        assertEquals("Favorite", query("SELECT name FROM live_categories ORDER BY position").get(0));
    }

    @Test
    public void marksSurviveASecondTick() throws Exception {
        MainActivity a = home();
        tick(a);
        // Only the id is set on this Channel, and the favorite query below shows that the mark
        // lands on channel 103.
        Channel channel = new Channel();
        channel.setId(103);
        a.channelGroupViewModel.setFavorite(channel, true);
        // Locks the category with id 1.
        a.channelGroupViewModel.setLocked(new LiveCategory("1", "News", 0, false, 1), true);
        // The second tick runs on a fresh activity, and the marks set above have to be carried
        // over into the reloaded tables.
        tick(home());
        assertEquals(List.of("103"), query("SELECT id FROM channels WHERE favorite"));
        assertEquals(List.of("1"), query("SELECT id FROM live_categories WHERE locked"));
        // Channels 101 and 102 come out locked even though only category 1 was locked, so the
        // refresh locks the channels of a locked category.
        assertEquals(List.of("101", "102"), query("SELECT id FROM channels WHERE locked ORDER BY id"));
    }

    @Test
    public void refreshErrorShowsAMessage() throws Exception {
        MainActivity a = home();
        // Changing the stored password makes the refresh's account call fail. The result is a
        // toast with refresh_failed instead of a move to the splash screen.
        AppConfig.password = "changed";
        a.onTimerTick(0L);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.refresh_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsAndBannerShowTheStoredCatalogue() throws Exception {
        MainActivity a = filled();
        // The banner text and its visibility come from the account message that the tick stored.
        assertEquals("Welcome to the demo account", a.messagesTxtView.getText().toString());
        assertEquals(View.VISIBLE, a.messageLinearLayout.getVisibility());
    }

    @Test
    public void firstFilmTakesFocusAndShowsItsBackdrop() throws Exception {
        MainActivity a = filled();
        TestServer.await(() -> a.mLatestMoviesRV.getFocusedChild() != null && a.mMovieBackground.getDrawable() != null);
        // The focused child is at adapter position 0, so the first film in the latest row takes
        // focus.
        assertEquals(0, a.mLatestMoviesRV.getChildAdapterPosition(a.mLatestMoviesRV.getFocusedChild()));
    }

    @Test
    public void clicksOpenTheDetailsWithTheId() throws Exception {
        MainActivity a = filled();
        // The first film and the first series open their detail screens with ids 204 and 302,
        // passed as string extras under "id".
        a.mLatestMoviesRV.getChildAt(0).performClick();
        Intent film = shadowOf(a).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("204", film.getStringExtra("id"));
        a.mLatestSeriesRV.getChildAt(0).performClick();
        Intent series = shadowOf(a).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("302", series.getStringExtra("id"));
    }

    @Test
    public void backAsksAndNoStays() {
        MainActivity a = home();
        // Both the down and up events of back are dispatched before the confirmation dialog is
        // read.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Answering no closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.dialog_answer_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        MainActivity a = home();
        // Entries are clicked in this order, so the expected list below matches them one for one.
        int[] entries = {R.id.liveLayout, R.id.favoritesLayout, R.id.searchLayout, R.id.manageLayout,
                R.id.filmsLayout, R.id.settingsLayout};
        List<String> opened = new ArrayList<>();
        for (int entry : entries) {
            a.findViewById(entry).performClick();
            Intent intent = shadowOf(a).getNextStartedActivity();
            // getExtras() is null when the intent has no extras, which shows up as "null" in the
            // text compared.
            opened.add(intent.getComponent().getShortClassName() + " " + intent.getExtras());
        }
        // Live, favorites, search and manage all open LiveActivity and differ only by extra:
        // category -1, search or manage. Films and settings open their own screens with no extras.
        assertEquals(List.of(".activities.LiveActivity null", ".activities.LiveActivity Bundle[{category=-1}]",
                ".activities.LiveActivity Bundle[{search=true}]", ".activities.LiveActivity Bundle[{manage=true}]",
                ".activities.MoviesActivity null", ".activities.SettingsActivity null"), opened);
    }
}
