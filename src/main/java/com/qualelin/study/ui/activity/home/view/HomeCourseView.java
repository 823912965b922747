/*
 * Home course entry row that lists grades horizontally. The constructor only inflates and binds
 * the layout. initView must be called afterwards to attach a layout manager and a
 * HomeGradeListAdapter holding the given grades. The list is also kept in gradeEntities, and each
 * call replaces both the adapter and the manager.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.ui.activity.home.adapter.HomeGradeListAdapter;

import java.util.ArrayList;

/**
 * 首页 课程入口
 */
public class HomeCourseView extends FrameLayout {

    ArrayList<GradeEntity> gradeEntities;

    @BindView(R.id.rv_course)
    RecyclerView recyclerView;

    Context mContext;

    public HomeCourseView(Context context) {
        super(context);
        this.mContext = context;

        View view = View.inflate(mContext, R.layout.view_home_course, null);
        ButterKnife.bind(this,view);
        addView(view);
    }

    /**
     * The layout manager and the adapter are both set here, so before the first call the
     * RecyclerView has neither and shows nothing.
     */
    public void initView(ArrayList<GradeEntity> list) {
        this.gradeEntities = list;

        HomeGradeListAdapter adapter = new HomeGradeListAdapter(mContext);
        adapter.setData(list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }
}
