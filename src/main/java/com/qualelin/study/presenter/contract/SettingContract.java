/*
 * Pairs the settings view with a presenter for logout and update checks; each call has one success
 * callback on the view, logoutSuccess or showUpdateInfo with the version info.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.VersionEntity;

public interface SettingContract {


    interface View extends BaseView {

        /**
         * 注销登陆
         */
        void logoutSuccess();

        /**
         * 展示版本更新信息
         * @param versionInfo
         */
        void showUpdateInfo(VersionEntity versionInfo);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 注销登陆
         */
        void logout();

        /**
         * 版本更新
         */
        void checkUpdate();
    }
}
