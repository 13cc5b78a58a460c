/*
 * Builds one Retrofit instance the first time getRetrofit is called and returns that same object
 * on every later call. Responses are converted with a Gson instance configured with StringAdapter
 * for the String type, and calls can return RxJava 2 types.
 */
package com.britetro.apxtv.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.britetro.apxtv.utils.AppConfig;
import com.britetro.apxtv.utils.StringAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Null until the first getRetrofit; later calls return it unchanged and skip all
     * configuration.
     */
    private static Retrofit retrofit = null;
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    /**
     * Level.BODY makes OkHttp's logging interceptor log request and response bodies as well as
     * their headers.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);


    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Adds the logging interceptor and 30-second connect, read and write timeouts to the
            // shared static builder.
            clientBuilder.addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
            ;

            GsonBuilder gsonBuilder = new GsonBuilder();
            // StringAdapter is handed to the Gson builder keyed by String.class; the gson built
            // from these settings is what GsonConverterFactory uses.
            gsonBuilder.registerTypeAdapter(String.class, new StringAdapter());
            gsonBuilder.serializeNulls();
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();


            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.apiUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
