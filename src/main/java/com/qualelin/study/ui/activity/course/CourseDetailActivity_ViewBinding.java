/*
 * Connects CourseDetailActivity's annotated fields and click handlers to the views in its layout,
 * and clears them again. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each id, casts the view to the field's type, and attaches
 * debounced listeners that call toStudy and toExam. unbind works only once: it nulls the target's
 * fields and removes both listeners.
 */
package com.qualelin.study.ui.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qualelin.study.R;

import per.wsj.library.AndRatingBar;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View toStudyView;
  private View toExamView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_detail, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // One lookup serves both the field and the click source; the description names both in the
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_to_study, "field 'tvToStudy' and method 'toStudy'");
    target.tvToStudy = Utils.castView(view, R.id.tv_to_study, "field 'tvToStudy'", TextView.class);
    toStudyView = view;
    // DebouncingOnClickListener ignores clicks arriving before the previous one is handled, so a
    // fast double tap does not start two enrolments or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStudy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_exam, "field 'tvToExam' and method 'toExam'");
    target.tvToExam = Utils.castView(view, R.id.tv_to_exam, "field 'tvToExam'", TextView.class);
    toExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExam();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_ratingbar, "field 'ratingBar'", AndRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvToStudy = null;
    target.tvToExam = null;
    target.ratingBar = null;
    target.tvRating = null;

    toStudyView.setOnClickListener(null);
    toStudyView = null;
    toExamView.setOnClickListener(null);
    toExamView = null;
  }
}
