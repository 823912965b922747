package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.BannerEntity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.VersionEntity;

import java.util.List;

public interface HomeContract {

    /**
     * Each home section has its own show method. toLogout follows an expired login, while
     * manualLogout follows the user's own logout in settings.
     */
    interface View extends BaseView {

        /**
         * 展示最新课程
         * @param list
         */
        void showNewCourse(List<CourseEntity> list);

        /**
         * 展示热门课程
         * @param list
         */
        void showHotCourse(List<CourseEntity> list);

        /**
         * 展示Grade列表
         * @param list
         */
        void showGradeSuccess(List<GradeEntity> list);

        /**
         * 展示公告
         * @param list
         */
        void showNotice(List<NoticeEntity> list);

        /**
         * 展示数据加载情况
         */
        void showFinish();

        /**
         * 展示更新情况
         * @param versionInfo
         */
        void showUpdateInfo(VersionEntity versionInfo);

        /**
         * 显示banner
         * @param galleryEntities
         */
        void showBanner(List<BannerEntity> galleryEntities);

        /**
         * 注销事件
         */
        void toLogout();

        /**
         * 当前登陆被踢
         */
        void manualLogout();
    }

    /**
     * Each home section has its own fetch method, so one section can be reloaded without the
     * others.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取首页资讯
         */
        void getHomeData();

        /**
         * 获取最新课程
         */
        void getNewCourse();

        /**
         * 获取热门课程
         */
        void getHotCourse();

        /**
         * 获取近期课程
         */
        void getGrade();

        /**
         * 获取公告
         */
        void getNotice();

        /**
         * 检查更新
         */
        void checkUpdate();

        /**
         * 获取banner
         */
        void getBannerData();

        void registerEvent();
    }
}
