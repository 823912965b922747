/*
 * Creates one shared Retrofit instance on the first getInstance call and hands out service proxies
 * from it. The OkHttp client underneath uses the same timeout for connect, read and write, keeps a
 * disk cache in the "http" folder of the app cache, and runs HeaderInterceptor before LogIntercept
 * on every request. The base URL is read once, when the instance is built.
 */
package com.qualelin.study.model.http;

import com.qualelin.study.App;
import com.qualelin.study.model.http.common.ApiConstant;
import com.qualelin.study.model.http.interceptor.HeaderInterceptor;
import com.qualelin.study.model.http.interceptor.LogIntercept;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: Gson bodies, RxJava 1 Observables, the common headers and the
 * timeouts and cache size of ApiConstant.
 */
public class ApiRequestHelper {

    /**
     * System property with another base URL (ending in "/"), e.g. a server on this machine;
     * ApiConstant.BASE_URL when it is not set.
     */
    public static final String BASE_URL_PROPERTY = "study.api.baseUrl";

    private static ApiRequestHelper sInstance;

    private final Retrofit mRetrofit;

    private ApiRequestHelper() {
        // DEFAULT_TIMEOUT is read as milliseconds for all three timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(ApiConstant.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(ApiConstant.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(ApiConstant.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .cache(new Cache(new File(App.getInstance().getCacheDir(), "http"), ApiConstant.CACHE_MAX_SIZE))
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new LogIntercept())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, ApiConstant.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized ApiRequestHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ApiRequestHelper();
        }
        return sInstance;
    }

    public <T> T createService(Class<T> service) {
        // Each call makes a new proxy, but all proxies share the one client, cache and
        // interceptors.
        return mRetrofit.create(service);
    }
}
