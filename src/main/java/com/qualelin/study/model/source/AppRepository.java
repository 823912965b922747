/*
 * Fronts the app's API calls. Each network method takes an Observable from ApiRequest, composes it
 * with RxUtil.applySchedulers, and subscribes the caller's ApiCallBack, so results arrive through
 * that callback instead of a return value. The subscription is not kept here; the callback is
 * itself the Subscriber, so cancelling goes through it. The login token is also kept in two
 * places, RequestParamKeeper and the inherited SPManager store, and saveNativeUserInfo and
 * removeAllLoginUserInfo update both together.
 */
package com.qualelin.study.model.source;

import com.qualelin.study.app.AppConstant;
import com.qualelin.study.model.BannerEntity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.CourseLearningProgressEntity;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.model.LessonEntity;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.RateOfLearningEntity;
import com.qualelin.study.model.StartExamEntity;
import com.qualelin.study.model.UserInfoEntity;
import com.qualelin.study.model.VersionEntity;
import com.qualelin.study.model.body.ExamBody;
import com.qualelin.study.model.body.Register;
import com.qualelin.study.model.http.ApiRequest;
import com.qualelin.study.model.http.RequestParamKeeper;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.ExamResponse;
import com.qualelin.study.model.response.PageListResponse;
import com.qualelin.study.util.RxUtil;

import java.util.HashMap;
import java.util.List;

public class AppRepository extends AbsRepository {

    public void toRegister(Register register
            , ApiCallBack<Object> callBack) {
        ApiRequest.toRegister(register)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * On success the callback receives the String payload. Nothing here stores it, so the caller
     * must pass it to saveNativeUserInfo for later requests to carry it.
     */
    public void toLogin(String tel, String password
            , ApiCallBack<String> callBack) {
        ApiRequest.toLogin(tel, password)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * This only makes the server call; the stored token stays until removeAllLoginUserInfo runs.
     */
    public void toLogout(ApiCallBack<String> callBack) {
        ApiRequest.toLogout()
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * tel and type go to ApiRequest unchanged; which type values are accepted is decided there.
     */
    public void getVerificationCode(String tel, String type
            , ApiCallBack<Object> callBack) {
        ApiRequest.getVerificationCode(tel, type)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void forgetPassword(String phone, String code, String password
            , ApiCallBack<Object> callBack) {
        ApiRequest.forgetPassword(phone, code, password)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * Nothing here names the user. Unlike forgetPassword, no phone or code is sent, so the request
     * depends on the headers the interceptors attach.
     */
    public void updatePassword(String oldPassword, String newPassword
            , ApiCallBack<Object> callBack) {
        ApiRequest.updatePassword(oldPassword, newPassword)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getGrade(ApiCallBack<List<GradeEntity>> callBack) {
        ApiRequest.getGrade()
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getCourseDetail(String id, ApiCallBack<CourseEntity> callBack) {
        ApiRequest.getCourseDetail(id)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getCourseLessons(String courseId, ApiCallBack<List<LessonEntity>> callBack) {
        ApiRequest.getCourseLessons(courseId)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getLessonDetail(String lessonId, ApiCallBack<LessonEntity> callBack) {
        ApiRequest.getLessonDetail(lessonId)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * Wraps the tag in a one-entry query map and reuses the general courseSearch endpoint. For
     * example, tag "safety" becomes the map {tag=safety}. SequencleListRepository calls the same
     * endpoint with a caller-built map.
     */
    public void getTagCourse(String tag, ApiCallBack<PageListResponse<CourseEntity>> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tag", tag);
        ApiRequest.courseSearch(map)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getHomeBanner(ApiCallBack<PageListResponse<BannerEntity>> callBack) {
        ApiRequest.getHomeBanner()
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * The params map passes through unchanged to the same endpoint
     * NoticeListRepository.getListData calls.
     */
    public void getNotices(HashMap<String,String> params,ApiCallBack<PageListResponse<NoticeEntity>> callBack) {
        ApiRequest.getNotices(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * This sends the same request as SequencleListRepository.chooseCourse; choose is a string
     * forwarded as given.
     */
    public void chooseCourse(String courseId, String choose
            , ApiCallBack<Object> callBack) {
        ApiRequest.chooseCourse(courseId, choose)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * The query map is forwarded as given, so paging or filter keys must already be set by the
     * caller.
     */
    public void getMyTimetable(HashMap<String, String> map
            , ApiCallBack<MyTimeTableEntity> callBack) {
        ApiRequest.getMyTimetable(map)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getRateOfLearning(ApiCallBack<RateOfLearningEntity> callBack) {
        ApiRequest.getRateOfLearning()
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * The four strings are forwarded exactly as given; nothing here checks their format.
     */
    public void updateRateOfLearning(
            String duration, String courseId, String progress, String lessonId
            , ApiCallBack<Object> callBack) {
        ApiRequest.updateRateOfLearning(duration, courseId, progress, lessonId)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getCourseStudyProgress(String courseId
            , ApiCallBack<CourseLearningProgressEntity> callBack) {
        ApiRequest.getCourseStudyProgress(courseId)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getExamList(String courseId, ApiCallBack<ExamResponse> callBack) {
        ApiRequest.getExamList(courseId)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * The ExamBody is sent exactly as the caller built it. A non-zero body code comes back through
     * onError(BaseResponse) carrying the server's own response.
     */
    public void examSubmit(ExamBody body, ApiCallBack<Object> callBack) {
        ApiRequest.examSubmit(body)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * On success, the StartExamEntity payload reaches the callback's onSuccess.
     */
    public void startExam(String courseId, ApiCallBack<StartExamEntity> callBack) {
        ApiRequest.startExam(courseId)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void getUserInfo(ApiCallBack<UserInfoEntity> callBack) {
        ApiRequest.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void studyComplete(String courseId, String lessonId, ApiCallBack<Object> callBack) {
        ApiRequest.studyComplete(courseId, lessonId)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * Like every method here, the callback runs on whatever schedulers RxUtil.applySchedulers
     * chooses.
     */
    public void checkUpdate(ApiCallBack<VersionEntity> callBack) {
        ApiRequest.checkUpdate()
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    /**
     * The token goes to RequestParamKeeper first, cleared and then initialised, and is then
     * written with the phone to the SPManager store. Calling this again with a new token replaces
     * the old value in both places.
     */
    public void saveNativeUserInfo(String token, String phone) {
        RequestParamKeeper.clearToken();
        RequestParamKeeper.initToken(token);
        mSPManager.put(AppConstant.SP_KEY_TOKEN, token);
        mSPManager.put(AppConstant.SP_KEY_PHONE, phone);
    }

    /**
     * The cast relies on the phone having been stored as a String, as saveNativeUserInfo does.
     */
    public String getLoginPhone() {
        return (String) mSPManager.get(AppConstant.SP_KEY_PHONE, "");
    }

    /**
     * This reads the persisted copy, not the one held by RequestParamKeeper.
     */
    public String getToken() {
        return (String) mSPManager.get(AppConstant.SP_KEY_TOKEN, "");
    }

    /**
     * Only the token is removed from both places. The saved phone stays, so getLoginPhone still
     * returns it afterwards.
     */
    public void removeAllLoginUserInfo() {
        RequestParamKeeper.clearToken();
        mSPManager.remove(AppConstant.SP_KEY_TOKEN);
    }

}
