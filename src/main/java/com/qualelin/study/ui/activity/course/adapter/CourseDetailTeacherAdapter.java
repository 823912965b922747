/*
 * Shows one row per teacher name from the list given to the constructor. The list is kept by
 * reference, so changes to it show up after notifyDataSetChanged.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualelin.study.R;
import com.qualelin.study.model.TeacherEntity;

import java.util.List;

/**
 * Rows of the course's teachers.
 */
public class CourseDetailTeacherAdapter extends BaseAdapter {

    private Context mContext;
    private List<TeacherEntity> mData;

    public CourseDetailTeacherAdapter(Context context, List<TeacherEntity> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled. The name is set on every call, so a
            // reused row never shows an old teacher.
            convertView = View.inflate(mContext, R.layout.item_course_teacher, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mData.get(position).getTeacherName());
        return convertView;
    }
}
