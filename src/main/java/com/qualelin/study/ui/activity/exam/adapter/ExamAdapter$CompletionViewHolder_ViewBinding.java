/*
 * Looks up the question text and answer input of a CompletionViewHolder by id when constructed and
 * stores them on the holder; unbind nulls both fields and the target.
 */
package com.qualelin.study.ui.activity.exam.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class ExamAdapter$CompletionViewHolder_ViewBinding implements Unbinder {
  private ExamAdapter.CompletionViewHolder target;

  public ExamAdapter$CompletionViewHolder_ViewBinding(ExamAdapter.CompletionViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_completion_question, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_completion_answer, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ExamAdapter.CompletionViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
  }
}
