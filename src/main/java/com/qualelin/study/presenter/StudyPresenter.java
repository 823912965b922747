/*
 * Loads the study screen as a chain: getStudyData asks for the learning rate, and that callback,
 * on success or error, then asks for the timetable, whose callback ends with showFinish.
 * registerEvent listens on RxBus for RateOfLearningEvent and forwards each one to
 * toUpdateLateOfLearning. On success that method restarts the chain from the rate request and
 * posts VideoPlaybackCompleteEvent. Every request and the bus subscription are registered with
 * addSubscrebe, and one AppRepository from initRepository serves all calls.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.RateOfLearningEntity;
import com.qualelin.study.model.event.RateOfLearningEvent;
import com.qualelin.study.model.event.VideoPlaybackCompleteEvent;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.StudyContract;

import java.util.HashMap;

import rx.functions.Action1;

public class StudyPresenter extends AbsPresenter<StudyContract.View>
        implements StudyContract.Presenter {

    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    @Override
    public void getStudyData() {
        getRateOfLearning();
    }

    @Override
    public void getRateOfLearning() {
        ApiCallBack<RateOfLearningEntity> apiCallBack = new ApiCallBack<RateOfLearningEntity>() {
            @Override
            public void onSuccess(RateOfLearningEntity result) {
                mView.showRateOfLearning(result);
                // The timetable request starts only once the rate has answered, so the two never
                // run together; the error branch does the same, so a failed rate still loads the
                // timetable.
                getMyTimetable();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                mView.showError(baseResponse.getDesc());
                getMyTimetable();
            }
        };
        appRepository.getRateOfLearning(apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void getMyTimetable() {
        ApiCallBack<MyTimeTableEntity> apiCallBack = new ApiCallBack<MyTimeTableEntity>() {
            @Override
            public void onSuccess(MyTimeTableEntity result) {
                mView.showTimetable(result);
                // showFinish runs in both branches, so loading ends on the view whether the
                // timetable arrives or not.
                mView.showFinish();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                mView.showError(baseResponse.getDesc());
                mView.showFinish();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // Every timetable request from here sends type fixed at "0".
        params.put("type", "0");
        appRepository.getMyTimetable(params, apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void registerEvent() {
        addSubscrebe(RxBus.getDefault().toObservable(RateOfLearningEvent.class)
                .subscribe(new Action1<RateOfLearningEvent>() {
                    @Override
                    public void call(RateOfLearningEvent rateOfLearningEvent) {
                        // The event's four string fields pass straight through in the order the
                        // update method takes them.
                        toUpdateLateOfLearning(rateOfLearningEvent.duration,
                                rateOfLearningEvent.courseId,
                                rateOfLearningEvent.progress,
                                rateOfLearningEvent.lessonId);
                    }
                }, new Action1<Throwable>() {
                    // An error on the bus stream ends this subscription; the empty handler keeps
                    // RxJava from rethrowing it, and the view is not told.
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void toUpdateLateOfLearning(String duration, String courseId, String progress, String lessonId) {
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The reload runs the whole chain again, rate then timetable then showFinish; the
                // event is posted as soon as the reload starts, not when it ends.
                getRateOfLearning();
                RxBus.getDefault().post(new VideoPlaybackCompleteEvent());
            }

            // A failed update shows its message, posts no event and reloads nothing.
            @Override
            public void onError(BaseResponse baseResponse) {
                mView.showError(baseResponse.getDesc());
            }
        };
        appRepository.updateRateOfLearning(duration, courseId, progress, lessonId, apiCallBack);
        addSubscrebe(apiCallBack);
    }
}
