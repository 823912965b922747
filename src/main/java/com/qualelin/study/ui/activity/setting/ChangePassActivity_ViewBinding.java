/*
 * Binds ChangePassActivity's three password fields and its submit button by id, and attaches click
 * listeners that call toSubmit and toShowPwd. The submit button is looked up once and serves both
 * as the field and as the click target. The show-password image has no field and is kept here only
 * so its listener can be removed later. Both listeners are ButterKnife's
 * DebouncingOnClickListener, so rapid repeat taps are dropped.
 */
package com.qualelin.study.ui.activity.setting;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.ClearEditText;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View btnSubmitView;

  private View ivShowPwdView;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", ClearEditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", ClearEditText.class);
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.et_re_pass, "field 'etRePass'", ClearEditText.class);
    // The description names both the field and the method, so the error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_to_submit, "field 'btnSubmit' and method 'toSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_to_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "method 'toShowPwd'");
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPass = null;
    target.etNewPass = null;
    target.etRePass = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
  }
}
