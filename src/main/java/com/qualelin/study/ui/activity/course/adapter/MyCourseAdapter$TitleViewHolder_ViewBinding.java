/*
 * Binds a section title row's single text view, and unbind nulls it; unbinding twice throws
 * IllegalStateException.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class MyCourseAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.TitleViewHolder target;

  public MyCourseAdapter$TitleViewHolder_ViewBinding(MyCourseAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_course_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
