/*
 * Builds one OkHttpClient on first use, under the class lock, with fixed timeouts and an
 * interceptor that can redirect every request. The redirect target is read from a system property
 * on each call, so it can change while the app runs. toServer applies the same rewrite to page
 * addresses that do not go through Retrofit.
 */
package com.renvezo.serviceapp.api;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 所有 Retrofit 客户端共用的 OkHttpClient。
 * 设置了系统属性 serviceapp.server（如 "http://127.0.0.1:8123"）时，每个请求的 scheme/host/port 改为它，路径不变；
 * 每次请求时读取，未设置时用代码里的地址。
 */
public class OkHttpManager {
    private static final String SERVER_PROPERTY = "serviceapp.server";

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getInstance() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        HttpUrl server = server();
                        return chain.proceed(server == null ? chain.request() : chain.request().newBuilder()
                                .url(toServer(chain.request().url(), server)).build());
                    })
                    .build();
        }
        return sClient;
    }

    /**
     * 网页地址同样改到 serviceapp.server；未设置时原样返回。
     */
    public static String toServer(String url) {
        HttpUrl server = server();
        HttpUrl httpUrl = HttpUrl.parse(url);
        return server == null || httpUrl == null ? url : toServer(httpUrl, server).toString();
    }

    private static HttpUrl toServer(HttpUrl url, HttpUrl server) {
        // Only scheme, host and port come from the server value; path, query and fragment stay as
        // they were, so a request for /porkfarm2.0/x keeps that path on the new host and port.
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    private static HttpUrl server() {
        String value = System.getProperty(SERVER_PROPERTY);
        // A value that HttpUrl.parse rejects also yields null, so a malformed property leaves
        // requests unchanged.
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }
}
