/*
 * Pairs a password-change presenter, which takes the old password, the new one and its
 * confirmation, with a view whose only own callback is changeSuccess.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;

public interface ChangePassContract {

    interface View extends BaseView {

        /**
         * 修改密码成功
         */
        void changeSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 修改密码
         * @param oldPassword
         * @param newPassword
         * @param confirmPassword
         */
        void changePass(String oldPassword, String newPassword, String confirmPassword);
    }
}
