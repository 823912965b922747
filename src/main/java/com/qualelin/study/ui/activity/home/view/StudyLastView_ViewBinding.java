/*
 * Binds StudyLastView's cover image and three text views from the source hierarchy and sends
 * clicks on the layout_content view to its toVideo handler. Unbind nulls the fields, removes the
 * listener and works only once.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class StudyLastView_ViewBinding implements Unbinder {
    private StudyLastView target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View layoutContentView;

    public StudyLastView_ViewBinding(StudyLastView target) {
        this(target, target);
    }

    /**
     * target is final because the anonymous listener captures it. That listener keeps calling the
     * original view even after this.target is cleared, which is why unbind removes it.
     */
    public StudyLastView_ViewBinding(final StudyLastView target, View source) {
        this.target = target;

        View view;
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_content, "method 'toVideo'");
        layoutContentView = view;
        // Debouncing drops taps that follow each other too closely, so one tap starts one detail
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toVideo();
            }
        });

    }

    @Override
    public void unbind() {
        StudyLastView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvGrade = null;
        target.tvName = null;
        target.tvTime = null;

        layoutContentView.setOnClickListener(null);
        layoutContentView = null;
    }
}
