/*
 * Validates a password change before sending it: changePass rejects a mismatched confirmation,
 * reuse of the old password, a length outside 8 to 16 and any string StringUtil.isPasswor refuses,
 * each with a view error. Only then does it pass both passwords through StringUtil.md5 to the
 * repository.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.ChangePassContract;
import com.qualelin.study.util.StringUtil;

public class ChangePassPresenter  extends AbsPresenter<ChangePassContract.View> implements ChangePassContract.Presenter{


    AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository=new AppRepository();
    }

    /**
     * Returns true only when all three fields are non-empty; changePass itself calls equals and
     * length on the strings, so they must not be null.
     */
    public boolean isAllInputLegal(String oldPass,String newPass,String rePass){
        return !StringUtil.isEmpty(oldPass) && !StringUtil.isEmpty(newPass) && !StringUtil.isEmpty(rePass);
    }

    @Override
    public void changePass(String oldPass, String newPass, String rePass) {
        // 验证密码一致
        if (!newPass.equals(rePass)) {
            mView.showError("两次新密码不一致");
            return;
        }
        //验证密码
        if (oldPass.equals(newPass)) {
            mView.showError("密码不能和旧密码一样");
            return;
        }
        if (newPass.length() < 8 || newPass.length() > 16  ) {
            mView.showError("新密码格式不正确，请输入8~16位的密码为数字英文大小写及特殊字符组合");
            return;
        } else {
            if (!StringUtil.isPasswor(newPass)) {
                mView.showError("新密码格式不正确，请输入8~16位的密码为数字英文大小写及特殊字符组合");
                return;
            }
        }
        ApiCallBack<Object> apiCallBack=new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.changeSuccess();
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mView.showError(errorResponse.getDesc());
            }
        };
        // The view then receives either changeSuccess or the server's error description.
        appRepository.updatePassword(StringUtil.md5(oldPass),StringUtil.md5(newPass),apiCallBack);
        addSubscrebe(apiCallBack);
    }
}
