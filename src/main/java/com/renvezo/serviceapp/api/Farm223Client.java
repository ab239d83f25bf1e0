/*
 * Builds the Farm223Api implementation once per instance, using Constants.isTest to choose one of
 * two base URLs. Retrofit joins the OkHttpManager client with an RxJava call adapter and a Gson
 * converter, so each interface method returns an Observable of decoded responses.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.common.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Farm223Client {

    private final Farm223Api mFarmApi;

    public Farm223Client() {
        String baseUrl = Constants.isTest ?"http://203.0.113.10:8122/porkfarm2.0/" : "http://pig-service.example/";
        this.mFarmApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpManager.getInstance())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Farm223Api.class);
    }

    public Farm223Api getApi() {
        return mFarmApi;
    }
}
