/*
 * Binds three required views of an inflated layout (a LinearLayout, a pull-to-refresh frame and a
 * NestedScrollView) into a StudyFragment's fields, and sets them back to null on unbind. The
 * constructor fails if any id is missing or has the wrong type. unbind may run only once, because
 * it nulls the target and the guard then throws on a second call.
 */
package com.qualelin.study.ui.activity.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.layoutStudy = Utils.findRequiredViewAsType(source, R.id.layout_study, "field 'layoutStudy'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefreshLayout'", PtrFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent, so the guard above rejects any
    // later unbind call.
    this.target = null;

    target.layoutStudy = null;
    target.mRefreshLayout = null;
    target.scrollView = null;
  }
}
