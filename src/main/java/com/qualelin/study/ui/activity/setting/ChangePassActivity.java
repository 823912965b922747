/*
 * Lets the user change their password. Every edit in any of the three fields re-runs the
 * presenter's isAllInputLegal, and its result alone enables or disables the submit button.
 * Submitting shows the base progress dialog and passes the three strings to
 * ChangePassPresenter.changePass. The presenter answers with changeSuccess or showError, and each
 * of these dismisses that dialog. A separate toggle switches the old-password field between hidden
 * and visible text.
 */
package com.qualelin.study.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.presenter.ChangePassPresenter;
import com.qualelin.study.presenter.contract.ChangePassContract;
import com.qualelin.study.ui.views.ClearEditText;
import com.qualelin.study.util.ToastUtil;

public class ChangePassActivity extends BaseActivity<ChangePassPresenter> implements ChangePassContract.View{


    @BindView(R.id.et_old_pass)
    ClearEditText etOldPass;
    @BindView(R.id.et_new_pass)
    ClearEditText etNewPass;
    @BindView(R.id.et_re_pass)
    ClearEditText etRePass;
    @BindView(R.id.btn_to_submit)
    Button btnSubmit;
    /**
     * Tells whether the old-password field is in visible mode; it starts false, meaning hidden.
     */
    private boolean isShowPwd = false;

    @Override
    protected void initVariable() {
        setUpDefaultToolbar("修改密码");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        // All three listeners call the same check, so editing any field re-evaluates the button
        // against the current text of all three.
        etOldPass.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                initSubmitBtnEnabled();
            }
        });

        etNewPass.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                initSubmitBtnEnabled();
            }
        });

        etRePass.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                initSubmitBtnEnabled();
            }
        });
    }

    /**
     * Reads every field fresh on each call, so the button state reflects whatever was typed last
     * in any field.
     */
    private void initSubmitBtnEnabled() {
        String oldPass = etOldPass.getText().toString();
        String newPass = etNewPass.getText().toString();
        String rePass = etRePass.getText().toString();
        if (mPresenter.isAllInputLegal(oldPass, newPass, rePass)){
            btnSubmit.setEnabled(true);
        }else{
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pass;
    }

    @Override
    protected ChangePassPresenter getPresenter() {
        return new ChangePassPresenter();
    }

    @Override
    public void changeSuccess() {
        mDialog.dismiss();
        ToastUtil.shortShow("密码修改成功");
        // The screen closes only after a successful change; after showError it stays open with the
        // entered text, so the user can correct it and submit again.
        finish();
    }

    @Override
    public void showError(String msg) {
        mDialog.dismiss();
        ToastUtil.shortShow(msg);
    }

    @OnClick(R.id.iv_show_pwd)
    void toShowPwd(){
        // Each tap changes the input type and flips isShowPwd together, so the flag always matches
        // the mode the old-password field is in.
        if (isShowPwd){
            //隐藏
            etOldPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isShowPwd=!isShowPwd;
        }else{
            //显示
            etOldPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isShowPwd=!isShowPwd;
        }
    }

    @OnClick(R.id.btn_to_submit)
    void toSubmit(){
        // The dialog is shown before the request so that changeSuccess or showError can dismiss it
        // when the presenter answers.
        mDialog.show();
        mPresenter.changePass(etOldPass.getText().toString(), etNewPass.getText().toString(), etRePass.getText().toString());
    }

    public static void startAc(Context context){
        context.startActivity(new Intent(context, ChangePassActivity.class));
    }

}
