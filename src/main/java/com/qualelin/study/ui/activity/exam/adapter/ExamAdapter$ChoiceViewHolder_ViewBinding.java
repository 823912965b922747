/*
 * Connects a ChoiceViewHolder to the views of its item layout. The constructor looks up the
 * question stem and, for each of the four answer rows, the row, its letter label and its option
 * text by id, then stores them on the holder. unbind clears those fields again and can run once
 * per instance.
 */
package com.qualelin.study.ui.activity.exam.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class ExamAdapter$ChoiceViewHolder_ViewBinding implements Unbinder {
  private ExamAdapter.ChoiceViewHolder target;

  public ExamAdapter$ChoiceViewHolder_ViewBinding(ExamAdapter.ChoiceViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_stem, "field 'tvTitle'", TextView.class);
    // Each array gets four entries in the order A, B, C, D, so index 0 to 3 lines up across
    // layouts, tvNums and tvContents. If a required view is missing from the layout, the lookup
    // throws instead of leaving a gap in the array.
    target.layouts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout_answer_a, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_answer_b, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_answer_c, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_answer_d, "field 'layouts'", LinearLayout.class));
    target.tvNums = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_answer_num_a, "field 'tvNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_answer_num_b, "field 'tvNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_answer_num_c, "field 'tvNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_answer_num_d, "field 'tvNums'", TextView.class));
    target.tvContents = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_answer_content_a, "field 'tvContents'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_answer_content_b, "field 'tvContents'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_answer_content_c, "field 'tvContents'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_answer_content_d, "field 'tvContents'", TextView.class));
  }

  @Override
  public void unbind() {
    ExamAdapter.ChoiceViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can release its holder
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layouts = null;
    target.tvNums = null;
    target.tvContents = null;
  }
}
