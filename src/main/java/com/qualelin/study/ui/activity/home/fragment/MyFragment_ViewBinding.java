/*
 * Finds MyFragment's seven bound views in the inflated layout and wires the tv_setting click to
 * toSetting. unbind reverses both: it nulls the fields and removes the click listener. Each lookup
 * throws, naming the field or method, when the id is missing or holds another view type.
 */
package com.qualelin.study.ui.activity.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.CircleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Holds the tv_setting view so that unbind can detach its click listener after the fragment's
   * own fields are cleared.
   */
  private View view7f0801e9;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.layoutMy = Utils.findRequiredViewAsType(source, R.id.layout_my, "field 'layoutMy'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefreshLayout'", PtrFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // A click on tv_setting calls target.toSetting(). The debouncing listener drops rapid repeat
    // clicks.
    view7f0801e9 = Utils.findRequiredView(source, R.id.tv_setting, "method 'toSetting'");
    view7f0801e9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetting();
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMy = null;
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDept = null;
    target.tvGrade = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // fragment, referenced after unbind.
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
  }
}
