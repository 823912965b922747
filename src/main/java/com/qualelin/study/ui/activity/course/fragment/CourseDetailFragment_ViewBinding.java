/*
 * Finds the teacher list and the WebView by id in the source view and stores them in the
 * fragment's fields. unbind clears both fields and drops the fragment reference.
 */
package com.qualelin.study.ui.activity.course.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.MyListView;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  @UiThread
  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    this.target = target;

    // If either view is missing from the layout or has another type, construction throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_teacher, "field 'listView'", MyListView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.webView = null;
  }
}
