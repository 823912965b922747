/*
 * Looks up the six views of one course list row by id in the given source view and stores each
 * one, cast to its expected type, in the matching field of the row holder. unbind later clears
 * them all and releases the holder.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

import per.wsj.library.AndRatingBar;

public class SequencleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in here. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private SequencleListAdapter.ViewHolder target;

  @UiThread
  public SequencleListAdapter$ViewHolder_ViewBinding(SequencleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from source or the view has another type, the lookup throws, and the
    // quoted text names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_ratingbar, "field 'ratingBar'", AndRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SequencleListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCover = null;
    target.tvCredit = null;
    target.tvTeacher = null;
    target.ratingBar = null;
    target.tvRating = null;
  }
}
