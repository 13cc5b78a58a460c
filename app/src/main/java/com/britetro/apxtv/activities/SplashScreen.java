/*
 * The launcher screen: it checks for an update (SplashStatusListener), logs in with the stored
 * or typed credentials (SplashCallback) and opens the home screen. SplashCallback writes the
 * refusal messages into messageTxtView and calls onLoginSucceeded or onLoginFailed.
 */
package com.britetro.apxtv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.britetro.apxtv.R;
import com.britetro.apxtv.database.AppDatabase;
import com.britetro.apxtv.database.channelgroup.ChannelGroup;
import com.britetro.apxtv.database.channelgroup.ChannelGroupViewModel;
import com.britetro.apxtv.database.movie.MovieViewModel;
import com.britetro.apxtv.database.moviecategory.MovieCategoryViewModel;
import com.britetro.apxtv.database.series.SeriesViewModel;
import com.britetro.apxtv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.apxtv.factory.ViewModelFactory;
import com.britetro.apxtv.fragment.UpdateCheckRequest;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.network.ApiService;
import com.britetro.apxtv.network.ServerDataResult;
import com.britetro.apxtv.utils.AppConfig;
import com.britetro.apxtv.utils.VolleySingleton;

import net.idik.lib.cipher.so.CipherClient;

import dagger.android.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The login form stays hidden while stored credentials exist. It appears on first run, on any
 * refusal message, or on onLoginFailed.
 */
public class SplashScreen extends BaseActivity {
    TextView messageTxtView;
    View loginForm;
    EditText usernameEdit;
    EditText passwordEdit;
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must precede any use of apiService or viewModelFactory.
        AndroidInjection.inject(this);
        messageTxtView = findViewById(R.id.messageTxtView);
        loginForm = findViewById(R.id.login_form);
        usernameEdit = findViewById(R.id.username);
        passwordEdit = findViewById(R.id.password);
        // The button always uses the typed fields, even when credentials are stored.
        findViewById(R.id.login).setOnClickListener(v -> login(usernameEdit.getText().toString(), passwordEdit.getText().toString()));
        // An empty stored username marks a first run, so the form is shown at once.
        if (AppConfig.prefs.getString("username", "").isEmpty()) {
            loginForm.setVisibility(View.VISIBLE);
        }
        // The update check posts versionParams as form fields. An error on this request goes
        // straight to login, so a failed check never blocks the login.
        VolleySingleton.getInstance(this).addToRequestQueue(new StringRequest(Request.Method.POST, CipherClient.url2(),
                new SplashStatusListener(this), error -> login()) {
            @Override
            protected Map<String, String> getParams() {
                return UpdateCheckRequest.versionParams(SplashScreen.this);
            }
        });
    }

    /** Logs in with the stored credentials, else with the typed ones. */
    void login() {
        String username = AppConfig.prefs.getString("username", "");
        // Stored credentials take precedence; the typed fields are read only when no username is
        // stored, and a missing stored password is sent as empty.
        if (username.isEmpty()) {
            login(usernameEdit.getText().toString(), passwordEdit.getText().toString());
        } else {
            login(username, AppConfig.prefs.getString("password", ""));
        }
    }

    private void login(String username, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        // The request is asynchronous; SplashCallback receives the answer on its own.
        apiService.getAccount(params).enqueue(new SplashCallback(this));
    }

    void showMessage(String message) {
        messageTxtView.setText(message);
        // Every message also reveals the form, so the user can retype credentials.
        onLoginFailed();
    }

    void onLoginSucceeded() {
        // The credentials are read back from preferences, so they must already be stored when this
        // runs.
        AppConfig.username = AppConfig.prefs.getString("username", "");
        AppConfig.password = AppConfig.prefs.getString("password", "");
        // A failed catalogue fetch reports the error's localized message through showMessage,
        // which also shows the form.
        MainActivity.fetchCatalogue(apiService)
                .subscribe(this::storeAndOpen, error -> showMessage(error.getLocalizedMessage()));
    }

    /** Stores the catalogue as MainActivity.bindData does, then opens the home screen. */
    private void storeAndOpen(ServerDataResult result) {
        model(MovieViewModel.class).insertAll(result.getVodStreams());
        model(MovieCategoryViewModel.class).insertAll(result.getVodCategories());
        model(SeriesViewModel.class).insertAll(result.getSeries());
        model(SeriesCategoryViewModel.class).insertAll(result.getSeriesCategories());
        ChannelGroupViewModel groups = model(ChannelGroupViewModel.class);
        List<LiveCategory> categories = result.getLiveCategories();
        // The added Favorite category with id "-1" goes first, at position 0. This mutates the
        // result's list, so that list must accept inserts.
        categories.add(0, new LiveCategory("-1", "Favorite", 0, false, 0));
        // The calls nest because setType changes shared state in the one view model. Channel marks
        // are requested only after the category marks have arrived and been saved.
        withGroups(groups, ChannelGroupViewModel.CATEGORY, categoryGroups -> {
            groups.saveCategories(categories, categoryGroups);
            withGroups(groups, ChannelGroupViewModel.CHANNEL, channelGroups -> {
                groups.saveChannels(result.getLiveStreams(), channelGroups);
                // Opens once the queued writes are done.
                AppDatabase.databaseWriteExecutor.execute(() -> runOnUiThread(() -> {
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes the splash screen, so leaving the home screen does not
                    // return here.
                    finish();
                }));
            });
        });
    }

    private <T extends ViewModel> T model(Class<T> type) {
        // Within this activity, the same class always yields the same view model instance.
        return ViewModelProviders.of(this, viewModelFactory).get(type);
    }

    /** Hands the kept groups of the type to then, once. */
    private void withGroups(ChannelGroupViewModel groups, int type, Observer<List<ChannelGroup>> then) {
        // The type must be set before observing, because it decides which kept groups are
        // delivered.
        groups.setType(type);
        groups.observeGroupsOnce(this, then);
    }

    void onLoginFailed() {
        loginForm.setVisibility(View.VISIBLE);
    }

    /**
     * Formats a time given in unix seconds, as the account query sends it, with the pattern:
     * "1735689600" and "yyyy/MM/dd" give "2025/01/01" (in the device's time zone).
     */
    static String formatDate(String unixSeconds, String pattern) {
        // Seconds are multiplied by 1000 because Date takes milliseconds. Long.parseLong throws
        // NumberFormatException for null or non-numeric text.
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date(Long.parseLong(unixSeconds) * 1000L));
    }
}
