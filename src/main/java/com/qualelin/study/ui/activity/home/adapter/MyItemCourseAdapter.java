/*
 * Shows CourseEntity items as cover-only tiles. Tapping a cover opens the course detail screen,
 * using courseId when the entry has one and otherwise its id. Data comes from setData, and a null
 * list counts as empty.
 */
package com.qualelin.study.ui.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qualelin.study.R;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;

import java.util.List;

public class MyItemCourseAdapter extends RecyclerView.Adapter<MyItemCourseAdapter.ViewHolder> {
    private Context mContext;
    private List<CourseEntity> mData;

    public MyItemCourseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView supplies no layout params at inflate
        // time.
        View view = View.inflate(mContext, R.layout.item_view_my_course, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(mContext).load(mData.get(position).getCover())
                .error(R.mipmap.icon_temp_course).into(holder.ivCourse);

        holder.ivCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries can carry either a courseId or only an id; courseId wins when it is set.
                if(mData.get(position).getCourseId()!=null) {
                    CourseDetailActivity.startAc(mContext, mData.get(position).getCourseId());
                }else{
                    CourseDetailActivity.startAc(mContext, mData.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    public List<CourseEntity> getData() {
        return mData;
    }

    public void setData(List<CourseEntity> mData) {
        this.mData = mData;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
