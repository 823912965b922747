/*
 * Declares the server endpoints as annotated methods. Each path is relative and combined with the
 * base URL of the service that createService builds. There are three ways to send data:
 * url-encoded forms with @Field, multipart bodies from @PartMap maps that ApiRequest fills, and
 * @Path or @QueryMap values for GET calls. Every method returns an Observable of a Retrofit
 * Response wrapping a BaseResponse, whose type argument is the payload: an entity, a bare List or
 * a PageListResponse.
 */
package com.qualelin.study.model.http.api;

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
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.response.ExamResponse;
import com.qualelin.study.model.response.PageListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Because the element type is Response, the HTTP status and headers reach the caller, and non-2xx
 * replies arrive as emitted Responses rather than as errors; only transport failures error the
 * stream. Relative paths without a leading slash keep the base URL's path, so a base ending in
 * /api/ plus course/{id} with id 42 gives /api/course/42. A leading slash would drop the /api
 * segment.
 */
public interface AppService {

    /**
     * Sent as an application/x-www-form-urlencoded body. ApiRequest.toRegister fills the fields
     * from the Register object's getters.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<Response<BaseResponse<Object>>> toRegister(@Field("tel") String tel,
                                                                @Field("password") String password,
                                                                @Field("username") String username);

    /**
     * This is the call ApiRequest.toLogin makes, with tel and password as plain form fields. The
     * payload type is String.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Response<BaseResponse<String>>> toLogin(@Field("tel") String tel, @Field("password") String password);

    /**
     * A POST with no parameters, so no session value is added by this method.
     */
    @POST("logout")
    Observable<Response<BaseResponse<String>>>  toLogOut();

    /**
     * @params: tel
     *          type
     */
    @FormUrlEncoded
    @POST("verifyCode")
    Observable<Response<BaseResponse<Object>>> getVerificationCode(@Field("tel") String tel, @Field("type") String type);

    /**
     * @params: tel
     *          code
     *          newPass
     */
    @FormUrlEncoded
    @POST("resetPass")
    Observable<Response<BaseResponse<Object>>> forgetPassword(@Field("tel") String tel,
                                                              @Field("code") String code,
                                                              @Field("newPass") String newPass);

    /**
     * @params: pass
     *          newPass
     */
    @FormUrlEncoded
    @PUT("updatePass")
    Observable<Response<BaseResponse<Object>>> updatePassword(@Field("pass") String pass,
                                                              @Field("newPass") String newPass);

    /**
     * The data is a bare List rather than a PageListResponse.
     */
    @GET("grade")
    Observable<Response<BaseResponse<List<GradeEntity>>>> getGrade();

    /**
     * @descirption 课程列表
     */
    @GET("course/search")
    Observable<Response<BaseResponse<PageListResponse<CourseEntity>>>> courseSearch(@QueryMap HashMap<String,String> paramMap);

    /**
     * @descirption 课程详情
     * @params: String id
     */
    @GET("course/{id}")
    Observable<Response<BaseResponse<CourseEntity>>> getCourseDetail(@Path("id") String paramId);

    /**
     * 根据课程id获取课程下面的课件列表
     */
    @GET("course/lessons/{id}")
    Observable<Response<BaseResponse<List<LessonEntity>>>> getCourseLessons(@Path("id") String paramId);

    /**
     * 根据课件id获取课件详情
     */
    @GET("lesson/{id}")
    Observable<Response<BaseResponse<LessonEntity>>> getLessonDetail(@Path("id") String paramId);


    /**
     * 获取标签下面的课程
     */
    @GET("course/tag/{tag}")
    Observable<Response<BaseResponse<PageListResponse<CourseEntity>>>> getTagCourse(@Path("tag") String paramId);

    /**
     * @descirption 轮播图
     */
    @GET("banner/show")
    Observable<Response<BaseResponse<PageListResponse<BannerEntity>>>> getHomeBanner();

    /**
     * @descirption 公告
     */
    @GET("notice")
    Observable<Response<BaseResponse<PageListResponse<NoticeEntity>>>> getNotices(@QueryMap HashMap<String,String> paramMap);

    /**
     * @descirption 选课
     */
    @Multipart
    @POST("student/course/choose")
    Observable<Response<BaseResponse<Object>>> chooseCourse(@PartMap Map<String, RequestBody> map);

    /**
     * @descirption 我的课表列表
     */
    @GET("course/choose")
    Observable<Response<BaseResponse<MyTimeTableEntity>>> getMyTimetable(@QueryMap HashMap<String,String> paramMap);

    /**
     * @descirption 学习率
     */
    @GET("course/study")
    Observable<Response<BaseResponse<RateOfLearningEntity>>> getRateOfLearning();


    /**
     * @descirption 记录学习进度
     * duration
     * courseId 课程 ID
     * progress
     * lessonId 课件 ID
     */
    @Multipart
    @POST("course/study")
    Observable<Response<BaseResponse<Object>>> updateRateOfLearning(@PartMap Map<String, RequestBody> map);

    /**
     * @descirption 获取该课程学习进度
     */
    @GET("course/study/{id}")
    Observable<Response<BaseResponse<CourseLearningProgressEntity>>> getCourseStudyProgress(@Path("id") String paramId);

    /**
     * @descirption 获取课下考试
     */
    @GET("course/exam/{id}")
    Observable<Response<BaseResponse<ExamResponse>>> getExamList(@Path("id") String paramId);


    /**
     * @descirption 提交考试
     * examId 考试 ID
     * answers 考试答案
     */
    @Multipart
    @POST("exam/submit")
    Observable<Response<BaseResponse<Object>>> examSubmit(@PartMap Map<String, RequestBody> map);

    /**
     * @descirption 开始考试
     * courseId 课程 ID
     */
    @Multipart
    @POST("exam/start")
    Observable<Response<BaseResponse<StartExamEntity>>> startExam(@PartMap Map<String, RequestBody> map);

    /**
     * @descirption 获取个人信息
     */
    @GET("user/info")
    Observable<Response<BaseResponse<UserInfoEntity>>> getUserInfo();

    /**
     *  @descirption 完成课程学习
     * courseId 课程 ID
     * lessonId 课件 ID
     */
    @Multipart
    @POST("course/study/complete")
    Observable<Response<BaseResponse<Object>>> studyComplete(@PartMap Map<String, RequestBody> map);

    /**
     * @descirption 检测更新
     */
    @POST("version/checkUpdate")
    Observable<Response<BaseResponse<VersionEntity>>> checkUpdate();
}
