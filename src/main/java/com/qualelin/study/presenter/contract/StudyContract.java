/*
 * Declares the study screen: the presenter loads the learning rate and the timetable, registers
 * for events, and submits learning progress as four strings, and the view shows each result.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.RateOfLearningEntity;

public interface StudyContract {

    interface View extends BaseView {

        /**
         * 展示学习进度信息
         * @param entity
         */
        void showRateOfLearning(RateOfLearningEntity entity);

        /**
         * 展示课表
         * @param entity
         */
        void showTimetable(MyTimeTableEntity entity);

        /**
         * StudyPresenter calls this once the timetable request answers, whether it succeeded or
         * failed, so it marks the end of the whole load.
         */
        void showFinish();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取我的学习相关信息
         */
        void getStudyData();

        /**
         * 获取学习进度
         */
        void getRateOfLearning();

        /**
         * 获取我的课表
         */
        void getMyTimetable();

        /**
         * 注册事件
         */
        void registerEvent();

        /**
         * 提交学习进度
         * @param duration
         * @param courseId
         * @param progress
         * @param lessonId
         */
        void toUpdateLateOfLearning(String duration, String courseId, String progress, String lessonId);
    }
}
