/*
 * The provider's player API. Every query goes to player_api.php with the parameters ApiUrls builds
 * (username, password, and the action with its ids); the catalogue lists come as RxJava Observables
 * so that MainActivity can zip them, the rest as Retrofit Calls.
 */
package com.britetro.apxtv.network;

import com.britetro.apxtv.api.AccountResponse;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.model.Movie;
import com.britetro.apxtv.model.MovieCategory;
import com.britetro.apxtv.model.Series;
import com.britetro.apxtv.model.SeriesCategory;
import com.britetro.apxtv.response.EpgResponse;
import com.britetro.apxtv.response.MovieInfoResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {
    @GET("player_api.php")
    Call<AccountResponse> getAccount(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Call<AccountResponse> getServerConfig(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Call<MovieInfoResponse> getVodInfo(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Call<EpgResponse> getShortEpg(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Observable<List<Channel>> getLiveStreams(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Observable<List<LiveCategory>> getLiveCategories(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Observable<List<Movie>> getVodStreams(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Observable<List<MovieCategory>> getVodCategories(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Observable<List<Series>> getSeries(@QueryMap Map<String, String> params);

    @GET("player_api.php")
    Observable<List<SeriesCategory>> getSeriesCategories(@QueryMap Map<String, String> params);
}
