/*
 * Looks up the single cover image of a my-course tile by id and checks its type. unbind nulls it,
 * and a second call throws.
 */
package com.qualelin.study.ui.activity.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class MyItemCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyItemCourseAdapter.ViewHolder target;

  public MyItemCourseAdapter$ViewHolder_ViewBinding(MyItemCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyItemCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so repeated unbind calls are caught.
    this.target = null;

    target.ivCourse = null;
  }
}
