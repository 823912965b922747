/*
 * Handles login: restoring a saved session, logging in with phone and password, validating input
 * and sending a registration request. A successful login saves the returned string together with
 * the phone through the repository before telling the view.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.body.Register;
import com.qualelin.study.model.http.RequestParamKeeper;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.LoginContract;
import com.qualelin.study.util.StringUtil;

public class LoginPresenter extends AbsPresenter<LoginContract.View> implements LoginContract.Presenter {

    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    @Override
    public void getCacheUserInfo() {
        // A non-empty saved token is passed to RequestParamKeeper.initToken before loginSuccess;
        // with no token, the view is not called at all.
        String token = appRepository.getToken();

        if (!StringUtil.isEmpty(token)) {
            RequestParamKeeper.initToken(token);
            mView.loginSuccess();
        }
    }

    public String getCachePhone() {
        return appRepository.getLoginPhone();
    }

    /**
     * phone is final because the callback below uses it when saving the login result.
     */
    @Override
    public void toLogin(final String phone, String password) {
        ApiCallBack<String> callBack = new ApiCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                appRepository.saveNativeUserInfo(data, phone);
                mView.loginSuccess();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        // The password is sent as its StringUtil.md5 hash.
        appRepository.toLogin(phone, StringUtil.md5(password), callBack);
        addSubscrebe(callBack);
    }

    @Override
    public boolean isAllInputLegal(String phone, String password) {
        // Both fields must be non-empty, and the phone must pass StringUtil.isPhoneNumber.
        return !StringUtil.isEmpty(phone)
                && !StringUtil.isEmpty(password)
                && StringUtil.isPhoneNumber(phone);
    }

    /**
     * Sends a Register built from the constant values below; a success changes nothing, and only
     * errors reach the view.
     */
    public void toRegister() {
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }

            @Override
            public void onSuccess(Object data) {

            }
        };
        Register register = new Register("13800000000", "PASSWORD_PLACEHOLDER", "tester");
        appRepository.toRegister(register, callBack);
        addSubscrebe(callBack);
    }
}
