/*
 * Builds a Retrofit implementation of HttpAppApi on the shared OkHttpClient, with RxJava call
 * adapting and Gson conversion. The base address is chosen from Constants.isTest once, when the
 * client is constructed.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.common.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpAppClient {
    private final HttpAppApi mHttpAppApi;

    public HttpAppClient() {
        mHttpAppApi = new Retrofit.Builder().baseUrl(Constants.isTest ? "http://203.0.113.10:8122/porkfarm2.0/" : "http://api.example/")
                .client(OkHttpManager.getInstance())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpAppApi.class);
    }

    public HttpAppApi getApi() {
        return mHttpAppApi;
    }
}
