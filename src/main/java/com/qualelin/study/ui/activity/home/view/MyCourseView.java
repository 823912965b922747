/*
 * Titled horizontal course card row whose title comes from a type code. Types 1 to 4 each pick a
 * fixed label, and any other value keeps the layout's title. The constructor calls setTypeAndData
 * with null to set up the list before data arrives. Later calls rebuild the adapter and layout
 * manager with real data and show the course count.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.ui.activity.home.adapter.MyItemCourseAdapter;

import java.util.List;

public class MyCourseView extends FrameLayout {

    @BindView(R.id.tv_my_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_number)
    TextView tvNumber;
    @BindView(R.id.rv_my_view)
    RecyclerView recyclerView;

    Context mContext;

    public MyCourseView(Context context,int type) {
        super(context);
        this.mContext = context;

        View view = View.inflate(mContext, R.layout.view_my_course, null);
        ButterKnife.bind(this,view);
        addView(view);

        switch (type) {
            case 1:
                tvTitle.setText("我的课表");
                break;
            case 2:
                tvTitle.setText("选课中心");
                break;
            case 3:
                tvTitle.setText("开始学习");
                break;
            case 4:
                tvTitle.setText("我的证书");
                break;
            default:
                break;
        }
        setTypeAndData(null);
    }

    /**
     * A null list leaves the count label untouched; a list of 5 courses sets it to 共5个课程.
     */
    public void setTypeAndData(List<CourseEntity> mData ) {
        if (mData != null) {
            tvNumber.setText("共" + mData.size() + "个课程");
        }

        MyItemCourseAdapter adapter = new MyItemCourseAdapter(mContext);
        adapter.setData(mData);

        // A new manager and adapter on every call mean the row's contents are replaced, not added
        // to.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
