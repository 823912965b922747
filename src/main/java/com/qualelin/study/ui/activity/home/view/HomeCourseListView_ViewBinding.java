/*
 * Looks up HomeCourseListView's RecyclerView and title by id and nulls them on unbind. The
 * constructor fails if either view is missing or has the wrong type. The one-argument constructor
 * binds against the view itself, and a second unbind throws.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class HomeCourseListView_ViewBinding implements Unbinder {
  private HomeCourseListView target;

  public HomeCourseListView_ViewBinding(HomeCourseListView target) {
    this(target, target);
  }

  public HomeCourseListView_ViewBinding(HomeCourseListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable while its fields are cleared after this.target is
    // nulled.
    HomeCourseListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
  }
}
