/*
 * Fills the seven view fields of a course-list row holder by looking each id up in the row view
 * and checking its type. If a view is missing or has the wrong type, the lookup fails and its
 * message names the field. unbind nulls every field and clears the target, so a second call
 * throws.
 */
package com.qualelin.study.ui.activity.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

import per.wsj.library.AndRatingBar;

public class HomeCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCourseListAdapter.ViewHolder target;

  public HomeCourseListAdapter$ViewHolder_ViewBinding(HomeCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the declared class, so the layout must use exactly these view types,
    // including AndRatingBar for rb_ratingbar.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_ratingbar, "field 'ratingBar'", AndRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.layoutContent = null;
    target.ivCover = null;
    target.tvCredit = null;
    target.tvName = null;
    target.tvTeacher = null;
    target.ratingBar = null;
    target.tvRating = null;
  }
}
