/*
 * Finds HomeNoticeView's RollTextView by id and clears it on unbind. The constructor fails on a
 * missing or mistyped view. The one-argument constructor binds against the view itself, and a
 * second unbind throws.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.RollTextView;

public class HomeNoticeView_ViewBinding implements Unbinder {
  private HomeNoticeView target;

  public HomeNoticeView_ViewBinding(HomeNoticeView target) {
    this(target, target);
  }

  public HomeNoticeView_ViewBinding(HomeNoticeView target, View source) {
    this.target = target;

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", RollTextView.class);
  }

  @Override
  public void unbind() {
    HomeNoticeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
  }
}
