/*
 * Backs the lesson player screen with three server calls and two event-bus subscriptions. An exam
 * submission closes the page, and a finished document read calls officeReadSuccess. The lesson
 * detail, learning progress and completion requests each report success to the view. Each callback
 * is handed to addSubscrebe right after its request starts, as in the other presenters.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.LessonEntity;
import com.qualelin.study.model.body.ReadOfficeFinishEvent;
import com.qualelin.study.model.event.ExamSubmitSuccessEvent;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.CourseVideoContract;

import rx.functions.Action1;

public class CourseVideoPresenter extends AbsPresenter<CourseVideoContract.View> implements CourseVideoContract.Presenter {

    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    @Override
    public void registerEvent(int studyStatus) {
        // Both subscriptions are added through addSubscrebe alongside the request callbacks, so
        // they are held in the same place as the requests.
        addSubscrebe(RxBus.getDefault().toObservable(ExamSubmitSuccessEvent.class)
                .subscribe(new Action1<ExamSubmitSuccessEvent>() {
                    @Override
                    public void call(ExamSubmitSuccessEvent examSubmitSuccessEvent) {
                        //考试提交成功后关掉当前页
                        mView.toFinishCurrentPage();
                    }
                }));
        addSubscrebe(RxBus.getDefault().toObservable(ReadOfficeFinishEvent.class)
                .subscribe(new Action1<ReadOfficeFinishEvent>() {
                    @Override
                    public void call(ReadOfficeFinishEvent readOfficeFinishEvent) {
                        mView.officeReadSuccess();
                    }
                }));
    }

    @Override
    public void getData(String lessonId) {
        ApiCallBack<LessonEntity> apiCallBack = new ApiCallBack<LessonEntity>() {
            @Override
            public void onSuccess(LessonEntity result) {
                // Only the outcome is used; the fetched lesson itself is not passed to the view.
                mView.showSuccess();
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mView.showError(errorResponse.getDesc());
            }
        };
        appRepository.getLessonDetail(lessonId, apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void updateRateOfLearning(String duration, String courseId, String progress, String lessonId) {
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.updateRateOfLearningSuccess();
            }

            // A failed progress update produces no view call, so it goes unnoticed on screen; only
            // success calls updateRateOfLearningSuccess.
            @Override
            public void onError(BaseResponse errorResponse) {
            }
        };
        appRepository.updateRateOfLearning(duration, courseId, progress, lessonId, apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void studyComplete(String courseId, String lessonId) {
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.studyCompleteSuccess();
            }

            // As with progress updates, a failed completion report reaches the view nowhere; only
            // success calls studyCompleteSuccess.
            @Override
            public void onError(BaseResponse errorResponse) {
            }
        };
        appRepository.studyComplete(courseId, lessonId, apiCallBack);
        addSubscrebe(apiCallBack);
    }
}
