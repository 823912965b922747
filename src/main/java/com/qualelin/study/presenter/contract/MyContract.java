/*
 * Pairs the profile view with a presenter whose single call, getMyInfo, gets the user's info for
 * showSuccess as a UserInfoEntity.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.UserInfoEntity;

public interface MyContract {

    interface View extends BaseView {

        /**
         * 获取个人信息成功
         * @param result
         */
        void showSuccess(UserInfoEntity result);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取个人信息
         */
        void getMyInfo();
    }
}
