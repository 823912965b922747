/*
 * Inflates the whole-school timetable panel into itself and turns a tap on its course link into a
 * launch of MyCourseActivity.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualelin.study.R;
import com.qualelin.study.ui.activity.course.MyCourseActivity;

/**
 * <pre>
 *     @describe  全校课表显示的界面
 * </pre>
 */
public class StudyAllTimeTableView extends FrameLayout {

    /**
     * Kept so the click handler has a context to start the activity from.
     */
    Context mContext;

    public StudyAllTimeTableView(Context context) {
        super(context);
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.view_study_all_timetable, null);
        // Binds against the inflated child so the tv_all_course click is wired before the child is
        // attached.
        ButterKnife.bind(this, view);
        addView(view);
    }

    @OnClick(R.id.tv_all_course)
    void gotoMyCourse(){
        MyCourseActivity.startAc(mContext);
    }

}
