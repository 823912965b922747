/*
 * Fragment that shows a course's lessons in a list and passes lesson taps to its host. setLessons
 * builds a fresh adapter for the given lessons, and a tap on row position n calls the host's
 * catalogToStudy with n.
 */
package com.qualelin.study.ui.activity.course.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.qualelin.study.R;
import com.qualelin.study.base.SimpleFragment;
import com.qualelin.study.model.LessonEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.ui.activity.course.adapter.CourseDetailCatalogAdapter;
import com.qualelin.study.ui.views.MyListView;

import java.util.List;

public class CourseCatalogFragment extends SimpleFragment {

    @BindView(R.id.lv_lesson)
    MyListView listView;

    CourseDetailCatalogAdapter adapter;

    String imageUrl;

    public static CourseCatalogFragment getInstance() {
        return new CourseCatalogFragment();
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void initEventAndData() {

        // mContext is cast to CourseDetailActivity on every tap, so it must be that activity; any
        // other type makes the cast throw ClassCastException.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CourseDetailActivity)mContext).catalogToStudy(position);
            }
        });
    }

    /**
     * Replaces any earlier adapter. listView must already be bound when this is called.
     */
    public void setLessons(List<LessonEntity> datas){
        adapter = new CourseDetailCatalogAdapter(mContext);
        adapter.setData(datas);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_course_catalog;
    }
}
