/*
 * Settings screen that shows the installed app version and offers logout, password change and an
 * update check. Logout and the update check each show the base progress dialog and call
 * SettingPresenter. The presenter's callbacks logoutSuccess, showUpdateInfo and showError dismiss
 * that dialog again. After a logout it posts a ManualLogoutEvent on RxBus before closing.
 */
package com.qualelin.study.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.VersionEntity;
import com.qualelin.study.model.event.ManualLogoutEvent;
import com.qualelin.study.presenter.SettingPresenter;
import com.qualelin.study.presenter.contract.SettingContract;
import com.qualelin.study.util.ToastUtil;
import com.qualelin.study.util.UpdateInfoUtil;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void initVariable() {
        setUpDefaultToolbar("设置");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        PackageManager packageManager = getPackageManager();
        // Stays null if the lookup throws, and the version label then keeps whatever text the
        // layout gave it.
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            // version label is left unset
        }
        if (packageInfo != null){
            // With a versionName of 1.2.0, the label reads the fixed prefix followed by 1.2.0.
            tvVersion.setText("版本："+packageInfo.versionName);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void logoutSuccess() {
        mDialog.dismiss();
        // The logout is broadcast on RxBus so other subscribers can react, and then this screen
        // closes.
        RxBus.getDefault().post(new ManualLogoutEvent());
        finish();
    }

    @Override
    public void showUpdateInfo(VersionEntity version) {
        mDialog.dismiss();
        UpdateInfoUtil.toUpdateInfo(mContext, version);
    }

    @Override
    public void showError(String msg) {
        mDialog.dismiss();
        ToastUtil.shortShow(msg);
    }

    @OnClick(R.id.btn_to_logout)
    void toLogout(){
        mDialog.show();
        mPresenter.logout();
    }

    @OnClick(R.id.tv_change_password)
    void toChangePassword(){
        // Opens the change-password screen directly, with no dialog, because no request is made
        // here.
        ChangePassActivity.startAc(mContext);
    }

    @OnClick(R.id.tv_check_version)
    void toCheckVersion(){
        mDialog.show();
        mPresenter.checkUpdate();
    }

    public static void startAc(Context context){
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
