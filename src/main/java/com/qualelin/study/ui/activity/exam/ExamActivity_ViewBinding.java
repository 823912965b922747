/*
 * Connects ExamActivity's recyclerView and tvTime fields to views found by id under a root view,
 * and sends clicks on the submit view to toSubmit. unbind reverses this by clearing the fields and
 * the listener. The required-view lookups throw if a view is missing from the layout.
 */
package com.qualelin.study.ui.activity.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class ExamActivity_ViewBinding implements Unbinder {
    private ExamActivity target;

    /**
     * This holds the submit view so that unbind can remove its click listener.
     */
    private View view2131231214;

    public ExamActivity_ViewBinding(ExamActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.rv_exam, "field 'recyclerView'",
                RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source,
                R.id.tv_time, "field 'tvTime'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_submit,
                "method 'toSubmit'");
        view2131231214 = view;
        // The debouncing listener ignores a click that follows another one too quickly, so one tap
        // opens one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ExamActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTime = null;

        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
