/*
 * Pairs the my-courses view with a presenter whose getData takes no arguments; its result reaches
 * the view as a MyTimeTableEntity.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.MyTimeTableEntity;

public interface MyCourseContract {

    interface View extends BaseView {

        /**
         * 获取课程成功
         */
        void showSuccess(MyTimeTableEntity result);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();

    }
}
