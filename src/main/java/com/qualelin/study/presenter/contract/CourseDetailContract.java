/*
 * Declares the course detail screen. Given a course id, the presenter loads the detail, lessons
 * and study progress, enrols the user with chooseCourse, and registers for playback-complete
 * events. The view has one show method for each of these plus showFinish and chooseCourseSuccess.
 * initLessonProgress is the only method that returns a value, an int computed from the lesson list
 * and the progress entity.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.CourseLearningProgressEntity;
import com.qualelin.study.model.LessonEntity;

import java.util.List;

/**
 * 课程详情契约
 */
public interface CourseDetailContract {

    interface View extends BaseView {

        /**
         * 加载完成情况
         */
        void showFinish();

        /**
         * 展示课程详情
         */
        void showCourseDetail(CourseEntity courseDetail);

        /**
         * 展示课程课件
         */
        void showCourseLessons(List<LessonEntity> list);

        /**
         * 展示学习进度
         */
        void showCourseStudyProgress(CourseLearningProgressEntity entity);

        /**
         * 加入选课成功
         */
        void chooseCourseSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取数据
         * @param id 课程id
         */
        void getData(String id);

        /**
         * 获取课程学习进度
         * @param id
         */
        void getCourseStudyProgress(String id);

        /**
         * 获取课件列表
         * @param id 课程id
         */
        void getCourseLessons(String id);

        /**
         * 初始化课程状态(课件学习状态)
         * @param list 课件数据
         * @param detailEntity 课程学习进度
         */
        int initLessonProgress(final List<LessonEntity> list, CourseLearningProgressEntity detailEntity);

        /**
         * 加入选课
         * @param id 课程id
         */
        void chooseCourse(String id);

        /**
         * 接收视频播放完成事件
         */
        void initRegisterEvent();
    }
}
