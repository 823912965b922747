/*
 * Fills a course row holder's seven views: cover, status/credit text, title, teachers text,
 * content layout, rating bar and rating text. Each lookup fails if the id is missing or has the
 * wrong type. unbind nulls every field, and a second call throws IllegalStateException.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

import per.wsj.library.AndRatingBar;

public class MyCourseAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.DataViewHolder target;

  public MyCourseAdapter$DataViewHolder_ViewBinding(MyCourseAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTearch = Utils.findRequiredViewAsType(source, R.id.tv_tearch, "field 'tvTearch'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_ratingbar, "field 'ratingBar'", AndRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvCredit = null;
    target.tvTitle = null;
    target.tvTearch = null;
    target.layoutContent = null;
    target.ratingBar = null;
    target.tvRating = null;
  }
}
