/*
 * Acts as an RxJava subscriber that unwraps each Retrofit response in two layers: first the HTTP
 * status, then the code field inside the BaseResponse body. Only status 200 with body code 0
 * reaches onSuccess with the payload. Body code -10000 posts a LogoutEvent on the RxBus instead.
 * Any other body code goes to onError(BaseResponse), and any other HTTP status goes to
 * onHttpError.
 */
package com.qualelin.study.model.http.callback;

import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.event.LogoutEvent;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.util.LogUtils;

import retrofit2.Response;

import rx.Subscriber;

public abstract class CallBack<T> extends Subscriber<Response<BaseResponse<T>>> {

    protected static final String TAG = "CALLBACK--->";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Response<BaseResponse<T>> response) {
        int code = response.code();

        if (code == 200) {
            LogUtils.i(TAG, "HTTP SUCCESS");
            BaseResponse<T> baseResponse = response.body();
            int baseCode = baseResponse.getCode();

            if (baseCode == 0) {
                LogUtils.i(TAG, "REQUEST SUCCESS");
                onSuccess(baseResponse.getData());
            } else if (baseCode == -10000) {
                // token 失效，通知退出登录
                LogUtils.i(TAG, "TOKEN 失效");
                // No callback method runs in this case, so the subscriber sees neither onSuccess
                // nor onError for this request.
                RxBus.getDefault().post(new LogoutEvent());
            } else {
                LogUtils.e(TAG, String.format("REQUEST ERROR : %s", response.raw().request().url()));
                onError(baseResponse);
            }
        } else {
            LogUtils.e(TAG, String.format("HTTP ERROR : %s", response.raw().request().url()));
            onHttpError(code);
        }
    }

    /**
     * Here a transport failure only prints its stack trace; ApiCallBack overrides this to build an
     * error response.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public abstract void onSuccess(T response);

    public abstract void onError(BaseResponse errorResult);

    /**
     * This does nothing by default, so a non-200 status is silently dropped unless a subclass
     * overrides it.
     */
    protected void onHttpError(int httpCode) {
    }
}
