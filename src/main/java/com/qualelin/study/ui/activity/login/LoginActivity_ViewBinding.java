/*
 * Binds LoginActivity's two input fields and login button, and wires three click handlers for
 * login, forgot password and show password. Each handler uses a debouncing listener that calls the
 * matching activity method. The clicked views are kept here so unbind can remove their listeners
 * after nulling the activity's fields.
 */
package com.qualelin.study.ui.activity.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View view) {
        this.target=target;
        target.etUserName= Utils.findRequiredViewAsType(view,R.id.et_login_username,"field 'etUserName'", ClearEditText.class);
        target.etPassword= Utils.findRequiredViewAsType(view,R.id.et_login_password,"field 'etPassword'", ClearEditText.class);

        View view2 =Utils.findRequiredView(view,R.id.btn_to_login,"field 'btnLogin' and method 'toLogin'");
        target.btnLogin=Utils.castView(view2,R.id.btn_to_login,"field 'btnLogin'", Button.class);
        loginButtonView =view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin();
            }
        });

        // The forget link and the eye icon have no field in the activity. They are only looked up
        // as views and held here so unbind can clear them.
        View view3 =Utils.findRequiredView(view,R.id.tv_forget_pw,"method 'toForgetPw'");
        forgetPwView =view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toForgetPw();
            }
        });

        View view4 =Utils.findRequiredView(view,R.id.iv_show_pwd,"method 'toShowPwd'");
        showPwdView =view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toShowPwd();
            }
        });

    }

    @Override
    public void unbind() {
        LoginActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled first, so a second unbind call throws rather than touching fields
        // already cleared.
        this.target=null;

        target.etUserName=null;
        target.etPassword=null;
        target.btnLogin=null;

        // Detaching each listener releases the activity that the anonymous handlers captured as
        // target.
        loginButtonView.setOnClickListener(null);
        loginButtonView=null;
        forgetPwView.setOnClickListener(null);
        forgetPwView=null;
        showPwdView.setOnClickListener(null);
        showPwdView=null;
    }

    private View loginButtonView;

    private View forgetPwView;

    private View showPwdView;
}
