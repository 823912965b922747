/*
 * Fills a lesson row holder's content frame, playing badge and name fields from the row view,
 * failing if any id is missing or has the wrong type. unbind nulls the three fields, and a second
 * call throws IllegalStateException.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class CourseVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseVideoAdapter.ViewHolder target;

  public CourseVideoAdapter$ViewHolder_ViewBinding(CourseVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    target.tvIsPlaying = Utils.findRequiredViewAsType(source, R.id.tv_is_playing, "field 'tvIsPlaying'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.tvIsPlaying = null;
    target.tvName = null;
  }
}
