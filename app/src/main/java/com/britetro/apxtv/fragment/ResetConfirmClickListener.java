/*
 * The reset dialog's reset button: clears the stored account, the preferences and the database,
 * then opens the splash screen as a new start.
 */
package com.britetro.apxtv.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.britetro.apxtv.activities.SplashScreen;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.utils.AppConfig;

class ResetConfirmClickListener implements View.OnClickListener {
    private final UserSettingsFragment fragment;
    private final AlertDialog dialog;

    ResetConfirmClickListener(UserSettingsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The application context is taken first because the task is about to be cleared; both the
        // database job and the new intent use it.
        Context context = fragment.requireContext().getApplicationContext();
        // commit, unlike apply, writes synchronously, so the preferences are already empty when
        // the new task starts.
        AppConfig.editor.clear().commit();
        // The in-memory account copies are not tied to the preferences, so they are cleared by
        // hand.
        AppConfig.username = "";
        AppConfig.password = "";
        // clearAllTables is not allowed on the main thread, so it runs on the write executor and
        // may still be running when the splash screen opens.
        AppDatabase.databaseWriteExecutor.execute(() -> AppDatabase.getInstance(context).clearAllTables());
        dialog.dismiss();
        Intent intent = new Intent(context, SplashScreen.class);
        // CLEAR_TASK with NEW_TASK ends every activity in the task, so Back cannot return to the
        // settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
