/*
 * Sets CourseCatalogFragment's listView to the MyListView with id lv_lesson under the given root,
 * failing if that view is missing or of another type, and clears the field on unbind.
 */
package com.qualelin.study.ui.activity.course.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;
import com.qualelin.study.ui.views.MyListView;

public class CourseCatalogFragment_ViewBinding implements Unbinder {
  private CourseCatalogFragment target;

  public CourseCatalogFragment_ViewBinding(CourseCatalogFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_lesson, "field 'listView'", MyListView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogFragment target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
