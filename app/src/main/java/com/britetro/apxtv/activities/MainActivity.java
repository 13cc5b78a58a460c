/*
 * Runs the home screen: it shows horizontal rows of the latest movies and series, opens detail
 * screens for tapped items, and keeps the local catalogue refreshed from the server. onCreate
 * binds views, obtains the view models through viewModelFactory, configures the sliding pane,
 * replaces the static handlers, starts the refresh timer, loads both rows, shows any stored
 * message banner and sets remote config defaults. Each timer tick fetches remote config and server
 * config, and zips six catalogue requests into a ServerDataResult handed to ServerDataObserver.
 * bindData writes such a result through the view models and reloads the rows. The timer is
 * disposed in onPause and recreated in onResume.
 */
package com.britetro.apxtv.activities;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.britetro.apxtv.R;
import com.britetro.apxtv.adapter.MovieAdapter;
import com.britetro.apxtv.adapter.SeriesAdapter;
import com.britetro.apxtv.database.channelgroup.ChannelGroupViewModel;
import com.britetro.apxtv.database.epg.EpgViewModel;
import com.britetro.apxtv.database.movie.MovieViewModel;
import com.britetro.apxtv.database.moviecategory.MovieCategoryViewModel;
import com.britetro.apxtv.database.series.SeriesViewModel;
import com.britetro.apxtv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.apxtv.database.vod.VodViewModel;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.model.Movie;
import com.britetro.apxtv.model.Series;
import com.britetro.apxtv.network.ApiClient;
import com.britetro.apxtv.network.ApiService;
import com.britetro.apxtv.network.ServerDataResult;
import com.britetro.apxtv.response.MovieInfoResponse;
import com.britetro.apxtv.utils.ApiUrls;
import com.britetro.apxtv.utils.AppConfig;
import com.britetro.apxtv.factory.ViewModelFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjection;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements MovieAdapter.OnItemClickListener, SeriesAdapter.SeriesItemClickListener {
  /**
   * Assigned by initRemoteConfig at the end of onCreate, and read on every timer tick by
   * observeRemoteConfig.
   */
  FirebaseRemoteConfig remoteConfig;

    LinearLayout messageLinearLayout;
    TextView messagesTxtView;
    SlidingPaneLayout slidingPaneLayout;
    @Inject
    ViewModelFactory viewModelFactory;
    ScrollView scrollView;
    ImageView mMovieBackground;
    RecyclerView mLatestMoviesRV;
    RecyclerView mLatestSeriesRV;
    Guideline guideline;
    private ApiService apiService;
    private MovieAdapter movieAdapter;
    private SeriesAdapter seriesAdapter;

    VodViewModel vodViewModel;
    EpgViewModel epgViewModel;
    MovieViewModel movieViewModel;
    MovieCategoryViewModel movieCategoryViewModel;
    SeriesCategoryViewModel seriesCategoryViewModel;
    SeriesViewModel seriesViewModel;
    ChannelGroupViewModel channelGroupViewModel;

    /**
     * True from onPostResume until onPause.
     */
    private boolean isResumed;

    /**
     * Created in onCreate, disposed in onPause, and replaced in onResume only when disposed. This
     * keeps at most one timer subscription live per activity.
     */
    Disposable timerDisposable;

    /**
     * Static, so each onCreate overwrites the handlers left by any earlier MainActivity instance.
     */
    public static Handler uiHandler;
    public static Handler backgroundHandler;

    private void showLatestMovies(List<Movie> movies) {
        // Every call builds a fresh layout manager and adapter, so each emission of getLatest
        // replaces the row instead of adding to it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLatestMoviesRV.setLayoutManager(linearLayoutManager);
        mLatestMoviesRV.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(this, this);
        mLatestMoviesRV.setAdapter(movieAdapter);
        movieAdapter.setMovies(movies);
        // LatestMoviesRunnable is posted 1000 ms after the adapter receives the list.
        new Handler().postDelayed(new LatestMoviesRunnable(this), 1000);
    }

    void showMovieBackground(MovieInfoResponse movieInfoResponse) {
        RequestOptions options = new RequestOptions().centerCrop();
        // A null list and an empty list both leave the background unchanged. Otherwise only the
        // first backdrop path is loaded.
        if (movieInfoResponse.getInfo().getBackdropPath() != null) {
            if (movieInfoResponse.getInfo().getBackdropPath().size() > 0) {
                String backdropPath = movieInfoResponse.getInfo().getBackdropPath().get(0);
                Glide.with(this).load(backdropPath).apply(options).into(mMovieBackground);
            }
        }
    }

    void fetchData(String movieId) {
        // The request is asynchronous. The response is handled by VodInfoCallback and is not
        // returned here.
        apiService.getVodInfo(ApiUrls.getVodInfoParams(movieId)).enqueue(new VodInfoCallback(this));
    }

    private void showLatestSeries(List<Series> series) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLatestSeriesRV.setLayoutManager(linearLayoutManager);
        mLatestSeriesRV.setHasFixedSize(true);
        seriesAdapter = new SeriesAdapter(this, this);
        mLatestSeriesRV.setAdapter(seriesAdapter);
        seriesAdapter.setItems(series);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the series adapter, and the series id travels as a string extra named
        // id. The poster view inside the tapped item is the shared element of the transition.
        Series series = seriesAdapter.getItem(position);
        Intent i = new Intent(this, SeriesDetailsActivity.class);
        i.putExtra("id", series.getSeriesId().toString());
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(this,
                        view.findViewById(R.id.main_item_poster),
                        getString(R.string.transition));
        startActivity(i, options.toBundle());
    }

    @Override
    public void onMovieItemClick(View view, int position) {
        // Same flow for the movie row, using the stream id as the id extra.
        Movie movie = movieAdapter.getMovie(position);
        Intent i = new Intent(this, MovieDetailsActivity.class);
        i.putExtra("id", movie.getStreamId().toString());
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(this,
                        view.findViewById(R.id.main_item_poster),
                        getString(R.string.transition));
        startActivity(i, options.toBundle());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; leaving goes through the
        // exit dialog.
        showExitDialog();
    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    final void navigateToSplash() {
        // finish() removes this screen, so Back from the splash screen does not return here.
        startActivity(new Intent(this, SplashScreen.class));
        finish();
    }

    void bindData(ServerDataResult result) {
        // Categories go first, with the Favorite entry prepended. A ServerDataRunnable for the
        // same result runs one second later. The four inserts follow, and then both rows are
        // reloaded.
        setupCategories(result.getLiveCategories());
        Handler handler = new Handler();
        handler.postDelayed(new ServerDataRunnable(this, result), 1000);
        movieViewModel.insertAll(result.getVodStreams());
        movieCategoryViewModel.insertAll(result.getVodCategories());
        seriesViewModel.insertAll(result.getSeries());
        seriesCategoryViewModel.insertAll(result.getSeriesCategories());
        loadLatestMovies();
        loadLatestSeries();
    }

    /**
     * Every tick, whatever its count, issues the same remote config, server config and catalogue
     * requests.
     */
    public void onTimerTick(Long tick) {
        observeRemoteConfig();
        fetchServerConfig();
        fetchCatalogue(apiService).subscribe(new ServerDataObserver(this));
    }

    /** The catalogue for the home screen's refresh and for the splash screen after the login. */
    static Observable<ServerDataResult> fetchCatalogue(ApiService apiService) {
        // All six catalogue requests are combined into one result
        return Observable.zip(apiService.getLiveStreams(ApiUrls.getAuthParamsWithAction("get_live_streams")),
                apiService.getLiveCategories(ApiUrls.getAuthParamsWithAction("get_live_categories")),
                apiService.getVodStreams(ApiUrls.getAuthParamsWithAction("get_vod_streams")),
                apiService.getVodCategories(ApiUrls.getAuthParamsWithAction("get_vod_categories")),
                apiService.getSeries(ApiUrls.getAuthParamsWithAction("get_series")),
                apiService.getSeriesCategories(ApiUrls.getAuthParamsWithAction("get_series_categories")),
                ServerDataResult::new)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    private void setupCategories(List<LiveCategory> categories) {
        // Mutates the caller's list: a Favorite entry with id -1 is inserted at index 0. The list
        // must therefore accept additions, and a repeated call with the same list adds a second
        // Favorite.
        categories.add(0, new LiveCategory("-1", "Favorite", 0, false, 0 ));
        // setupCategories passes CATEGORY and loadLiveChannels passes CHANNEL to the same
        // channelGroupViewModel before reading getGroups.
        channelGroupViewModel.setType(ChannelGroupViewModel.CATEGORY);
        channelGroupViewModel.observeGroupsOnce(this, new CategoryGroupsObserver(this, categories));
    }

    final void loadLiveChannels(List<Channel> channels) {
        channelGroupViewModel.setType(ChannelGroupViewModel.CHANNEL);
        channelGroupViewModel.observeGroupsOnce(this, new ChannelGroupsObserver(this, channels));
    }

    private void onTimerError(Throwable throwable) {
        Toast.makeText(this, "OnError in Observable Timer", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing here is what lets onResume detect that a new timer is needed.
        timerDisposable.dispose();
        isResumed = false;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        isResumed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer from onCreate is still live at the first onResume, so it keeps its 30-minute
        // first delay. After a pause, the new timer first fires at 10000 ms (10 s) and then every
        // 600000 ms (10 min).
        if (timerDisposable.isDisposed()) {
            timerDisposable = Observable.interval(10000L, 600000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, this::onTimerError);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        // apiService and the view models are set before startPeriodicRefresh and the row loads
        // that use them.
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        vodViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        epgViewModel = ViewModelProviders.of(this, viewModelFactory).get(EpgViewModel.class);
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        movieCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieCategoryViewModel.class);
        seriesCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCategoryViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        channelGroupViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelGroupViewModel.class);
        slidingPaneLayout = findViewById(R.id.sliding_pane_layout);
        slidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        slidingPaneLayout.setPanelSlideListener(new MenuPanelSlideListener(this));
        backgroundHandler = new MainBackgroundHandler(this);
        uiHandler = new MainUiHandler(this);

        // initRemoteConfig runs last. Ticks reach remoteConfig only after the first delay set in
        // startPeriodicRefresh, well after onCreate returns.
        startPeriodicRefresh();
        loadLatestMovies();
        loadLatestSeries();
        showMessageBanner();
        initRemoteConfig();

    }

    private void startPeriodicRefresh() {
        // First tick after 30*60*1000 = 1800000 ms (30 min), then every 10*60*1000 = 600000 ms (10
        // min).
        timerDisposable = Observable.interval(30 * 60 * 1000L, 10 * 60 * 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, this::onTimerError);
    }

    final void loadAllMovies() {
        movieViewModel.loadAll();
        movieViewModel.getAll().observe(this, new MoviesObserver(this));
    }

    private void loadLatestMovies() {
        // The row leaves the list it observed before, which the reload replaces.
        if (movieViewModel.getLatest() != null) {
            movieViewModel.getLatest().removeObservers(this);
        }
        movieViewModel.loadLatest();
        // Each value from getLatest goes to showLatestMovies, which rebuilds the row.
        movieViewModel.getLatest().observe(this, this::showLatestMovies);

    }

    private void loadLatestSeries() {
        if (seriesViewModel.getLatest() != null) {
            seriesViewModel.getLatest().removeObservers(this);
        }
        seriesViewModel.loadLatest();
        seriesViewModel.getLatest().observe(this, this::showLatestSeries);
    }

    final void showExitDialog() {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        // Reuses the alert_dialog_layout that SplashStatusListener fills, with exit texts in place
        // of upgrade texts.
        View exitLayout = getLayoutInflater().inflate(R.layout.alert_dialog_layout, null);
        Button confirmbtn = exitLayout.findViewById(R.id.dialog_answer_yes);
        Button cancelbtn = exitLayout.findViewById(R.id.dialog_answer_no);
        TextView titleTextView = exitLayout.findViewById(R.id.dialog_title);
        TextView messageTextView = exitLayout.findViewById(R.id.dialog_message);
        confirmbtn.setText(getResources().getString(R.string.yes));
        messageTextView.setText(getResources().getString(R.string.leave));
        titleTextView.setText(getResources().getString(R.string.exit));
        exitDialog.setView(exitLayout);
        AlertDialog alertDialog = exitDialog.create();
        alertDialog.show();
        // Listeners are attached after show() and receive this dialog instance.
        confirmbtn.setOnClickListener(new ExitConfirmClickListener(this, alertDialog));
        cancelbtn.setOnClickListener(new ExitCancelClickListener(this, alertDialog));
    }

    final void showMessageBanner() {
        // Any exception, for instance from a null AppConfig.prefs, is caught and
        // ignored, and the banner is left as it was.
        try {
            String message = AppConfig.prefs.getString("message", "");
            // An absent or empty message leaves the banner's visibility untouched.
            if (message.length() != 0) {
                messageLinearLayout.setVisibility(View.VISIBLE);
                messagesTxtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // -1 repeats the marquee without end. setSelected(true) below starts the scroll,
                // since a marquee runs only on a selected or focused view.
                messagesTxtView.setMarqueeRepeatLimit(-1);
                messagesTxtView.setText(AppConfig.prefs.getString("message", ""));
                messagesTxtView.setSelected(true);
                messagesTxtView.setSingleLine(true);
            }
        } catch (Exception ignored) {

        }
    }

    private void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults come from the XML resource remote_config_defaults.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    private void observeRemoteConfig() {
        remoteConfig.fetch().addOnCompleteListener(this, new RemoteConfigCompleteListener(this));
    }

    private void fetchServerConfig() {
        // Asynchronous; ServerConfigCallback handles the reply.
        apiService.getServerConfig(ApiUrls.getAuthParams()).enqueue(new ServerConfigCallback(this));
    }

    /**
     * Posted one second after the latest films reach their row.
     */
    static class LatestMoviesRunnable implements Runnable {
        private final MainActivity activity;

        LatestMoviesRunnable(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Focus on the first film; its focus listener asks for the film's backdrop.
            RecyclerView.ViewHolder first = activity.mLatestMoviesRV.findViewHolderForAdapterPosition(0);
            if (first != null) {
                first.itemView.requestFocus();
            }
        }
    }
}
