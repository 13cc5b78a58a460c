package com.britetro.apxtv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.stub.IptvServer;
import com.britetro.apxtv.utils.AppConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The tests' shared setup: the stand-in IPTV server, started once on a free port with the three
 * server addresses pointed at it, and the account values a login stores (the stand-in refuses
 * every account query, so screens behind the login start from these).
 */
public final class TestServer {
    private static IptvServer server;

    private TestServer() {
    }

    public static synchronized IptvServer server() {
        if (server == null) {
            try {
                server = IptvServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            String address = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("apxtv.api", address);
            System.setProperty("apxtv.streams", address);
            System.setProperty("apxtv.update", address + "update.php");
        }
        return server;
    }

    /**
     * Writes what SplashCallback's Active branch writes, for an account without expiry date, on
     * an empty database (the app's one database outlives each test's application).
     */
    public static void login(Context context) {
        AppDatabase database = AppDatabase.getInstance(context);
        try {
            AppDatabase.databaseWriteExecutor.submit(database::clearAllTables).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AppConfig.init(context);
        AppConfig.editor.putString("status", "Active");
        AppConfig.editor.putString("username", "demo");
        AppConfig.editor.putString("password", "demo");
        AppConfig.editor.putString("message", "Welcome to the demo account");
        AppConfig.editor.putString("exp_date", "Forever");
        AppConfig.editor.putString("created_at", "2020/09/13");
        AppConfig.editor.putString("created_at_long", "1600000000");
        AppConfig.editor.putString("is_trial", "no");
        AppConfig.editor.commit();
        AppConfig.username = "demo";
        AppConfig.password = "demo";
    }

    /**
     * Waits, for up to 10 s, until done holds: the queued database writes finish and the main
     * looper runs, its clock moving on too.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            AppDatabase.databaseWriteExecutor.submit(() -> { }).get();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.call());
    }
}
