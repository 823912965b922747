/*
 * Looks up the grade and credit count text views, the progress text and the progress bar inside
 * the source view, and stores them in StudyProgressView's fields. Unbind nulls all four and throws
 * if it is called again.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class StudyProgressView_ViewBinding implements Unbinder {
    private StudyProgressView target;

    /**
     * Uses the view as its own source, so lookups search its children.
     */
    public StudyProgressView_ViewBinding(StudyProgressView target) {
        this(target, target);
    }

    public StudyProgressView_ViewBinding(StudyProgressView target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view has another class. Missing
        // layout views therefore fail at bind time rather than on first use in bindData.
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvCreditCount = Utils.findRequiredViewAsType(source, R.id.tv_credit_count, "field 'tvCreditCount'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        StudyProgressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGrade = null;
        target.tvCreditCount = null;
        target.tvProgress = null;
        target.progressBar = null;
    }
}
