/*
 * Loads user info through the repository and hands the entity to the view, or the error's
 * description on failure.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.UserInfoEntity;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.MyContract;

public class MyPresenter extends AbsPresenter<MyContract.View> implements MyContract.Presenter {

    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository=new AppRepository();
    }

    @Override
    public void getMyInfo() {
        ApiCallBack<UserInfoEntity> callBack = new ApiCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                // The entity is passed on unchanged; nothing is cached here.
                mView.showSuccess(data);
            }

            @Override
            public void onError(BaseResponse e) {
                mView.showError(e.getDesc());

            }
        };
        appRepository.getUserInfo(callBack);
        addSubscrebe(callBack);
    }

}
