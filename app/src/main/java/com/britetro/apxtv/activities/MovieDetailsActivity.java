/*
 * Shows one movie's details and starts playback of it. onCreate binds the views and builds the API
 * service, then reads the movie id from the launching intent and queues an info request whose
 * result goes to DetailsCallback. showMovie fills the views from a MovieInfoResponse and records
 * the name, poster URL and stream file name that playStream later passes on to VodActivity.
 * Without an id extra no request is made.
 */
package com.britetro.apxtv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

import com.britetro.apxtv.R;
import com.britetro.apxtv.network.ApiClient;
import com.britetro.apxtv.network.ApiService;
import com.britetro.apxtv.response.MovieInfoResponse;
import com.britetro.apxtv.utils.ApiUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDetailsActivity extends BaseActivity {
    ImageView mMovieImage;
    TextView mMovieName;
    RatingBar mMovieRating;
    ImageView mMovieBackground;
    TextView mMovieAge, mMovieYear, mMovieGenre, mMovieDirector, mMovieCast, mMoviePlot;
    String imageUrl, streamLink, movieName;
    ConstraintLayout loadingBar;
    private ApiService apiService;

    /**
     * Hides the loading overlay first, then copies the response into the views. The year is the
     * first four characters of the release date, so "2019-05-10" shows "2019". A null or empty
     * date leaves the year view unchanged.
     */
    private void showMovie(MovieInfoResponse response){
        loadingBar.setVisibility(View.GONE);

        movieName = response.getMovieData().getName();
        mMovieName.setText(movieName);
        mMovieAge.setText(response.getInfo().getAge());
        mMovieCast.setText(response.getInfo().getCast());
        mMovieDirector.setText(response.getInfo().getDirector());
        mMovieGenre.setText(response.getInfo().getGenre());
        mMoviePlot.setText(response.getInfo().getPlot());
        String releaseDate = response.getInfo().getReleaseDate();
        if(releaseDate != null && !releaseDate.isEmpty()){
            mMovieYear.setText(releaseDate.substring(0,4));
        }

        imageUrl = response.getInfo().getMovieImage();
        // The stream file name is the stream id and container extension joined by a dot, so 123
        // and "mkv" give "123.mkv".
        streamLink = response.getMovieData().getStreamId() +"."+ response.getMovieData().getContainerExtension();
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(this).load(imageUrl).apply(options).into(mMovieImage);

        // Only the first backdrop is shown; a null or empty list leaves the background as it was.
        if (response.getInfo().getBackdropPath() != null && response.getInfo().getBackdropPath().size() > 0){
            String movieBackdrop = response.getInfo().getBackdropPath().get(0);
            Glide.with(this).load(movieBackdrop).apply(options).into(mMovieBackground);
        }

        // The rating is halved to fit the bar, so "8.4" shows 4.2. A missing or non-numeric rating
        // makes parseFloat throw, and the bar is then set to 0.
        try{
            float rating = Float.parseFloat(response.getInfo().getRating());
            mMovieRating.setRating(rating / 2);
        }catch (Exception e){
            mMovieRating.setRating(0);
        }
    }

    private void loadMovie(String movieID){
        apiService.getVodInfo(ApiUrls.getVodInfoParams(movieID))
                .enqueue(new DetailsCallback(this));
    }

    private void loadFromIntent(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            if(!bundle.containsKey("id")) return;
            loadMovie(bundle.getString("id"));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_details);
        AndroidInjection.inject(this);

        ButterKnife.bind(this);
        apiService = ApiClient.getRetrofit().create(ApiService.class);

        loadFromIntent();
    }


    public void playStream(){
        Intent intent = new Intent(MovieDetailsActivity.this, VodActivity.class);
        intent.putExtra("movie", "movie");
        intent.putExtra("name", movieName);
        intent.putExtra("image",imageUrl);
        intent.putExtra("link", streamLink);
        startActivity(intent);
    }

    /**
     * Receives the film's info asked for by loadMovie and hands it to showMovie; no info (a failed
     * request or an empty answer) shows a message.
     */
    static class DetailsCallback implements Callback<MovieInfoResponse> {
        private final MovieDetailsActivity activity;

        DetailsCallback(MovieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
            if (response.body() != null) {
                activity.showMovie(response.body());
            } else {
                onFailure(call, null);
            }
        }

        @Override
        public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
            Toast.makeText(activity, R.string.details_failed, Toast.LENGTH_LONG).show();
        }
    }

}
