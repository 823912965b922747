/*
 * Runs the password reset screen. Each of the four ClearEditText inputs re-checks on every text
 * change whether the presenter accepts all four values, and only then is the submit button
 * enabled. Tapping the code label asks the presenter for a verification code. The view callbacks
 * then disable the label, start the presenter's timer, show each tick as the label text, and
 * restore a resend caption when the timer ends or the request fails. Submitting shows the base
 * dialog, which updatePasswordSuccess or showError later dismisses.
 */
package com.qualelin.study.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.presenter.ForgetPresenter;
import com.qualelin.study.presenter.contract.ForgetContract;
import com.qualelin.study.ui.views.ClearEditText;
import com.qualelin.study.util.ToastUtil;

public class ForgetPwActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View {
    @BindView(R.id.et_login_username)
    ClearEditText etPhone;
    @BindView(R.id.et_verification)
    ClearEditText etVerification;
    @BindView(R.id.tv_verification_code)
    TextView tvVerification;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_re_password)
    ClearEditText etRePassword;
    @BindView(R.id.btn_to_submit)
    Button btnSubmit;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pw;
    }

    @Override
    protected void initVariable() {
        setUpDefaultToolbar("找回密码");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getUserPhone();

        etPhone.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                initSubmitBtnEnabled();
            }
        });

        etVerification.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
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

        etRePassword.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                initSubmitBtnEnabled();
            }
        });
    }

    /**
     * 初始化按钮是否可点击
     */
    private void initSubmitBtnEnabled() {
        // All four fields are read on every change, so the button state reflects the whole form
        // and not just the field that changed. Filling three fields still leaves it disabled if
        // the presenter rejects the empty fourth.
        String phone = etPhone.getText().toString();
        String verification = etVerification.getText().toString();
        String password = etPassword.getText().toString();
        String rePassword = etRePassword.getText().toString();

        if (mPresenter.isAllInputLegal(phone, verification, password, rePassword)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    protected ForgetPresenter getPresenter() {
        return new ForgetPresenter();
    }

    @Override
    public void startGetCaptcha() {
        // Disabling the label before the timer starts blocks another code request until
        // onTimerFinished or getCaptchaError turns it back on.
        tvVerification.setEnabled(false);
        mPresenter.startTimer();
    }

    @Override
    public void getCaptchaSuccess() {
        ToastUtil.shortShow("验证码已发送");
    }

    @Override
    public void onTimerProgress(String progress) {
        // Each tick replaces the label's text with the presenter's string, so the countdown
        // appears in the tappable label itself.
        tvVerification.setText(progress);
    }

    @Override
    public void onTimerFinished() {
        tvVerification.setEnabled(true);
        tvVerification.setText("重新发送");
    }

    @Override
    public void showUserPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public void getCaptchaError() {
        // This matches onTimerFinished, so a failed request lets the user ask again at once
        // instead of waiting out a countdown.
        tvVerification.setEnabled(true);
        tvVerification.setText("重新发送");
    }

    @Override
    public void updatePasswordSuccess() {
        mDialog.dismiss();
        ToastUtil.shortShow("密码修改成功，请重新登录");
        finish();
    }

    @OnClick(R.id.btn_to_submit)
    void toSubmit() {
        // The dialog stays up until the presenter calls updatePasswordSuccess or showError, and
        // both dismiss it. The raw texts of all four fields go through unchanged, so checking them
        // is left to the presenter.
        mDialog.show();
        mPresenter.updatePassword(etPhone.getText().toString(), etVerification.getText().toString(), etPassword.getText().toString(), etRePassword.getText().toString());
    }

    @OnClick(R.id.tv_verification_code)
    void getVerificationCode() {
        // Only the phone text is sent here. The label is disabled later, in startGetCaptcha, not
        // at tap time.
        mPresenter.getVerificationCode(etPhone.getText().toString());
    }

    @Override
    public void showError(String message) {
        mDialog.dismiss();
        ToastUtil.shortShow(message);
    }

    public static void startAc(Context context) {
        context.startActivity(new Intent(context, ForgetPwActivity.class));
    }
}
