/*
 * Wraps the view_home_advert layout in a FrameLayout; the constructor inflates it with no parent
 * and adds it as a child.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qualelin.study.R;

public class HomeAdvertView extends FrameLayout {
    public HomeAdvertView(Context context) {
        super(context);

        View view = View.inflate(context, R.layout.view_home_advert, null);
        addView(view);
    }
}
