/*
 * Runs LiveActivity under Robolectric over a catalogue that setUp fetches from the TestServer's
 * server through Retrofit and stores with ChannelGroupViewModel, with a Favorite category put
 * first. open builds the activity with one boolean extra and awaits a non-empty channel list.
 * names, longClick and answer read the lists, fire long-click listeners directly and fill the
 * password dialogs. The tests cover playback with EPG, the new-password rules, locks, favourites
 * and order that outlast a reopened activity, search across categories, and the tracks dialog.
 */
package com.britetro.apxtv.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.britetro.apxtv.R;
import com.britetro.apxtv.TestServer;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.database.channelgroup.ChannelGroupViewModel;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.network.ApiClient;
import com.britetro.apxtv.network.ApiService;
import com.britetro.apxtv.utils.ApiUrls;
import com.britetro.apxtv.utils.AppConfig;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live TV behind the login, on the stand-in's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so marksSurviveReopening can pause, stop and destroy the first activity before opening
     * a second one.
     */
    private ActivityController<LiveActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestServer.server();
        TestServer.login(app);
        AppDatabase db = AppDatabase.getInstance(app);
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        // blockingFirst makes each Retrofit call synchronous, so the catalogue is stored before
        // any activity opens.
        List<LiveCategory> categories = api.getLiveCategories(ApiUrls.getAuthParamsWithAction("get_live_categories")).blockingFirst();
        // Favorite, with id -1, is inserted at index 0, so it takes the first position in the
        // category list.
        categories.add(0, new LiveCategory("-1", "Favorite", 0, false, 0));
        ChannelGroupViewModel groups = new ChannelGroupViewModel(db.channelGroupDao());
        // Empty lists are passed as the saved groups, so the catalogue starts with nothing locked
        // or marked.
        groups.saveCategories(categories, new ArrayList<>());
        groups.saveChannels(api.getLiveStreams(ApiUrls.getAuthParamsWithAction("get_live_streams")).blockingFirst(), new ArrayList<>());
    }

    private LiveActivity open(String extra) throws Exception {
        // The extra's name selects the screen's mode; the tests use "manage" and "search".
        controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent(app, LiveActivity.class).putExtra(extra, true)).setup();
        LiveActivity activity = controller.get();
        // Returns once the channel list has items, so tests can click positions at once.
        TestServer.await(() -> activity.channelsRV.getCount() > 0);
        return activity;
    }

    /**
     * Builds "Name;" for each item, e.g. "News One;World News;". Items that are neither Channel
     * nor LiveCategory would fail the cast.
     */
    private static String names(ListView list) {
        String names = "";
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            names += (item instanceof Channel ? ((Channel) item).getName() : ((LiveCategory) item).getName()) + ";";
        }
        return names;
    }

    private static void longClick(ListView list, int position) {
        // Calls the listener directly with a null view and id 0, so only the position matters to
        // the handler.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    }

    /**
     * Fills the EditTexts that share the OK button's parent in child order, so texts[i] goes into
     * the i-th child, then presses OK.
     */
    private static AlertDialog answer(String... texts) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View ok = dialog.findViewById(R.id.ok);
        for (int i = 0; i < texts.length; i++) {
            ((EditText) ((ViewGroup) ok.getParent()).getChildAt(i)).setText(texts[i]);
        }
        ok.performClick();
        return dialog;
    }

    @Test
    public void playsAChannelWithItsEpg() throws Exception {
        LiveActivity activity = open("");
        assertEquals("Favorite;News;Sports;Kids;", names(activity.packagesRV));
        assertEquals("News One;World News;", names(activity.channelsRV));
        // Clicking position 0 plays News One, whose URL is the apxtv.streams property followed by
        // live/demo/demo/101.ts.
        activity.channelsRV.performItemClick(null, 0, 0);
        assertEquals(System.getProperty("apxtv.streams") + "live/demo/demo/101.ts",
                activity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Channel number, name and group are joined with spaces into "1 News One News".
        assertEquals("1 News One News", activity.mChannelNumber.getText() + " " + activity.mChannelName.getText()
                + " " + activity.mChannelGroup.getText());
        TestServer.await(() -> (activity.epgTitle.getText() + "|" + activity.epgDescription.getText())
                .equals("Morning Briefing|The headlines of the day."));
        // The product is positive only when both the start and end texts are non-empty.
        assertTrue(activity.epgStart.length() * activity.epgEnd.length() > 0);
    }

    @Test
    public void newPasswordRules() throws Exception {
        LiveActivity activity = open("");
        // With no user_password stored yet, long-clicking category 2 (Sports) asks for a new
        // password.
        longClick(activity.packagesRV, 2);
        // Each row holds password, confirmation and the suffix of the new_password_ string
        // resource expected as a toast: empty, too short at four characters, mismatched, then
        // stored.
        String[][] table = {{"", "", "empty"}, {"abcd", "abcd", "short"}, {"abcde", "abcdf", "differs"},
                {"abcde", "abcde", "stored"}};
        for (String[] row : table) {
            AlertDialog dialog = answer(row[0], row[1]);
            int text = app.getResources().getIdentifier("new_password_" + row[2], "string", app.getPackageName());
            assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
            // Only the last row, which stores the password, closes the dialog; after the others it
            // stays open.
            assertEquals(row == table[3], !dialog.isShowing());
        }
        assertEquals("abcde", AppConfig.prefs.getString("user_password", ""));
        // Once the password is stored, the long-clicked category is locked.
        TestServer.await(() -> ((LiveCategory) activity.packagesRV.getItemAtPosition(2)).isLocked());
    }

    @Test
    public void marksSurviveReopening() throws Exception {
        // With a password already stored, the long-clicks below mark and lock without asking for a
        // new one.
        AppConfig.editor.putString("user_password", "secret").commit();
        LiveActivity activity = open("manage");
        activity.packagesRV.performItemClick(null, 2, 0);
        TestServer.await(() -> names(activity.channelsRV).equals("Sport Arena;Sport Extra;"));
        // In manage mode, long-clicking Sport Extra makes it a favourite and long-clicking Sports
        // locks it. CHANNEL_UP on the selected Kids row moves it up one place, and returning true
        // shows the key was handled.
        longClick(activity.channelsRV, 1);
        longClick(activity.packagesRV, 2);
        activity.packagesRV.setSelection(3);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP)));
        // The activity is destroyed, and the write executor is drained so the marks and order are
        // saved before reopening.
        controller.pause().stop().destroy();
        AppDatabase.databaseWriteExecutor.submit(() -> { }).get();

        LiveActivity again = open("");
        // Kids now sits ahead of Sports, so the order outlasted the new activity.
        assertEquals("Favorite;News;Kids;Sports;", names(again.packagesRV));
        again.packagesRV.performItemClick(null, 0, 0);
        TestServer.await(() -> names(again.channelsRV).equals("Sport Extra;"));
        // Sport Extra belongs to the locked Sports category, so playing it from Favorite asks for
        // the password. The wrong one toasts and plays nothing, and "secret" plays 104.
        again.channelsRV.performItemClick(null, 0, 0);
        answer("wrong");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(again.player.getCurrentMediaItem());
        answer("secret");
        assertTrue(again.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/104.ts"));
        // Position 3 is now Sports. A wrong password keeps the Favorite list shown, while "secret"
        // opens the category and its first channel plays 103.
        again.packagesRV.performItemClick(null, 3, 0);
        answer("wrong");
        assertEquals("Sport Extra;", names(again.channelsRV));
        answer("secret");
        TestServer.await(() -> names(again.channelsRV).equals("Sport Arena;Sport Extra;"));
        again.channelsRV.performItemClick(null, 0, 0);
        assertTrue(again.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/103.ts"));
    }

    private static void search(String text) {
        // The search dialog's view is its EditText. After the positive button is pressed, the main
        // looper is idled so the search runs.
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(search).getView()).setText(text);
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFindsChannelsOfEveryCategory() throws Exception {
        LiveActivity activity = open("search");
        // "arena" finds Sport Arena of the Sports category even though the screen opened on
        // another list.
        search("arena");
        TestServer.await(() -> names(activity.channelsRV).equals("Sport Arena;"));
        assertEquals("arena", activity.search_key.getText().toString());
        activity.channelsRV.performItemClick(null, 0, 0);
        assertTrue(activity.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/103.ts"));

        Button button = activity.findViewById(R.id.search_button);
        // After a search the button reads search_hint again, while search_key keeps the typed
        // text.
        assertEquals(app.getString(R.string.search_hint), button.getText().toString());
        button.performClick();
        search("");
        TestServer.await(() -> names(activity.channelsRV).equals("News One;World News;"));
    }

    @Test
    public void tracksDialogOnlyWithTracks() throws Exception {
        LiveActivity activity = open("");
        // Before any tracks are known, the button only toasts live_no_tracks.
        activity.selectTracksButton.performClick();
        assertEquals(app.getString(R.string.live_no_tracks), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // Selects tracks for one audio group with a MediaCodecAudioRenderer and activates the
        // result, so the selector holds mapped info with an audio track.
        TrackGroup audio = new TrackGroup(new Format.Builder().setSampleMimeType("audio/mp4a-latm").build());
        activity.trackSelector.onSelectionActivated(activity.trackSelector.selectTracks(new RendererCapabilities[]{
                new MediaCodecAudioRenderer(app, MediaCodecSelector.DEFAULT)}, new TrackGroupArray(audio),
                new MediaSource.MediaPeriodId("p"), Timeline.EMPTY).info);
        activity.selectTracksButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's pager now exists, and its first page is titled Audio.
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.track_selection_dialog_view_pager);
        assertEquals("Audio", pager.getAdapter().getPageTitle(0));
    }
}
