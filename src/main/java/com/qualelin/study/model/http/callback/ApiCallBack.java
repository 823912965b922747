/*
 * Turns every failure into a BaseResponse with a readable description and passes it to the
 * abstract onError(BaseResponse). Subclasses therefore handle only a payload or one error object.
 * Transport exceptions are classified by type, and non-200 HTTP codes are classified by range.
 */
package com.qualelin.study.model.http.callback;

import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class ApiCallBack<T> extends CallBack<T> {

    @Override
    public abstract void onSuccess(T response);

    @Override
    public void onError(Throwable e) {
        BaseResponse response = new BaseResponse<>();
        if (e instanceof SocketTimeoutException) {//请求超时
            LogUtils.e(TAG, "请求超时");
            response.setDesc("请求超时");
        } else if (e instanceof ConnectException) {//连接错误
            LogUtils.e(TAG, "连接异常");
            response.setDesc("连接异常");
        } else if (e instanceof UnknownHostException) {
            LogUtils.e(TAG, "无网络连接");
            response.setDesc("无网络连接");
        } else {
            LogUtils.e(TAG, String.format("抛出异常 : %s", e.toString()));
            response.setDesc("请求失败");
        }
        e.printStackTrace();
        onError(response);
    }

    @Override
    protected void onHttpError(int httpCode) {
        BaseResponse response = new BaseResponse<>();
        // Codes below 400 match neither branch, so the response reaches onError with no
        // description set. For example, a 302 falls through both checks, and so does a 200 that
        // CallBack did not treat as success.
        if (httpCode >= 400 && httpCode < 500) {
            response.setDesc("未找到资源");
        } else if (httpCode >= 500) {
            response.setDesc("服务器错误");
        }
        onError(response);
    }

    @Override
    public abstract void onError(BaseResponse errorResult);

}
