package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;

/**
 * 忘记密码页面契约
 */
public interface ForgetContract {

    /**
     * getCaptchaError reports a failed verification-code request. The countdown reaches
     * onTimerProgress as a string until onTimerFinished.
     */
    interface View extends BaseView {

        /**
         * 输入格式不正确
         */
        void getCaptchaError();

        /**
         * 开始获取验证码
         */
        void startGetCaptcha();

        /**
         * 获取验证码成功
         */
        void getCaptchaSuccess();

        /**
         * 倒计时中
         */
        void onTimerProgress(String current);

        /**
         * 倒计时结束
         */
        void onTimerFinished();

        /**
         * 更新密码成功
         */
        void updatePasswordSuccess();

        /**
         * 显示用户手机号
         */
        void showUserPhone(String phone);
    }

    /**
     * isAllInputLegal and updatePassword take the same four fields: phone, code, password and
     * confirmation.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取验证码
         * @param phone
         */
        void getVerificationCode(String phone);

        /**
         * 开始计时
         */
        void startTimer();

        /**
         * 更新密码
         * @param phone
         * @param code
         * @param password
         * @param confirmPassword
         */
        void updatePassword(String phone, String code, String password, String confirmPassword);

        /**
         * 判断所有输入框是否正确
         * @param phone
         * @param code
         * @param password
         * @param confirmPassword
         * @return
         */
        boolean isAllInputLegal(String phone, String code, String password, String confirmPassword);

        /**
         * 获取用户手机号
         */
        void getUserPhone();
    }
}
