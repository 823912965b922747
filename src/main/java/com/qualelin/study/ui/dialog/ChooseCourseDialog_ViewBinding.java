/*
 * Binds ChooseCourseDialog's annotated fields to views that share their ids, and routes clicks on
 * the cancel and confirm text views to dialogCancel and toConfirm. The two clickable views are
 * kept so that unbind can remove their listeners and then clear every bound field.
 */
package com.qualelin.study.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class ChooseCourseDialog_ViewBinding implements Unbinder {
  private ChooseCourseDialog target;

  private View view7f0801f3;

  private View view7f0801f4;

  public ChooseCourseDialog_ViewBinding(ChooseCourseDialog target) {
    // Searches the window's decor view, so the content view must already be set; the dialog calls
    // ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCourseDialog_ViewBinding(final ChooseCourseDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewHorizontal = Utils.findRequiredView(source, R.id.view_horizontal, "field 'viewHorizontal'");
    // The required lookups throw if an id is missing from the layout; a single lookup supplies
    // both the field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_to_cancel, "field 'tvCancel' and method 'dialogCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_to_cancel, "field 'tvCancel'", TextView.class);
    view7f0801f3 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogCancel();
      }
    });
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    view = Utils.findRequiredView(source, R.id.tv_to_confirm, "field 'tvConfirm' and method 'toConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_to_confirm, "field 'tvConfirm'", TextView.class);
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConfirm();
      }
    });
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseCourseDialog target = this.target;
    // A second call to unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.viewHorizontal = null;
    target.tvCancel = null;
    target.viewVertical = null;
    target.tvConfirm = null;
    target.ivSubmit = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after unbind.
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
  }
}
