/*
 * Looks up the section type label and its description text of a TitleViewHolder by id and stores
 * them on the holder; unbind clears them.
 */
package com.qualelin.study.ui.activity.exam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class ExamAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ExamAdapter.TitleViewHolder target;

  public ExamAdapter$TitleViewHolder_ViewBinding(ExamAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamAdapter.TitleViewHolder target = this.target;
    // The null check makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDesc = null;
  }
}
