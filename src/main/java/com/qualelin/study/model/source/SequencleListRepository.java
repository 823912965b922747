/*
 * Supplies the course-list contract. getListData sends the caller's search map to the course
 * search endpoint, and chooseCourse forwards a course choice. Both apply RxUtil's schedulers and
 * report through the given ApiCallBack.
 */
package com.qualelin.study.model.source;

import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.http.ApiRequest;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.PageListResponse;
import com.qualelin.study.presenter.contract.SequencleListContract;
import com.qualelin.study.util.RxUtil;

import java.util.HashMap;

public class SequencleListRepository implements SequencleListContract.Repository {
    @Override
    public void getListData(HashMap<String, String> map, ApiCallBack<PageListResponse<CourseEntity>> callBack) {
        ApiRequest.courseSearch(map)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    public void chooseCourse(String courseId, String choose
            , ApiCallBack<Object> callBack) {
        ApiRequest.chooseCourse(courseId, choose)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }
}
