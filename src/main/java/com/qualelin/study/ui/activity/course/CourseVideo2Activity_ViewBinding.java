/*
 * Connects CourseVideo2Activity's annotated fields to views found by id under a root view and
 * sends clicks on iv_back to gotoBack. The one-argument constructor uses the activity window's
 * decor view as that root. unbind clears every field and the click listener and may run only once.
 */
package com.qualelin.study.ui.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.AGVideo;

public class CourseVideo2Activity_ViewBinding implements Unbinder {
  private CourseVideo2Activity target;

  private View ivBackView;

  public CourseVideo2Activity_ViewBinding(CourseVideo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseVideo2Activity_ViewBinding(final CourseVideo2Activity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails at once, with a message naming the field.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.ag_player, "field 'mPlayer'", AGVideo.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'gotoBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so gotoBack is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack();
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lesson, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseVideo2Activity target = this.target;
    // A second unbind call throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
    target.ivCover = null;
    target.ivBack = null;
    target.tvCourse = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
