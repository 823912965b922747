/*
 * Lists GradeEntity items as tiles with a cover image and a name. Tapping a tile opens the
 * sequence list screen with the whole list and the tapped index. Data comes from setData, and a
 * null list counts as empty.
 */
package com.qualelin.study.ui.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.itheima.roundedimageview.RoundedImageView;
import com.qualelin.study.R;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.ui.activity.course.SequenceListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表适配器
 */

public class HomeGradeListAdapter extends RecyclerView.Adapter<HomeGradeListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept as given by setData; it has to be an ArrayList because the tap handler casts it to one.
     */
    private List<GradeEntity> mData;

    public HomeGradeListAdapter(Context context) {
        this.mContext = context;
    }

    public List<GradeEntity> getData() {
        return mData;
    }

    public void setData(List<GradeEntity> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_view_home_course, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // No placeholder is set; the my-course icon appears only when the cover fails to load.
        Glide.with(mContext).load(mData.get(position).getCover()).error(R.mipmap.icon_my_course).into(holder.ivCourse);
        holder.tvCourse.setText(mData.get(position).getName());
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list plus the tapped index, so the next screen can start at
                // that grade, e.g. the third tile passes index 2.
                SequenceListActivity.startAc(mContext,(ArrayList<GradeEntity>)mData, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        RoundedImageView ivCourse;
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
