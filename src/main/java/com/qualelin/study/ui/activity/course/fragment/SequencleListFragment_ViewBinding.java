/*
 * Connects the course list fragment to its layout. The constructor finds each view by id in the
 * source view, stores it in the matching fragment field, and attaches click listeners that call
 * toSearchCourse, toSearchTeacher and chooseCourse. The clickable views are also kept here, so
 * unbind can detach their listeners after clearing the fragment's fields.
 */
package com.qualelin.study.ui.activity.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SequencleListFragment_ViewBinding implements Unbinder {
  private SequencleListFragment target;

  /**
   * Held only so unbind can remove the listener set on the course link.
   */
  private View courseClickView;

  private View teacherClickView;

  /**
   * The choose-all view has no fragment field, so this reference is the only one kept for it.
   */
  private View chooseCourseClickView;

  @UiThread
  public SequencleListFragment_ViewBinding(final SequencleListFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout must contain all of them.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_home, "field 'searchView'", SearchView.class);
    target.fouce = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'fouce'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvList'", SwipeRecyclerView.class);
    target.mRlErrorTip = Utils.findRequiredViewAsType(source, R.id.rl_error_tip, "field 'mRlErrorTip'", LinearLayout.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mIvErrorTip = Utils.findRequiredViewAsType(source, R.id.iv_error_tip, "field 'mIvErrorTip'", ImageView.class);
    target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'", PtrFrameLayout.class);
    target.layoutSearchItem = Utils.findRequiredViewAsType(source, R.id.layout_search_item, "field 'layoutSearchItem'", LinearLayout.class);
    View view;
    // The course and teacher links serve as both a field and a click target, so each is found once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'toSearchCourse'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    courseClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'toSearchTeacher'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    teacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchTeacher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_course, "method 'chooseCourse'");
    chooseCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCourse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SequencleListFragment target = this.target;
    // A second unbind throws, which also stops the listener removal below from running on null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.fouce = null;
    target.mRvList = null;
    target.mRlErrorTip = null;
    target.mTvErrorTip = null;
    target.mIvErrorTip = null;
    target.mPtrRefresh = null;
    target.layoutSearchItem = null;
    target.tvCourse = null;
    target.tvTeacher = null;

    // Removing the listeners drops their hold on the fragment, which they reach through the
    // captured target.
    courseClickView.setOnClickListener(null);
    courseClickView = null;
    teacherClickView.setOnClickListener(null);
    teacherClickView = null;
    chooseCourseClickView.setOnClickListener(null);
    chooseCourseClickView = null;
  }
}
