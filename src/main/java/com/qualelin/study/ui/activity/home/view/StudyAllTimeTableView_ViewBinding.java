/*
 * Attaches a click listener to the tv_all_course view that calls the target's gotoMyCourse. On
 * unbind it detaches that listener and drops its references.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class StudyAllTimeTableView_ViewBinding implements Unbinder {
    private StudyAllTimeTableView target;

    /**
     * Held only so unbind can remove the listener from the same view.
     */
    private View tvAllCourseView;

    public StudyAllTimeTableView_ViewBinding(StudyAllTimeTableView target) {
        this(target, target);
    }

    public StudyAllTimeTableView_ViewBinding(final StudyAllTimeTableView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_all_course, "method 'gotoMyCourse'");
        tvAllCourseView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a single tap
        // opens a single screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMyCourse();
            }
        });

    }

    @Override
    public void unbind() {
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvAllCourseView.setOnClickListener(null);
        tvAllCourseView = null;
    }
}
