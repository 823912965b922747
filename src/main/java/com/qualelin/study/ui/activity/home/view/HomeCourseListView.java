/*
 * Titled horizontal course row. The constructor inflates the layout, sets the title and prepares a
 * horizontal RecyclerView with a white divider between items. bindData then supplies the courses.
 * Each bindData call builds a new HomeCourseListAdapter, so calling it again replaces the list
 * instead of adding to it.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.ui.activity.home.adapter.HomeCourseListAdapter;

import java.util.List;

public class HomeCourseListView extends FrameLayout {

    @BindView(R.id.rv_course)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    Context mContext;

    public HomeCourseListView(Context context,String title) {
        super(context);
        this.mContext = context;

        View view = View.inflate(mContext, R.layout.view_home_course_list, null);
        ButterKnife.bind(this,view);
        addView(view);

        tvTitle.setText(title);

        // The orientation here and the divider's orientation must match, because
        // DividerItemDecoration draws between items along the direction it is given.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        DividerItemDecoration divider = new DividerItemDecoration(mContext,
                DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_recycler_white_horizontal));
        recyclerView.addItemDecoration(divider);
    }

    /**
     * The adapter is created here and not in the constructor, so the row shows no items until the
     * first call.
     */
    public void bindData(List<CourseEntity> mData ) {
        HomeCourseListAdapter adapter = new HomeCourseListAdapter(mContext);
        adapter.setData(mData);
        recyclerView.setAdapter(adapter);
    }

}
