package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.StartExamEntity;

import java.util.List;

/**
 * 考试界面契约
 */
public interface ExamContract {

    /**
     * The paper reaches showSuccess as BaseEntity items. A null response goes to examIsNull
     * instead.
     */
    interface View extends BaseView {

        /**
         * 展示考试详情
         * @param list
         */
        void showSuccess(List<BaseEntity> list);

        /**
         * 考试试卷为空
         */
        void examIsNull();

        /**
         * 展示考试标题
         * @param title
         */
        void showTitle(String title);

        /**
         * 开始考试成功
         * @param entity
         */
        void startExamSuccess(StartExamEntity entity);

        /**
         * 提交试卷成功
         */
        void submitSuccess();
    }

    /**
     * toSubmit accepts a list of any BaseEntity subtype, so a list of a subclass can be passed
     * directly.
     */
    interface Presenter extends BasePresenter<ExamContract.View> {

        /**
         * 获取数据
         * @param id
         */
        void getData(String id);

        /**
         * 开始考试
         * @param id
         */
        void startExam(String id);

        /**
         * 提交试卷
         * @param list
         */
        void toSubmit(List<? extends BaseEntity> list);
    }
}
