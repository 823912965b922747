/*
 * Binds HomeCourseView's single RecyclerView by id and nulls it on unbind. A missing or mistyped
 * view fails the constructor, and unbinding twice throws IllegalStateException. The one-argument
 * form uses the view as its own source.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class HomeCourseView_ViewBinding implements Unbinder {
  private HomeCourseView target;

  public HomeCourseView_ViewBinding(HomeCourseView target) {
    this(target, target);
  }

  public HomeCourseView_ViewBinding(HomeCourseView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCourseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
