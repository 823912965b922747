/*
 * Binds the activity's tab layout and view pager fields and routes taps on the back image to
 * gotoBack through a debounced click listener. The one-argument constructor uses the window's
 * decor view as the root to search. unbind clears the fields and removes the listener; a second
 * call throws IllegalStateException.
 */
package com.qualelin.study.ui.activity.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qualelin.study.R;

public class SequenceListActivity_ViewBinding implements Unbinder {
  private SequenceListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f0800d2;

  public SequenceListActivity_ViewBinding(SequenceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SequenceListActivity_ViewBinding(final SequenceListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'gotoBack'");
    view7f0800d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBack();
      }
    });
  }

  @Override
  public void unbind() {
    SequenceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
  }
}
