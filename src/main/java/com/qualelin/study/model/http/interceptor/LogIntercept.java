/*
 * Builds a text of the request URL followed by each header as &name=value, then forwards the
 * request unchanged as an OkHttp interceptor.
 */
package com.qualelin.study.model.http.interceptor;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogIntercept implements Interceptor {

    private static final String TAG = "REQUEST_URL---->";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        StringBuilder sb = new StringBuilder(request.url().toString());
        Headers headers = request.headers();
        for (String name : headers.names()) {
            // names() yields each header name once and get returns its last value, so a repeated
            // header appears once.
            sb.append("&").append(name).append("=").append(headers.get(name));
        }

        return chain.proceed(request);
    }
}
