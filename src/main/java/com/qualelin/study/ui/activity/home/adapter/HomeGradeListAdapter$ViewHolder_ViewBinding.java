/*
 * Fills the cover, name and container view fields of a grade-list row holder by id and checks
 * their types, failing with the field name if one is missing. unbind nulls the three fields, and a
 * second call throws.
 */
package com.qualelin.study.ui.activity.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.qualelin.study.R;

public class HomeGradeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGradeListAdapter.ViewHolder target;

  public HomeGradeListAdapter$ViewHolder_ViewBinding(HomeGradeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cover must be a RoundedImageView in the layout, since the lookup checks that exact type.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", RoundedImageView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeGradeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind detectable.
    this.target = null;

    target.ivCourse = null;
    target.tvCourse = null;
    target.layoutContent = null;
  }
}
