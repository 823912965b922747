/*
 * Looks up the title, list and content container by id inside the given source view and stores
 * them in StudyCourseListView's fields. Unbind nulls all three and may be called only once.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class StudyCourseListView_ViewBinding implements Unbinder {
    private StudyCourseListView target;

    /**
     * Uses the view itself as the root of every lookup.
     */
    public StudyCourseListView_ViewBinding(StudyCourseListView target) {
        this(target, target);
    }

    public StudyCourseListView_ViewBinding(StudyCourseListView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class, so a
        // layout mismatch shows up when the binding is built.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'recyclerView'", RecyclerView.class);
        target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudyCourseListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvStudyTitle = null;
        target.layoutContent = null;
    }
}
