/*
 * Puts the title, number and list views found in the source hierarchy into MyCourseView's fields,
 * and nulls them again on unbind so the view stops holding them. The binding must exist before
 * those fields are read, and unbind may run only once.
 */
package com.qualelin.study.ui.activity.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.study.R;

public class MyCourseView_ViewBinding implements Unbinder {
    private MyCourseView target;

    /**
     * Passing the view as both target and source means every lookup searches the view's own
     * children.
     */
    public MyCourseView_ViewBinding(MyCourseView target) {
        this(target, target);
    }

    public MyCourseView_ViewBinding(MyCourseView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'tvTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_number, "field 'tvNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCourseView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNumber = null;
        target.recyclerView = null;
    }
}
