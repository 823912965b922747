/*
 * Finds the option number and option text views by id in a ChoiceAdapter row and stores them in
 * the row's ViewHolder; unbind sets them back to null, and calling it a second time throws
 * IllegalStateException.
 */
package com.qualelin.study.ui.activity.exam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class ChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceAdapter.ViewHolder target;

  public ChoiceAdapter$ViewHolder_ViewBinding(ChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source,
        R.id.tv_answer_num, "field 'tvNum'",
        TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source,
        R.id.tv_answer_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceAdapter.ViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvContent = null;
  }
}
