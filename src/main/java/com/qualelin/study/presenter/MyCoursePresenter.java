/*
 * Fetches the user's timetable in a single request and passes either the result or the error
 * description to the view.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.MyCourseContract;

import java.util.HashMap;

public class MyCoursePresenter extends AbsPresenter<MyCourseContract.View> implements MyCourseContract.Presenter {

    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    @Override
    public void getData() {
        ApiCallBack<MyTimeTableEntity> callBack = new ApiCallBack<MyTimeTableEntity>() {
            @Override
            public void onSuccess(MyTimeTableEntity data) {
                // The whole timetable entity goes to the view unchanged.
                mView.showSuccess(data);
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        HashMap<String, String> params = new HashMap<>();
        // Every call sends type set to "1".
        params.put("type", "1");
        appRepository.getMyTimetable(params, callBack);
        addSubscrebe(callBack);
    }

}
