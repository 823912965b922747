/*
 * Loads a course detail screen as a chain of requests: getData stores the course id and fetches
 * the course, the course's success fetches the lessons, and the lessons' success fetches the study
 * progress, after which the view is told to finish. Event-bus subscriptions for video playback
 * completion, exam submission and last-document reading either reload progress or report a lesson
 * complete. Those handlers use the courseId field, so getData should run before the events arrive.
 * initLessonProgress then works on the fetched lessons and progress to set which lessons may be
 * fast-forwarded and which index to scroll to.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.CourseLearningProgressEntity;
import com.qualelin.study.model.LessonEntity;
import com.qualelin.study.model.event.ExamSubmitSuccessEvent;
import com.qualelin.study.model.event.LastOfficeReadFinishEntity;
import com.qualelin.study.model.event.VideoPlaybackCompleteEvent;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.CourseDetailContract;
import com.qualelin.study.util.StringUtil;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * <pre>
 *      课程详情
 * </pre>
 */

public class CourseDetailPresenter extends AbsPresenter<CourseDetailContract.View>
        implements CourseDetailContract.Presenter {

    AppRepository appRepository;

    /**
     * Set by getData and read by the event handlers and by studyComplete when they reload
     * progress.
     */
    String courseId;
    @Override
    protected void initRepository() {
        appRepository=new AppRepository();
    }

    @Override
    public void initRegisterEvent() {
        addSubscrebe(RxBus.getDefault().toObservable(VideoPlaybackCompleteEvent.class)
                .subscribe(new Action1<VideoPlaybackCompleteEvent>() {
                    @Override
                    public void call(VideoPlaybackCompleteEvent videoPlaybackCompleteEvent) {
                        getCourseStudyProgress(courseId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));

        addSubscrebe(RxBus.getDefault().toObservable(ExamSubmitSuccessEvent.class)
                .subscribe(new Action1<ExamSubmitSuccessEvent>() {
                    @Override
                    public void call(ExamSubmitSuccessEvent examSubmitSuccessEvent) {
                        //考试提交成功后获取学习进度
                        getCourseStudyProgress(courseId);
                    }
                }));
    }

    /**
     * isFirstRegist keeps the last-document subscription to a single one, while studyStatus is
     * overwritten on every call and read when the event arrives; a status of 2, 3 or 4 skips the
     * completion report.
     */
    boolean isFirstRegist=true;
    int studyStatus;

    public void regitstLastOfficeReadFinishEvent(final int studyStatus) {
        this.studyStatus=studyStatus;
        if(isFirstRegist){
            addSubscrebe(RxBus.getDefault().toObservable(LastOfficeReadFinishEntity.class)
                    .subscribe(new Action1<LastOfficeReadFinishEntity>() {
                        @Override
                        public void call(LastOfficeReadFinishEntity entity) {
                            // The latest status, since the subscription is made only once.
                            int status=CourseDetailPresenter.this.studyStatus;
                            if(status!=3&&status!=4&&status!=2){
                                studyComplete(entity.getCourseId(),entity.getLessonId());
                            }
                        }
                    }));
            isFirstRegist=false;
        }
    }

    @Override
    public void getData(final String id) {
        courseId=id;
        ApiCallBack<CourseEntity> apiCallBack=new ApiCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity result) {
                mView.showCourseDetail(result);
                // Lessons are requested only after the detail arrives, so an error on the detail
                // stops the chain and this path never reaches showFinish.
                getCourseLessons(id);
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mView.showError(errorResponse.getDesc());
            }
        };
        appRepository.getCourseDetail(id,apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void getCourseLessons(final String id) {
        ApiCallBack<List<LessonEntity>> apiCallBack=new ApiCallBack<List<LessonEntity>>() {
            @Override
            public void onSuccess(List<LessonEntity> result) {
                mView.showCourseLessons(result);
                getCourseStudyProgress(id);
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mView.showError(errorResponse.getDesc());
            }
        };
        appRepository.getCourseLessons(id,apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void chooseCourse(String id) {
        ApiCallBack<Object> apiCallBack=new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.chooseCourseSuccess();
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mView.showError(errorResponse.getDesc());
                mView.showFinish();
            }
        };
        // The second argument is passed as the literal "1"; on failure the view also gets
        // showFinish, unlike the detail and lesson errors.
        appRepository.chooseCourse(id,"1",apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void getCourseStudyProgress(String id) {
        ApiCallBack<CourseLearningProgressEntity> apiCallBack=new ApiCallBack<CourseLearningProgressEntity>() {
            @Override
            public void onSuccess(CourseLearningProgressEntity result) {
                mView.showCourseStudyProgress(result);
                // showFinish is called on both outcomes, which ends the chain started by getData.
                mView.showFinish();
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mView.showError(errorResponse.getDesc());
                mView.showFinish();
            }
        };
        appRepository.getCourseStudyProgress(id,apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public int initLessonProgress(List<LessonEntity> lessonList, CourseLearningProgressEntity progressEntity) {
        // Example: lessons a, b, c, study lesson b of a type other than "2", last studied lesson
        // c, status "1". a becomes fast-forwardable, while b and c keep their flags. b is not
        // last, so the last-lesson rule is skipped, and a status below 2 changes nothing. The scan
        // returns 2.
        int scroollToIndex = 0;
        if (progressEntity == null) {
            return  scroollToIndex;
        }
        if (!StringUtil.isEmpty(progressEntity.getStudyLessonId())) {
            // Lessons before the study lesson are unlocked and lessons after it keep their current
            // flag; if no id matches, every lesson is unlocked.
            for (LessonEntity lesson : lessonList) {
                if (!lesson.getId().equals(progressEntity.getStudyLessonId())) {
                    lesson.setFastForward(true);
                } else {
                    // 课件类型为"2"时可以快进
                    if (lesson.getCoursewareType().equals("2")) {
                        lesson.setFastForward(true);
                    }
                    break;
                }
            }
            // 当学习记录为最后一节课时，学习状态为2、3、4才可以快进
            if (progressEntity.getStudyLessonId().equals(lessonList.get(lessonList.size() - 1).getId())) {
                int studyStatus = Integer.parseInt(progressEntity.getStudyStatus());
                if (studyStatus == 2 || studyStatus == 3 || studyStatus == 4) {
                    lessonList.get(lessonList.size() - 1).setFastForward(true);
                } else {
                    lessonList.get(lessonList.size() - 1).setFastForward(false);
                }
            }
        }
        // This runs last, so a status of 2 or more unlocks every lesson whatever the earlier steps
        // did; the status string must parse as an integer.
        if (Integer.parseInt(progressEntity.getStudyStatus()) >= 2) {
            //学习状态不小于2时，所有课时均可以快进
            for (LessonEntity lesson : lessonList) {
                lesson.setFastForward(true);
            }
        }

        //定位上次学习的课时下标，未找到时为列表长度
        if (!StringUtil.isEmpty(progressEntity.getLastStudyLessonId())) {
            // Each lesson read before the match adds one, so the match's own position is returned;
            // with no last-studied id the result stays 0.
            Iterator<LessonEntity> iterator = lessonList.iterator();
            while (iterator.hasNext() && !iterator.next().getId().equals(progressEntity.getLastStudyLessonId())) {
                scroollToIndex++;
            }
        }
        return scroollToIndex;
    }

    public void studyComplete(String courseId,String lessonId){
        ApiCallBack<Object> apiCallBack=new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Progress is reloaded for the courseId field, not for the courseId argument,
                // which shadows the field inside this method.
                getCourseStudyProgress(CourseDetailPresenter.this.courseId);
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mView.showError(errorResponse.getDesc());
            }
        };
        appRepository.studyComplete(courseId,lessonId,apiCallBack);
        addSubscrebe(apiCallBack);
    }
}
