/*
 * Keeps one lazily created RetrofitClient whose Retrofit is built once. That Retrofit is rooted at
 * Api.ENTRY_URL, parses JSON with Gson and returns RxJava 2 types for the service interfaces.
 */
package com.sm.appbase.example.net;

import com.selteza.biglion.network.Api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The example's Retrofit holder, on the same server as the app.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    /**
     * A slash is appended to ENTRY_URL, because Retrofit requires a base URL that ends in "/".
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Api.ENTRY_URL + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    /**
     * Synchronized, so two threads calling this at the same time cannot each build an instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public AccountAPIService getAccountApi() {
        // Creates a new service proxy on each call; all of them share this one Retrofit's
        // settings.
        return retrofit.create(AccountAPIService.class);
    }
}
