/*
 * Exercises SplashScreen and its SplashCallback under Robolectric against the IptvServer from
 * TestServer. start builds the screen and awaits a message or a showing dialog, and assertRefused
 * checks the message text and that the login form is visible. accountAnswers turns JSON strings
 * into AccountResponse with the app's Retrofit converter and hands them straight to the callback.
 * It checks either the refusal message or, for active accounts, the stored preferences and
 * catalogue. Other tests cover the upgrade dialog, an altered update check and BootReceiver.
 */
package com.britetro.apxtv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.britetro.apxtv.R;
import com.britetro.apxtv.TestServer;
import com.britetro.apxtv.api.AccountResponse;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.network.ApiClient;
import com.britetro.apxtv.stub.IptvServer;
import com.britetro.apxtv.utils.AppConfig;
import com.britetro.apxtv.utils.BootReceiver;

import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken per test instance through TestServer.server(), so upgradeDialog can change the version
     * it reports.
     */
    private final IptvServer server = TestServer.server();

    private static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null once the latest dialog has been dismissed, so callers test for a dialog that
        // is still showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static SplashScreen start() throws Exception {
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // start returns on whichever comes first, a message or a showing dialog, since an upgrade
        // prompt holds back the login.
        TestServer.await(() -> screen.messageTxtView.length() > 0 || dialog() != null);
        return screen;
    }

    private void assertRefused(SplashScreen screen, int message) {
        assertEquals(app.getString(message), screen.messageTxtView.getText().toString());
        assertEquals(View.VISIBLE, screen.loginForm.getVisibility());
    }

    @Test
    public void startAndTypedLogin() throws Exception {
        SplashScreen screen = start();
        // Without TestServer.login the saved account is refused, and typed credentials "me" and
        // "pw" are refused as well.
        assertRefused(screen, R.string.account_auth_failed);
        // The message is cleared so the await below sees the text the new login attempt sets.
        screen.messageTxtView.setText("");
        screen.usernameEdit.setText("me");
        screen.passwordEdit.setText("pw");
        screen.findViewById(R.id.login).performClick();
        TestServer.await(() -> screen.messageTxtView.length() > 0);
        assertRefused(screen, R.string.account_auth_failed);
    }

    /**
     * AUTH and ACTIVE are left open, and each answer closes the braces. The literal "null" yields
     * a null body, reported as no_response. An empty exp_date is stored as "Forever" with no
     * exp_date_long.
     */
    private static final String AUTH = "{'user_info':{'auth':1,", ACTIVE = AUTH
            + "'status':'Active','username':'demo','password':'demo','message':'Hi','created_at':'1600000000',";
    /** Answer; its message, or the stored exp_date, exp_date_long, is_trial. */
    private static final String[][] ANSWERS = {
            {"null", "no_response"},
            {"{'user_info':{'auth':0}}", "account_auth_failed"},
            {AUTH + "'status':'Expired'}}", "account_expired"},
            {AUTH + "'status':'Disabled'}}", "account_disabled"},
            {AUTH + "'status':'Banned'}}", "account_banned"},
            {ACTIVE + "'exp_date':'','is_trial':'0'}}", null, "Forever", null, "no"},
            {ACTIVE + "'exp_date':'1735689600','is_trial':'1'}}", null, SplashScreen.formatDate("1735689600", "yyyy/MM/dd"), "1735689600", "yes"},
    };

    @Test
    public void accountAnswers() throws Exception {
        // Each answer gets a fresh screen with its message cleared and form hidden, so
        // assertRefused proves the callback set them again.
        for (String[] answer : ANSWERS) {
            SplashScreen screen = start();
            screen.messageTxtView.setText("");
            screen.loginForm.setVisibility(View.GONE);
            AccountResponse body = ApiClient.getRetrofit().<AccountResponse>responseBodyConverter(AccountResponse.class,
                    new Annotation[0]).convert(ResponseBody.create(null, answer[0]));
            // The callback is given a null call, since it is driven directly without a request.
            new SplashCallback(screen).onResponse(null, Response.success(body));
            if (answer[1] != null) {
                assertRefused(screen, app.getResources().getIdentifier(answer[1], "string", app.getPackageName()));
                continue;
            }
            // Active accounts finish the splash screen and start MainActivity after storing the
            // expiry and trial preferences.
            TestServer.await(screen::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals(answer[2], AppConfig.prefs.getString("exp_date", null));
            assertEquals(answer[3], AppConfig.prefs.getString("exp_date_long", null));
            assertEquals(answer[4], AppConfig.prefs.getString("is_trial", null));
            // Runs on the write executor behind pending writes. "4Favorite5" joins 4 movies,
            // Favorite as the first category by position, and 5 channels.
            Cursor stored = AppDatabase.databaseWriteExecutor.submit(() -> AppDatabase.getInstance(app).query("SELECT (SELECT COUNT(*) FROM movies)"
                    + " || (SELECT name FROM live_categories ORDER BY position) || (SELECT COUNT(*) FROM channels)", null)).get();
            stored.moveToFirst();
            assertEquals("4Favorite5", stored.getString(0));
            stored.close();
        }
        SplashScreen screen = start();
        screen.loginForm.setVisibility(View.GONE);
        // A timeout reported through onFailure shows no_response and brings the login form back.
        new SplashCallback(screen).onFailure(null, new SocketTimeoutException());
        assertRefused(screen, R.string.no_response);
    }

    @Test
    public void upgradeDialog() throws Exception {
        // Reporting 9.9 makes start show the upgrade dialog. The finally block restores 3.1 so
        // later tests start without it.
        server.setLatestVersion("9.9");
        try {
            SplashScreen screen = start();
            // Yes enqueues a DownloadManager request for the server's apk path named after the new
            // version.
            dialog().findViewById(R.id.dialog_answer_yes).performClick();
            DownloadManager downloads = screen.getSystemService(DownloadManager.class);
            assertEquals("http://127.0.0.1:" + server.port() + "/apk/apxtv-9.9.apk",
                    shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
            SplashScreen next = start();
            // No dismisses the dialog and the screen goes on to log in, which the saved account
            // fails.
            dialog().findViewById(R.id.dialog_answer_no).performClick();
            assertNull(dialog());
            TestServer.await(() -> next.messageTxtView.length() > 0);
            assertRefused(next, R.string.account_auth_failed);
        } finally {
            server.setLatestVersion("3.1");
        }
    }

    @Test
    public void failedCheckLogsIn() throws Exception {
        // setProperty returns the old value, which is put back in finally. With the property
        // altered, start still reaches the login refusal.
        String check = System.setProperty("apxtv.update", System.getProperty("apxtv.update") + "x");
        try {
            assertRefused(start(), R.string.account_auth_failed);
        } finally {
            System.setProperty("apxtv.update", check);
        }
    }

    @Test
    public void bootReceiver() {
        // When runOnStartUp is true the boot broadcast starts SplashScreen; when false, nothing is
        // started and getNextStartedActivity gives null.
        for (boolean run : new boolean[]{true, false}) {
            AppConfig.editor.putBoolean("runOnStartUp", run).commit();
            new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(run ? SplashScreen.class.getName() : null, started == null ? null : started.getComponent().getClassName());
        }
    }
}
