/*
 * Fills StudyCreditView's three text fields with the matching views from the source hierarchy and
 * nulls them on unbind. After unbind this instance cannot clear the view again.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class StudyCreditView_ViewBinding implements Unbinder {
    private StudyCreditView target;

    public StudyCreditView_ViewBinding(StudyCreditView target) {
        this(target, target);
    }

    public StudyCreditView_ViewBinding(StudyCreditView target, View source) {
        this.target = target;

        target.tvCreditPass = Utils.findRequiredViewAsType(source, R.id.tv_credit_pass, "field 'tvCreditPass'", TextView.class);
        target.tvStudyDuration = Utils.findRequiredViewAsType(source, R.id.tv_study_duration, "field 'tvStudyDuration'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the view's fields can still be
        // reset. A second unbind finds null and throws.
        StudyCreditView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCreditPass = null;
        target.tvStudyDuration = null;
        target.tvGrade = null;
    }
}
