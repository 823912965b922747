/*
 * Shows a titled horizontal row of courses. The constructor inflates the layout, binds its views,
 * sets the title and prepares a horizontal RecyclerView with a white divider. bindData then either
 * fills the list with a new StudyCourseListAdapter or hides the content area. bindData relies on
 * the views bound in the constructor.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.ui.activity.home.adapter.StudyCourseListAdapter;

import java.util.List;

/**
 * <pre>
 *     @describe  课程列表（同一种格式）
 * </pre>
 */
public class StudyCourseListView extends FrameLayout {

    Context mContext;

    @BindView(R.id.tv_study_title)
    TextView tvStudyTitle;
    @BindView(R.id.rv_course)
    RecyclerView recyclerView;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    public StudyCourseListView(Context context, String title) {
        super(context);
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.view_study_course_list, null);
        // Binding has to happen first, because the setText call below needs tvStudyTitle to be
        // set.
        ButterKnife.bind(this, view);
        addView(view);
        tvStudyTitle.setText(title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The divider orientation matches the horizontal layout manager, so dividers are drawn
        // between items that sit side by side.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_recycler_white_horizontal));
        recyclerView.addItemDecoration(divider);
    }

    public void bindData(List<CourseEntity> list) {
        // A null or empty list hides the whole content area instead of showing an empty row. Each
        // non-empty call builds and sets a new adapter rather than updating the old one.
        if (list != null && list.size() > 0) {
            layoutContent.setVisibility(View.VISIBLE);
            StudyCourseListAdapter adapter = new StudyCourseListAdapter(mContext);
            adapter.setData(list);
            recyclerView.setAdapter(adapter);
        } else {
            layoutContent.setVisibility(View.GONE);
        }
    }

}
