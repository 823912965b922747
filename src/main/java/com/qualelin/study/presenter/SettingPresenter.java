/*
 * Runs the settings screen's two server calls, logout and update check, through one AppRepository
 * made in initRepository. Each call builds an ApiCallBack, passes it to the repository and
 * registers it with addSubscrebe. Failures reach the view as their description.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.VersionEntity;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.SettingContract;

public class SettingPresenter extends AbsPresenter<SettingContract.View>
        implements SettingContract.Presenter {

    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository = new AppRepository();
    }

    @Override
    public void logout() {
        ApiCallBack<String> apiCallBack = new ApiCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                // Stored login data is cleared only after the server accepts the logout, and
                // before the view is told, so a failed logout leaves it in place.
                appRepository.removeAllLoginUserInfo();
                mView.logoutSuccess();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                mView.showError(baseResponse.getDesc());
            }
        };

        appRepository.toLogout(apiCallBack);
        addSubscrebe(apiCallBack);
    }

    /**
     * 检查更新
     */
    @Override
    public void checkUpdate() {
        ApiCallBack<VersionEntity> apiCallBack = new ApiCallBack<VersionEntity>() {

            @Override
            public void onSuccess(VersionEntity result) {
                mView.showUpdateInfo(result);
            }
            @Override
            public void onError(BaseResponse baseResponse) {
                mView.showError(baseResponse.getDesc());
            }
        };
        appRepository.checkUpdate(apiCallBack);
        addSubscrebe(apiCallBack);
    }
}
