/*
 * Launches the splash screen against the local test server and prints what it shows, for a reader
 * to inspect; it asserts nothing. start waits for a message, a dialog or 15 seconds, then print
 * walks the visible view tree and writes each TextView's text and hint. The output ends with any
 * dialog's contents and the latest toast.
 */
package com.britetro.apxtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britetro.apxtv.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The README's start (not in the suite): what the launcher shows against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        // Calling server() here starts the server and sets the address properties before the
        // activity is built, so the splash screen's requests reach it.
        System.out.println("stand-in: 127.0.0.1:" + TestServer.server().port());
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TextView message = screen.findViewById(R.id.messageTxtView);
        // The loop stops at whichever comes first: 15 s elapsed, the message view holding any
        // text, or a dialog appearing. Each pass runs the main looper and then sleeps 50 ms.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                && message.length() == 0 && ShadowDialog.getLatestDialog() == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("screen:");
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * A hidden ViewGroup falls through both branches, so its whole subtree is skipped. An EditText
     * counts as a TextView and is printed with its hint.
     */
    private static void print(View view) {
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null ? " [hint: " + text.getHint() + "]" : ""));
        }
    }
}
