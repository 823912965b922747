package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;

/**
 * 课程视频界面契约
 */
public interface CourseVideoContract {

    /**
     * View here is the nested CourseVideoContract.View below, not BaseView. Progress values are
     * passed as strings, as in StudyContract.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取课程视频详情
         * @param id
         */
        void getData(String id);

        /**
         * 提交学习进度接口
         * @param duration
         * @param courseId
         * @param progress
         * @param lessonId
         */
        void updateRateOfLearning(String duration, String courseId, String progress, String lessonId);

        /**
         * 接收其他页面事件
         */
        void registerEvent(int studyStatus);

        /**
         * 学习完成，上报记录
         * @param courseId
         * @param lessonId
         */
        void studyComplete(String courseId, String lessonId);
    }

    /**
     * Progress updates, study-complete reports and office documents each have their own success
     * callback.
     */
    interface View extends BaseView {

        /**
         * 展示加载成功
         */
        void showSuccess();

        /**
         * 提交学习完成
         */
        void toFinishCurrentPage();

        /**
         * 提交学习进度成功
         */
        void updateRateOfLearningSuccess();

        /**
         * 学习完成上报成功
         */
        void studyCompleteSuccess();

        /**
         * 当前课件打开的是office文档
         */
        void officeReadSuccess();
    }
}
