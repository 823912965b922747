/*
 * Binds CourseOfficeActivity's document view and attaches a debounced listener to tv_to_study that
 * calls toStudy. That button is kept only here, not in a field of the activity. unbind may run
 * once: it clears the field and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.qualelin.study.ui.activity.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.util.SuperFileView;

public class CourseOfficeActivity_ViewBinding implements Unbinder {
  private CourseOfficeActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View toStudyView;

  public CourseOfficeActivity_ViewBinding(CourseOfficeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseOfficeActivity_ViewBinding(CourseOfficeActivity target, View source) {
    this.target = target;

    target.fileShowSfv = Utils.findRequiredViewAsType(source, R.id.fileShow_sfv, "field 'fileShowSfv'", SuperFileView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_study, "method 'toStudy'");
    toStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStudy();
      }
    });
  }

  @Override
  public void unbind() {
    CourseOfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileShowSfv = null;

    toStudyView.setOnClickListener(null);
    toStudyView = null;
  }
}
