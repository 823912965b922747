/*
 * Binds HomeSearchView's SearchView and the layout_search container from a source view; the
 * container goes into the field fouce. The constructor fails on a missing or mistyped view. unbind
 * nulls both fields and throws if the binding was already cleared. The one-argument form binds the
 * view to itself.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class HomeSearchView_ViewBinding implements Unbinder {
  private HomeSearchView target;

  public HomeSearchView_ViewBinding(HomeSearchView target) {
    this(target, target);
  }

  public HomeSearchView_ViewBinding(HomeSearchView target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_home, "field 'searchView'", SearchView.class);
    target.fouce = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'fouce'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.fouce = null;
  }
}
