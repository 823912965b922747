/*
 * Static front end over the AppService endpoint interface. init gets the service once from the
 * ApiRequestHelper singleton, and every other method forwards to exactly one AppService call.
 * Calls to multipart endpoints wrap each String in a RequestBody typed multipart/form-data, keyed
 * by the part name the server reads. All other calls pass their arguments through unchanged. Each
 * method returns the service's Observable as is, so the request is sent only when a caller
 * subscribes, and the caller reads the Response and BaseResponse itself.
 */
package com.qualelin.study.model.http;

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
import com.qualelin.study.model.http.api.AppService;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.response.ExamResponse;
import com.qualelin.study.model.response.PageListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class ApiRequest {
    private static ApiRequestHelper apiRequestHelper;
    /**
     * Shared by every call and null until init runs, so calling any request method before init
     * throws a NullPointerException.
     */
    private static AppService appService;

    /**
     * Must run before any other method here. Running it again replaces both fields with whatever
     * the helper hands back at that moment.
     */
    public static void init(){
        apiRequestHelper = ApiRequestHelper.getInstance();
        appService = apiRequestHelper.createService(AppService.class);
    }

    public static Observable<Response<BaseResponse<Object>>> toRegister(Register register) {
        // Unpacks the Register object into the three form fields, in the order tel, password,
        // username.
        return appService.toRegister(register.getTel(), register.getPassword(), register.getUsername());
    }

    public static Observable<Response<BaseResponse<String>>> toLogin(String tel, String password) {
        RequestBody telBody = RequestBody.create(MediaType.parse("multipart/form-data"),tel);
        RequestBody passwordBody = RequestBody.create(MediaType.parse("multipart/form-data"),password);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("tel",telBody);
        map.put("password",passwordBody);
        // tel and password travel as url-encoded form fields through the service's login call.
        return appService.toLogin(tel,password);
    }

    public static Observable<Response<BaseResponse<String>>> toLogout() {
        return appService.toLogOut();
    }

    public static Observable<Response<BaseResponse<Object>>> getVerificationCode(String tel, String type) {
        return appService.getVerificationCode(tel,type);
    }

    public static Observable<Response<BaseResponse<Object>>> forgetPassword(String tel, String code, String newPass) {
        return appService.forgetPassword(tel,code,newPass);
    }

    public static Observable<Response<BaseResponse<Object>>> updatePassword(String pass,String newPass) {
        return appService.updatePassword(pass,newPass);
    }

    public static Observable<Response<BaseResponse<List<GradeEntity>>>> getGrade(){
        return appService.getGrade();
    }

    /**
     * Each map entry becomes one query parameter, so a map holding key a with value 1 yields
     * course/search?a=1.
     */
    public static Observable<Response<BaseResponse<PageListResponse<CourseEntity>>>> courseSearch(HashMap<String, String> paramMap){
        return appService.courseSearch(paramMap);
    }

    /**
     * The id fills the {id} segment of course/{id}, so id 42 requests course/42.
     */
    public static Observable<Response<BaseResponse<CourseEntity>>> getCourseDetail(String paramId){
        return appService.getCourseDetail(paramId);
    }

    public static Observable<Response<BaseResponse<List<LessonEntity>>>> getCourseLessons(String paramId){
        return appService.getCourseLessons(paramId);
    }

    public static Observable<Response<BaseResponse<LessonEntity>>> getLessonDetail(String paramId){
        return appService.getLessonDetail(paramId);
    }

    /**
     * The argument fills the {tag} path segment, so it is a tag value, not a numeric id.
     */
    public static Observable<Response<BaseResponse<PageListResponse<CourseEntity>>>> getTagCourse(String paramId){
        return appService.getTagCourse(paramId);
    }

    public static Observable<Response<BaseResponse<PageListResponse<BannerEntity>>>> getHomeBanner(){
        return appService.getHomeBanner();
    }

    public static Observable<Response<BaseResponse<PageListResponse<NoticeEntity>>>> getNotices(HashMap<String, String> paramMap){
        return appService.getNotices(paramMap);
    }

    public static Observable<Response<BaseResponse<Object>>> chooseCourse(String courseId,String choose){
        Map<String, RequestBody> map = new HashMap<>();
        // The map key becomes the part name, and the string becomes the part body.
        map.put("courseId",RequestBody.create(MediaType.parse("multipart/form-data"),courseId));
        map.put("choose",RequestBody.create(MediaType.parse("multipart/form-data"),choose));
        return appService.chooseCourse(map);
    }

    /**
     * Like courseSearch, each entry becomes a query parameter on course/choose.
     */
    public static Observable<Response<BaseResponse<MyTimeTableEntity>>> getMyTimetable(HashMap<String, String> paramMap){
        return appService.getMyTimetable(paramMap);
    }

    public static Observable<Response<BaseResponse<RateOfLearningEntity>>> getRateOfLearning(){
        return appService.getRateOfLearning();
    }

    /**
     * All four arguments are Strings, so the compiler cannot catch swapped arguments; callers must
     * keep the order duration, courseId, progress, lessonId. Numbers must already be formatted as
     * text.
     */
    public static Observable<Response<BaseResponse<Object>>> updateRateOfLearning(String duration,String courseId
            ,String progress,String lessonId){
        Map<String, RequestBody> map = new HashMap<>();
        map.put("duration",RequestBody.create(MediaType.parse("multipart/form-data"),duration));
        map.put("courseId",RequestBody.create(MediaType.parse("multipart/form-data"),courseId));
        map.put("progress",RequestBody.create(MediaType.parse("multipart/form-data"),progress));
        map.put("lessonId",RequestBody.create(MediaType.parse("multipart/form-data"),lessonId));
        return appService.updateRateOfLearning(map);
    }

    public static Observable<Response<BaseResponse<CourseLearningProgressEntity>>> getCourseStudyProgress(String paramId){
        return appService.getCourseStudyProgress(paramId);
    }

    public static Observable<Response<BaseResponse<ExamResponse>>> getExamList(String paramId){
        return appService.getExamList(paramId);
    }

    public static Observable<Response<BaseResponse<Object>>> examSubmit(ExamBody examBody){
        // examId and answers go as one part each, so any structure inside the answers must already
        // be encoded in that value.
        RequestBody examId = RequestBody.create(MediaType.parse("multipart/form-data"),examBody.getExamId());
        RequestBody answers = RequestBody.create(MediaType.parse("multipart/form-data"),examBody.getAnswers());
        Map<String, RequestBody> map = new HashMap<>();
        map.put("examId",examId);
        map.put("answers",answers);
        return appService.examSubmit(map);
    }

    public static Observable<Response<BaseResponse<StartExamEntity>>> startExam(String courseId){
        Map<String, RequestBody> map = new HashMap<>();
        // The course id is the only part; the StartExamEntity in the reply comes from the server.
        map.put("courseId",RequestBody.create(MediaType.parse("multipart/form-data"),courseId));

        return appService.startExam(map);
    }

    public static Observable<Response<BaseResponse<UserInfoEntity>>> getUserInfo(){
        return appService.getUserInfo();
    }

    public static Observable<Response<BaseResponse<Object>>> studyComplete(String courseId,String lessonId){
        Map<String, RequestBody> map = new HashMap<>();
        // Both ids are sent as separate parts named courseId and lessonId.
        map.put("courseId",RequestBody.create(MediaType.parse("multipart/form-data"),courseId));
        map.put("lessonId",RequestBody.create(MediaType.parse("multipart/form-data"),lessonId));
        return appService.studyComplete(map);
    }

    public static Observable<Response<BaseResponse<VersionEntity>>> checkUpdate(){
        // Takes no arguments; the service posts to version/checkUpdate and parses a VersionEntity.
        return appService.checkUpdate();
    }

}
