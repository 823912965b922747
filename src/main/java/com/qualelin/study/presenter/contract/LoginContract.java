/*
 * Pairs a login view with a presenter that logs in by phone and password, reads cached user info,
 * and checks both inputs with isAllInputLegal, which returns whether they are acceptable.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;

/**
 * 登陆页面界面
 */
public interface LoginContract {

    interface View extends BaseView {


        /**
         * 登陆成功
         */
        void loginSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 登陆
         *
         * @param phone
         * @param password
         */
        void toLogin(String phone, String password);

        /**
         * 获取本地缓存的用户信息
         */
        void getCacheUserInfo();

        /**
         * 判断输入内容是否合法
         * @param phone
         * @param password
         * @return
         */
        boolean isAllInputLegal(String phone, String password);
    }
}
