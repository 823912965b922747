/*
 * Runs the login screen. The login button starts disabled and is enabled only while the presenter
 * accepts both the user name and the password text, re-checked whenever either field changes. A
 * cached phone, when non-empty, prefills the user name. Tapping login shows the base dialog and
 * hands both texts to the presenter. The presenter answers with loginSuccess or showError, and
 * both dismiss the dialog.
 */
package com.qualelin.study.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.presenter.LoginPresenter;
import com.qualelin.study.presenter.contract.LoginContract;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.views.ClearEditText;
import com.qualelin.study.util.StringUtil;
import com.qualelin.study.util.ToastUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_login_username)
    ClearEditText etUserName;
    @BindView(R.id.et_login_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_to_login)
    Button btnLogin;

    //是否显示密码
    private boolean isShowPwd = false;


    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        // The button is disabled up front because the listeners below react only to later text
        // changes.
        btnLogin.setEnabled(false);

        etUserName.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                initSubmitBtnEnabled();
            }
        });


        etPassword.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                initSubmitBtnEnabled();
            }
        });

        // The presenter is asked twice: once to test for emptiness and once to fill the field.
        if (!StringUtil.isEmpty(mPresenter.getCachePhone()))
            etUserName.setText(mPresenter.getCachePhone());
    }

    /**
     * 初始化按钮是否可点击
     */
    private void initSubmitBtnEnabled() {
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();

        if (mPresenter.isAllInputLegal(userName, password)) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }

    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void loginSuccess() {
        mDialog.dismiss();
        // Home is started before finish, so this activity leaves the back stack and back from home
        // does not return to the login form.
        HomeActivity.startAc(mContext);
        finish();

    }

    @Override
    public void showError(String message) {
        mDialog.dismiss();
        ToastUtil.shortShow(message);
    }

    @OnClick(R.id.btn_to_login)
    void toLogin() {
        mDialog.show();
        mPresenter.toLogin(etUserName.getText().toString(), etPassword.getText().toString());
    }

    @OnClick(R.id.tv_forget_pw)
    void toForgetPw() {
        ForgetPwActivity.startAc(mContext);
    }

    @OnClick(R.id.iv_show_pwd)
    void toShowPwd() {
        // When the password is shown, the field switches back to the text-class password type,
        // which masks it. Otherwise it gets the visible-password variation. Either way the flag
        // flips, so taps alternate the two states.
        if (isShowPwd) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isShowPwd = !isShowPwd;
        } else {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isShowPwd = !isShowPwd;
        }
    }


    public static void startAc(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
