/*
 * Fills the container, cover, status text and title fields of a study-list row holder by id and
 * checks their types, failing with the field name if one is missing. unbind nulls all four fields,
 * and a second call throws.
 */
package com.qualelin.study.ui.activity.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class StudyCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyCourseListAdapter.ViewHolder target;

  public StudyCourseListAdapter$ViewHolder_ViewBinding(StudyCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container is looked up as a LinearLayout, so the layout's layout_content must be one.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyCourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.layoutContent = null;
    target.ivCover = null;
    target.tvCredit = null;
    target.tvTitle = null;
  }
}
