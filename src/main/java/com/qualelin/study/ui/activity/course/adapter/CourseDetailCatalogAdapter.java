/*
 * Supplies a ListView with the list given to setData, showing each lesson as its 1-based number
 * and name next to a kind label from typeName. setData only swaps the list and does not notify the
 * view, so the caller has to call notifyDataSetChanged.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualelin.study.R;
import com.qualelin.study.model.LessonEntity;

import java.util.List;

/**
 * Rows of the course catalogue: each lesson's name and kind, in lesson order.
 */
public class CourseDetailCatalogAdapter extends BaseAdapter {

    private Context mContext;
    private List<LessonEntity> mData;

    public CourseDetailCatalogAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<LessonEntity> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // Before setData, or after setData(null), the count is 0, so no rows are requested.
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
            // A row is inflated only when no recycled view is passed in. Recycled rows get both of
            // their texts overwritten below.
            convertView = View.inflate(mContext, R.layout.item_course_catalog, null);
        }
        LessonEntity lesson = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText((position + 1) + ". " + lesson.getName());
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(typeName(lesson.getCoursewareType()));
        return convertView;
    }

    private static String typeName(String coursewareType) {
        // For example, "1" gives the video label and "2" the document label, while "0", "4", null
        // or any other value gives the web page label.
        if ("1".equals(coursewareType)) {
            return "视频";
        } else if ("2".equals(coursewareType)) {
            return "文档";
        }
        return "网页";
    }
}
