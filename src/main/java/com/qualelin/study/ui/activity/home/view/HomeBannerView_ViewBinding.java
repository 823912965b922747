/*
 * Binds HomeBannerView's banner, search row and two label views from a source view. Clicks on the
 * course and teacher labels go through debouncing listeners to toSearchCourse and toSearchTeacher.
 * The one-argument constructor uses the view itself as the source. The clicked views are kept in
 * fields so that unbind can detach their listeners after it clears the target's fields. unbind
 * throws if it is called a second time.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.youth.banner.Banner;

public class HomeBannerView_ViewBinding implements Unbinder {
  private HomeBannerView target;

  private View viewTvCourse;

  private View viewTvTeacher;

  public HomeBannerView_ViewBinding(HomeBannerView target) {
    this(target, target);
  }

  public HomeBannerView_ViewBinding(final HomeBannerView target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    View view;
    // One lookup serves both the field cast and the listener, and the description names both uses
    // so that a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'toSearchCourse'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    viewTvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'toSearchTeacher'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    viewTvTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchTeacher();
      }
    });
  }

  @Override
  public void unbind() {
    HomeBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.layoutSearch = null;
    target.tvCourse = null;
    target.tvTeacher = null;

    // Detaching the listeners stops the labels from calling back into the target once the binding
    // has been cleared.
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
    viewTvTeacher.setOnClickListener(null);
    viewTvTeacher = null;
  }
}
