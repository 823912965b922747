/*
 * Lists CourseEntity items as rows with cover, credit, name, teacher names and a star rating, and
 * opens the course detail screen for a tapped row by its id. The list comes from setData and is
 * read on every bind and every count. A null list counts as empty.
 */
package com.qualelin.study.ui.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qualelin.study.R;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.TeacherEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.util.AppUtils;

import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * 课程列表适配器
 */

public class HomeCourseListAdapter extends RecyclerView.Adapter<HomeCourseListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored as passed to setData, not copied; the owner must notify the adapter after changing or
     * replacing it.
     */
    private List<CourseEntity> mData;

    public HomeCourseListAdapter(Context context) {
        this.mContext = context;
    }

    public List<CourseEntity> getData() {
        return mData;
    }

    public void setData(List<CourseEntity> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row root gets no layout params from the RecyclerView when
        // inflated.
        View view = View.inflate(mContext, R.layout.item_home_course_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
      holder.layoutContent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses the position captured when the row was bound and opens the detail screen with
          // that item's getId.
          CourseDetailActivity.startAc(mContext,mData.get(position).getId());
        }
      });
        // The same course icon appears while the cover loads and when it fails to load.
        Glide.with(mContext)
            .load(mData.get(position).getCover())
            .error(R.mipmap.icon_temp_course)
            .placeholder(R.mipmap.icon_temp_course)
            .into(holder.ivCover);
        // Appends 学分 to the credit value, e.g. 3 gives "3学分".
        holder.tvCredit.setText(mData.get(position).getCredit()+"学分");
        // Builds "讲师：" plus each name followed by a comma, then drops the last comma: names A
        // and B give "讲师：A,B". With null or empty teachers it stays "讲师：".
        StringBuffer buffer = new StringBuffer();
        buffer.append("讲师：");
        if(mData.get(position).getTeachers()!=null) {
            for (TeacherEntity entity : mData.get(position).getTeachers()) {
                buffer.append(entity.getTeacherName() + ",");
            }
        }
        holder.tvName.setText(mData.get(position).getName());
        holder.tvTeacher.setText(buffer.toString().endsWith(",")?buffer.substring(0,buffer.length()-1):buffer.toString());
        // The score goes through AppUtils.initScore, and its string result is parsed to a float
        // for the stars; the text beside them shows the raw score followed by 分.
        holder.ratingBar.setRating(Float.parseFloat(AppUtils.initScore(mData.get(position).getScore())));
        holder.tvRating.setText(mData.get(position).getScore()+"分");

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.layout_content)
      LinearLayout layoutContent;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_credit)
        TextView tvCredit;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.rb_ratingbar)
        AndRatingBar ratingBar;
        @BindView(R.id.tv_rating)
        TextView tvRating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
