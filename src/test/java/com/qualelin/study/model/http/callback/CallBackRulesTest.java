/*
 * Feeds retrofit Response objects and exceptions straight into an ApiCallBack and records each
 * onSuccess and onError as one string, so order and messages are checked as a single list. A 200
 * reply whose body code is 0 succeeds with its data. Any other code fails with the body's desc,
 * while HTTP 404 and 500 fail with fixed messages. Code -10000 only posts a LogoutEvent on RxBus,
 * and network exceptions are mapped to messages by type.
 */
package com.qualelin.study.model.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.study.AppTestCase;
import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.event.LogoutEvent;
import com.qualelin.study.model.response.BaseResponse;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscription;

/**
 * How a reply reaches a request's callback: HTTP status first, then the body's code.
 */
public class CallBackRulesTest extends AppTestCase {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private final ApiCallBack<String> callBack = new ApiCallBack<String>() {
        @Override
        public void onSuccess(String response) {
            calls.add("success " + response);
        }

        @Override
        public void onError(BaseResponse errorResult) {
            calls.add("error " + errorResult.getDesc());
        }
    };

    @Test
    public void onlyHttp200WithCodeZeroSucceeds() {
        callBack.onNext(Response.success(body("{\"code\":0,\"data\":\"token\"}")));
        callBack.onNext(Response.success(body("{\"code\":1,\"desc\":\"用户名或密码错误\"}")));
        // Error replies carry an empty plain-text body, so the messages for 404 and 500 come from
        // the status alone.
        callBack.onNext(Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "")));
        callBack.onNext(Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals(List.of("success token", "error 用户名或密码错误", "error 未找到资源", "error 服务器错误"), calls);
    }

    @Test
    public void anExpiredTokenOnlyPostsALogout() {
        List<LogoutEvent> logouts = new ArrayList<>();
        // The subscription is taken before the reply is fed and removed right after it, so only
        // the event this reply posts is counted.
        Subscription subscription = RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(logouts::add);
        callBack.onNext(Response.success(body("{\"code\":-10000,\"desc\":\"登录过期\"}")));
        subscription.unsubscribe();
        assertEquals(1, logouts.size());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void networkFailuresBecomeMessages() {
        callBack.onError(new SocketTimeoutException());
        callBack.onError(new ConnectException());
        callBack.onError(new UnknownHostException());
        // Any exception type not matched above, here IllegalStateException, gives the general 请求失败
        // message.
        callBack.onError(new IllegalStateException());
        assertEquals(List.of("error 请求超时", "error 连接异常", "error 无网络连接", "error 请求失败"), calls);
    }

    /**
     * Parses the JSON with Gson through a TypeToken, so the generic data field is read as a
     * String.
     */
    private static BaseResponse<String> body(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
    }
}
