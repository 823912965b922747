/*
 * Loads the home screen as a strict chain of requests: banners, then notices, then grades, then
 * newest courses, then hot courses, each started only from the previous one's success. An error at
 * any step shows the error and stops the chain, and the view's showFinish is reached only through
 * the last step. It also listens on the RxBus for two logout events, clearing stored login data
 * before telling the view, and checks for an app update.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.BannerEntity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.VersionEntity;
import com.qualelin.study.model.event.LogoutEvent;
import com.qualelin.study.model.event.ManualLogoutEvent;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.response.PageListResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.HomeContract;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class HomePresenter extends AbsPresenter<HomeContract.View>
        implements HomeContract.Presenter {

    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    /**
     * Only starts the chain; the later loads follow from each success callback.
     */
    @Override
    public void getHomeData() {
        getBannerData();
    }

    @Override
    public void getBannerData() {
        ApiCallBack<PageListResponse<BannerEntity>> callBack = new ApiCallBack<PageListResponse<BannerEntity>>() {
            @Override
            public void onSuccess(PageListResponse<BannerEntity> data) {
                // The next request starts only after the banners are shown, so a banner failure
                // leaves notices, grades and courses unloaded.
                mView.showBanner(data.getData());
                getNotice();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        appRepository.getHomeBanner(callBack);
        addSubscrebe(callBack);
    }

    @Override
    public void getNotice() {
        ApiCallBack<PageListResponse<NoticeEntity>> callBack = new ApiCallBack<PageListResponse<NoticeEntity>>() {
            @Override
            public void onSuccess(PageListResponse<NoticeEntity> data) {
                mView.showNotice(data.getData());
                getGrade();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        // Asks for the first page of 10 notices.
        HashMap<String ,String>  params=new HashMap<>();
        params.put("page","1");
        params.put("pageSize","10");
        appRepository.getNotices(params,callBack);
        addSubscrebe(callBack);
    }

    @Override
    public void getGrade() {
        ApiCallBack<List<GradeEntity>> callBack = new ApiCallBack<List<GradeEntity>>() {
            @Override
            public void onSuccess(List<GradeEntity> data) {
                // Grades arrive as a plain list rather than a paged response and are passed on
                // unchanged before the course loads start.
                mView.showGradeSuccess(data);
                getNewCourse();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());
            }
        };
        appRepository.getGrade(callBack);
        addSubscrebe(callBack);
    }

    @Override
    public void getNewCourse() {
        ApiCallBack<PageListResponse<CourseEntity>> callBack = new ApiCallBack<PageListResponse<CourseEntity>>() {
            @Override
            public void onSuccess(PageListResponse<CourseEntity> data) {
                mView.showNewCourse(data.getData());
                getHotCourse();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());
            }
        };
        // The tag string selects the newest courses; getHotCourse uses the same call with the hot
        // tag.
        appRepository.getTagCourse("最新",callBack);
        addSubscrebe(callBack);
    }

    @Override
    public void getHotCourse() {
        ApiCallBack<PageListResponse<CourseEntity>> callBack = new ApiCallBack<PageListResponse<CourseEntity>>() {
            @Override
            public void onSuccess(PageListResponse<CourseEntity> data) {
                mView.showHotCourse(data.getData());
                // Last link of the chain: showFinish is called on both success and failure here,
                // unlike in the earlier steps.
                mView.showFinish();
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());
                mView.showFinish();
            }
        };
        appRepository.getTagCourse("热门",callBack);
        addSubscrebe(callBack);
    }


    @Override
    public void registerEvent() {
        // Both subscriptions are registered through addSubscrebe; each event clears all stored
        // login data before the view reacts.
        addSubscrebe(RxBus.getDefault().toObservable(LogoutEvent.class)
                .subscribe(new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent event) {
                        appRepository.removeAllLoginUserInfo();
                        mView.toLogout();
                    }
                }, new Action1<Throwable>() {
                    // Errors on the event stream are ignored.
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));

        addSubscrebe(RxBus.getDefault().toObservable(ManualLogoutEvent.class)
                .subscribe(new Action1<ManualLogoutEvent>() {
                    @Override
                    public void call(ManualLogoutEvent event) {
                        appRepository.removeAllLoginUserInfo();
                        // Same clearing as for LogoutEvent, but the view is told through
                        // manualLogout instead of toLogout.
                        mView.manualLogout();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }

    /**
     * Passes the returned version entity straight to the view without comparing versions here.
     */
    @Override
    public void checkUpdate() {
        ApiCallBack<VersionEntity> callBack = new ApiCallBack<VersionEntity>() {
            @Override
            public void onSuccess(VersionEntity data) {
                mView.showUpdateInfo(data);
            }

            // A failed update check is silent; nothing is shown.
            @Override
            public void onError(BaseResponse e) {

            }
        };
        appRepository.checkUpdate(callBack);
        addSubscrebe(callBack);
    }


}
