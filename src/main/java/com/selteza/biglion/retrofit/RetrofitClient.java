/*
 * Creates one Retrofit instance lazily behind a synchronized getInstance, on an OkHttp client.
 * That client's interceptor reads the token from SPUtils on every request, so a login or logout
 * takes effect on the next call without rebuilding the client. getApi and getFileApiService each
 * create a service proxy from the shared instance.
 */
package com.selteza.biglion.retrofit;

import android.text.TextUtils;

import com.selteza.biglion.App;
import com.selteza.biglion.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit once on the app server and hands out its services. Like JsonCallback does for
 * OkGo, every request carries the stored token in the "user" header.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = SPUtils.getToken(App.getInstance());
                    // With no stored token the header is left off rather than sent blank.
                    if (!TextUtils.isEmpty(token)) {
                        request.header("user", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Retrofit requires a base URL that ends in a slash, so one is appended to the entry URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(com.selteza.biglion.network.Api.ENTRY_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getApi() {
        return retrofit.create(Api.class);
    }

    public FileApi getFileApiService() {
        return retrofit.create(FileApi.class);
    }
}
