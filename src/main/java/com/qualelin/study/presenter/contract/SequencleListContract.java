/*
 * Binds the generic list contract to CourseEntity items and adds bulk course selection: the
 * presenter takes a list of courses, and the view learns of an empty selection or a successful
 * one.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.model.CourseEntity;

import java.util.List;

public interface SequencleListContract {

    interface View extends AbsListBaseContract.View<CourseEntity> {

        /**
         * 选择课程为空
         */
        void courseIsEmpty();

        /**
         * 选择课程成功
         */
        void chooseCourseSuccess();
    }

    interface Presenter extends AbsListBaseContract.Presenter<View> {

        /**
         * 提交请求
         * @param list
         */
        void chooseAllCourse(List<CourseEntity> list);
    }

    interface Repository extends AbsListBaseContract.Repository<CourseEntity> {


    }
}
