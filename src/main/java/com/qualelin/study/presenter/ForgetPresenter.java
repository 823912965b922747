/*
 * Drives the forgotten-password screen: it requests an SMS verification code, runs a 60-second
 * resend countdown, checks the new password locally and submits the reset. The view starts the
 * countdown through startTimer, and the countdown is cancelled when the code request fails or the
 * view detaches.
 */
package com.qualelin.study.presenter;

import android.os.CountDownTimer;

import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.ForgetContract;
import com.qualelin.study.util.StringUtil;

public class ForgetPresenter extends AbsPresenter<ForgetContract.View> implements ForgetContract.Presenter {

    AppRepository appRepository;

    /**
     * Created lazily on the first startTimer call and reused afterwards.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in milliseconds; ticks come every 1000 ms.
     */
    private static final long TIME = 60 * 1000;
    private String phone;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    @Override
    public void getVerificationCode(String phone) {
        // An empty phone is rejected before any request is made; its format is not checked here.
        if (StringUtil.isEmpty(phone)) {
            mView.showError("手机号不能为空");
            return;
        }
        mView.startGetCaptcha();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.getCaptchaSuccess();
            }

            @Override
            public void onError(BaseResponse e) {
                // A failed request stops any running countdown, so it does not keep ticking after
                // getCaptchaError.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                mView.showError(e.getDesc());
                mView.getCaptchaError();

            }
        };
        appRepository.getVerificationCode(phone, "1", callBack);
        addSubscrebe(callBack);
    }

    @Override
    public void startTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up, so 59,400 ms left gives ceil(59.4) = 60, shown as "60s".
                    int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                    mView.onTimerProgress(String.format("%ss", seconds));
                }

                @Override
                public void onFinish() {
                    mView.onTimerFinished();
                }
            };

        }
        // Calling start() on an existing timer restarts it from the full 60 seconds.
        mCountDownTimer.start();
    }

    /**
     * Cancels the countdown after detaching, so it stops calling onTick and onFinish on the view.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void getUserPhone() {
        phone = appRepository.getLoginPhone();
        mView.showUserPhone(phone);
    }

    @Override
    public boolean isAllInputLegal(String phone, String code, String password, String passwordAgain) {
        // Requires a non-empty phone in a valid format and a non-empty code. The two passwords
        // only need to be non-empty here; whether they match and their format are checked in
        // updatePassword.
        boolean allRequired = !StringUtil.isEmpty(phone)
                && !StringUtil.isEmpty(code)
                && StringUtil.isPhoneNumber(phone);

        boolean passwordsFilled = !StringUtil.isEmpty(password) && !StringUtil.isEmpty(passwordAgain);

        return allRequired && passwordsFilled;
    }

    @Override
    public void updatePassword(String phone, String code, String password, String passwordAgain) {
        // Checks run in this order: both entries equal, length 8 to 16, then StringUtil.isPasswor.
        // The first failure shows its message and nothing is sent.
        if (!password.equals(passwordAgain)) {
            mView.showError("两次密码输入不一致");
            return;
        }

        if (password.length() < 8 || password.length() > 16) {
            mView.showError("密码格式不正确，请输入8~16位的密码为数字英文大小写及特殊字符组合");
            return;
        }

        if (!StringUtil.isPasswor(password)) {
            mView.showError("密码格式不正确，请输入8~16位的密码为数字英文大小写及特殊字符组合");
            return;
        }

        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.updatePasswordSuccess();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        // The new password is sent as its StringUtil.md5 hash.
        appRepository.forgetPassword(phone, code, StringUtil.md5(password), callBack);
        addSubscrebe(callBack);
    }

}
