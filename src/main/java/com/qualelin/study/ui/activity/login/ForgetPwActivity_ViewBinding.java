/*
 * Binds ForgetPwActivity's six view fields from a view tree and wires two click handlers. The
 * clickable views are kept in its own fields so unbind can detach their listeners. unbind nulls
 * the activity's fields and the listeners, and can succeed only once per binding.
 */
package com.qualelin.study.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.ClearEditText;

public class ForgetPwActivity_ViewBinding implements Unbinder {
    private ForgetPwActivity target;

    public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View view) {
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_login_username, "field 'etPhone'", ClearEditText.class);
        target.etVerification = Utils.findRequiredViewAsType(view, R.id.et_verification, "field 'etVerification'", ClearEditText.class);
        // One lookup serves both the field and the click method. The description therefore names
        // both, and it appears in the exception thrown when the id is not found.
        View view2 = Utils.findRequiredView(view, R.id.tv_verification_code, "field 'tvVerification' and method 'getVerificationCode'");
        target.tvVerification = Utils.castView(view2, R.id.tv_verification_code, "field 'tvVerification'", TextView.class);
        verificationCodeView = view2;
        // The debouncing listener filters out rapid repeated taps, so a fast double tap does not
        // request two codes.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerificationCode();
            }
        });

        target.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etRePassword = Utils.findRequiredViewAsType(view, R.id.et_re_password, "field 'etRePassword'", ClearEditText.class);
        View view3 = Utils.findRequiredView(view, R.id.btn_to_submit, "field 'btnSubmit' and method 'toSubmit'");
        target.btnSubmit = Utils.castView(view3, R.id.btn_to_submit, "field 'btnSubmit'", Button.class);
        submitButtonView = view3;
        // The submit button follows the same pattern, with its listener calling toSubmit.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSubmit();
            }
        });

    }

    @Override
    public void unbind() {
        ForgetPwActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled first, so a second unbind call throws an IllegalStateException rather
        // than clearing already-cleared fields.
        this.target = null;

        target.etPhone = null;
        target.etVerification = null;
        target.tvVerification = null;
        target.etPassword = null;
        target.etRePassword = null;
        target.btnSubmit = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity captured as
        // target.
        verificationCodeView.setOnClickListener(null);
        verificationCodeView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }

    private View verificationCodeView;
    private View submitButtonView;
}
