/*
 * Lists the user's study courses as rows with cover, course name and a status line, and opens
 * course detail for a tapped row by its courseId. The status line is built from the course's study
 * status code and lesson count. Data comes from setData, and a null list counts as empty.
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
import com.qualelin.study.ui.activity.course.CourseDetailActivity;

import java.util.List;

/**
 * 课程列表适配器
 */

public class StudyCourseListAdapter extends RecyclerView.Adapter<StudyCourseListAdapter.ViewHolder> {
    private Context mContext;
    private List<CourseEntity> mData;

    public StudyCourseListAdapter(Context context) {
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
        View view = View.inflate(mContext, R.layout.item_study_course_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
      holder.layoutContent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses getCourseId, not getId, to pick the course to open.
          CourseDetailActivity.startAc(mContext,mData.get(position).getCourseId());
        }
      });
        // No placeholder, only an error image when the cover cannot load.
        Glide.with(mContext)
            .load(mData.get(position).getCover())
            .error(R.mipmap.icon_temp_course)
            .into(holder.ivCover);
        // Status "0" shows not started. Status "1" shows in progress with the lesson count, e.g.
        // 12 lessons gives "学习中（12课时）". Statuses "2", "3" and "4" all show completed with the
        // count. Any other value sets no text here, so the view keeps what it showed before.
        if(mData.get(position).getStudyStatus().equals("0")){
            holder.tvCredit.setText("未开始");
        }else if(mData.get(position).getStudyStatus().equals("1")){
            holder.tvCredit.setText("学习中（"+mData.get(position).getLessonNum()+"课时）");
        }else if(mData.get(position).getStudyStatus().equals("2") ||mData.get(position).getStudyStatus().equals("4") ||mData.get(position).getStudyStatus().equals("3")){
            holder.tvCredit.setText("已完成（"+mData.get(position).getLessonNum()+"课时）");
        }
        holder.tvTitle.setText(mData.get(position).getCourseName());

    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * One row's views, filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.layout_content)
      LinearLayout layoutContent;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_credit)
        TextView tvCredit;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
