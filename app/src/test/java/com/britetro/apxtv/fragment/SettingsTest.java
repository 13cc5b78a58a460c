/*
 * These Robolectric tests cover SettingsActivity for a logged-in account, checking what it shows
 * and what it stores. setUp reaches TestServer and logs in before the activity is built, so every
 * test starts on a screen that already has account data. The helpers click, dialog and
 * userSettings let a test drive it like a user. A test opens the user settings panel, clicks, and
 * drains the main looper. It then asserts on the latest toast, the latest dialog, AppConfig.prefs,
 * the database or the next started activity.
 */
package com.britetro.apxtv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.apxtv.R;
import com.britetro.apxtv.TestServer;
import com.britetro.apxtv.activities.SettingsActivity;
import com.britetro.apxtv.activities.SplashScreen;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.utils.AppConfig;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen behind the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity activity;

    @Before
    public void setUp() {
        TestServer.server();
        TestServer.login(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test reads them.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Draining the main looper lets toasts, dialogs and fragment changes that the click posted
        // run before the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog() {
        // This reads only the most recently created dialog, so call it after the click that opens
        // the wanted one; with no dialog yet, getWindow() is called on null.
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    /**
     * Fires the menu item as if it were tapped, then returns the whole fragment container, so
     * lookups by id search whichever fragment that selection put there.
     */
    private View userSettings() {
        ((NavigationView) activity.findViewById(R.id.settingsNavigation)).getMenu().performIdentifierAction(R.id.userSettings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.settingsFragmentHolder);
    }

    @Test
    public void userInfoShowsTheAccount() {
        // These values must match the account that TestServer.login sets up in setUp.
        assertEquals("demo", text(R.id.user_text));
        assertEquals("Forever", text(R.id.expire_date));
        assertEquals("2020/09/13", text(R.id.create_date));
        assertEquals("no", text(R.id.is_trial));
    }

    @Test
    public void savePasswordRules() {
        View view = userSettings();
        // Each row is old password, new password and confirmation, paired by index with messages.
        // Row 0 passes every other check but fails the old-password check. Rows 1 to 4 show that
        // an empty old password passes it. Row 2 shows that three characters are too short and row
        // 4 that five are enough.
        String[][] rows = {{"x", "abcde", "abcde"}, {"", "", "abcde"}, {"", "abc", "abc"}, {"", "abcde", "abcdf"},
                {"", "abcde", "abcde"}};
        int[] messages = {R.string.old_password_error, R.string.fill_all_fields, R.string.password_length_error,
                R.string.password_match_error, R.string.saved};
        for (int i = 0; i < rows.length; i++) {
            int[] fields = {R.id.old_password, R.id.password, R.id.conform_password};
            for (int f = 0; f < 3; f++) {
                ((EditText) view.findViewById(fields[f])).setText(rows[i][f]);
            }
            click(view, R.id.save);
            // Only the newest toast is visible here, so each row must raise exactly one toast for
            // this to test that row.
            assertEquals(activity.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // Only the last row saves, so its new password is what must be stored.
        assertEquals("abcde", AppConfig.prefs.getString("user_password", ""));
    }

    @Test
    public void runAtStartUpIsStored() {
        View view = userSettings();
        click(view, R.id.run_on_start);
        // Each default is the opposite of the expected value, so a missing key fails the assertion
        // instead of passing by accident. The first click turning the option off means it starts
        // on.
        assertFalse(AppConfig.prefs.getBoolean("runOnStartUp", true));
        click(view, R.id.run_on_start);
        assertTrue(AppConfig.prefs.getBoolean("runOnStartUp", false));
    }

    @Test
    public void updateDownloadsTheApk() throws Exception {
        // The server's update check returns an APK URL only when its latest version is newer than
        // the one the app sends, so 9.9 makes an update available.
        TestServer.server().setLatestVersion("9.9");
        try {
            click(userSettings(), R.id.check_update);
            // The update check answers asynchronously, so the dialog appears only after the server
            // replies.
            TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            click(dialog(), R.id.exitYesBtn);
            assertFalse(dialog.isShowing());
            // Request 0 is the first download enqueued, the one the confirm button started.
            DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
            String url = shadowOf(request).getUri().toString();
            assertTrue(url, url.startsWith("http://127.0.0.1:" + TestServer.server().port() + "/apk/"));
        } finally {
            // The server is shared with later tests, so the offered version is restored even if an
            // assertion fails.
            TestServer.server().setLatestVersion("3.1");
        }
    }

    private int movies() throws Exception {
        // The count runs on the database executor and get() blocks for it, so it sees writes that
        // were submitted to the same executor earlier.
        return AppDatabase.databaseWriteExecutor.submit(() -> {
            try (Cursor cursor = AppDatabase.getInstance(activity).query("SELECT * FROM movies", null)) {
                return cursor.getCount();
            }
        }).get();
    }

    @Test
    public void resetClearsAndStartsAnew() throws Exception {
        // One row is inserted first so that an empty table afterwards proves the reset cleared it;
        // get() waits for the insert.
        AppDatabase.databaseWriteExecutor.submit(() -> AppDatabase.getInstance(activity).getOpenHelper()
                .getWritableDatabase().execSQL("INSERT INTO movies (id, num) VALUES (1, 1)")).get();
        click(userSettings(), R.id.reset);
        // Here the reset dialog offers reset_button at once; once a password is stored, a prompt
        // comes first, as resetAsksForThePassword shows.
        click(dialog(), R.id.reset_button);
        assertEquals(0, movies());
        assertFalse(AppConfig.prefs.contains("username"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        // The exact flag match means the splash screen opens in a new task with the old back stack
        // cleared, and no other flag is added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void resetAsksForThePassword() {
        // commit() writes synchronously, so the password is stored before the reset click reads
        // it.
        AppConfig.editor.putString("user_password", "secret").commit();
        click(userSettings(), R.id.reset);
        View asked = dialog();
        ((EditText) asked.findViewById(R.id.password)).setText("wrong");
        // After a wrong password the same dialog view is reused below, which shows that the prompt
        // stays open after a failure.
        click(asked, R.id.ok);
        assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        ((EditText) asked.findViewById(R.id.password)).setText("secret");
        click(asked, R.id.ok);
        // The latest dialog now holds reset_button, so a correct password leads on to the reset
        // confirmation.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.reset_button));
    }
}
