/*
 * Adds headers to each outgoing request as an OkHttp interceptor. The common-parameters header is
 * always added, and an Authorization header is added only when a token is held. A new
 * RequestParamKeeper is built on every call, so the values are read fresh for each request.
 */
package com.qualelin.study.model.http.interceptor;

import com.qualelin.study.App;
import com.qualelin.study.model.http.RequestParamKeeper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        RequestParamKeeper keeper = new RequestParamKeeper(App.getInstance().getApplicationContext());

        // OkHttp rejects a null header value, so the token header is added only in the branch
        // where getToken is non-null.
        if (keeper.getToken() == null) {
            Request request = chain.request().newBuilder()
                    .addHeader("X-Sinochem-Info", keeper.getCommonParams())
                    .build();

            return chain.proceed(request);
        } else {
            Request request = chain.request().newBuilder()
                    .addHeader("X-Sinochem-Info", keeper.getCommonParams())
                    .addHeader("Authorization", keeper.getToken())
                    .build();
            return chain.proceed(request);
        }
    }
}
