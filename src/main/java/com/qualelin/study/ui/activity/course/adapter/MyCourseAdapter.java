/*
 * Shows a mixed list of section titles and course rows, choosing each row's layout from the
 * entity's getDateType. A title row shows a SequencleTitleEntity's title. A course row shows a
 * CourseEntity's cover, study-status text with credits, name, teacher names and rating, and opens
 * CourseDetailActivity with that course's id when tapped. onBindViewHolder tells the two apart by
 * holder class and casts the entity to match. The list is supplied through setData without a
 * refresh, so the caller decides when to notify.
 */
package com.qualelin.study.ui.activity.course.adapter;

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
import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.SequencleTitleEntity;
import com.qualelin.study.model.TeacherEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.util.AppUtils;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class MyCourseAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<? extends BaseEntity> mData;

    public MyCourseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only TYPE_TITLE and TYPE_COURSE have layouts; any other type value throws a
        // RuntimeException. So every entity in the list must report one of these two.
        if (i == BaseEntity.TYPE_TITLE) {
            View inflate = View.inflate(mContext, R.layout.item_my_course_title, null);
            return new TitleViewHolder(inflate);
        } else if (BaseEntity.TYPE_COURSE == i) {
            View inflate = View.inflate(mContext, R.layout.item_my_course_list, null);
            return new DataViewHolder(inflate);
        }else {
            throw new RuntimeException("there is no type that matches the type "  + i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
            // Assumes an entity typed as a title is a SequencleTitleEntity; any other class throws
            // ClassCastException here.
            SequencleTitleEntity titleEntity = (SequencleTitleEntity) mData.get(i);
            titleViewHolder.tvTitle.setText(titleEntity.getTitle());
        } else if (viewHolder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) viewHolder;
            final CourseEntity courseEntity = (CourseEntity) mData.get(i);
            // If the cover fails to load, Glide shows the placeholder course icon instead.
            Glide.with(mContext).load(courseEntity.getCover()).error(R.mipmap.icon_temp_course).into(dataViewHolder.ivCover);
            // Status "0" shows not started. Status "1" shows in progress with credits: credit 2
            // gives "学习中（2学分）". Statuses "2", "3" and "4" all show completed with credits. Any
            // other code leaves the text unchanged.
            if (courseEntity.getStudyStatus().equals("0")) {
                dataViewHolder.tvCredit.setText("未开始");
            } else if (courseEntity.getStudyStatus().equals("1")) {
                dataViewHolder.tvCredit.setText("学习中（" + courseEntity.getCredit() + "学分）");
            } else if (courseEntity.getStudyStatus().equals("2") || courseEntity.getStudyStatus().equals("4") || courseEntity.getStudyStatus().equals("3")) {
                dataViewHolder.tvCredit.setText("已完成（" + courseEntity.getCredit() + "学分）");
            }
            dataViewHolder.tvTitle.setText(courseEntity.getCourseName());
            // Names are joined with a trailing comma, and the last comma is then cut off. For
            // example, teachers A and B give "讲师：A,B,", which becomes "讲师：A,B". With no teachers,
            // it stays "讲师：".
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append("讲师：");
            if (courseEntity.getTeachers() != null) {
                for (TeacherEntity teacherEntity : courseEntity.getTeachers()) {
                    stringbuffer.append(teacherEntity.getTeacherName() + ",");
                }
            }
            dataViewHolder.tvTearch.setText(stringbuffer.toString().endsWith(",") ? stringbuffer.substring(0, stringbuffer.length() - 1) : stringbuffer.toString());
            dataViewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for this row's course id; the entity is final so the
                    // listener can capture it.
                    CourseDetailActivity.startAc(mContext, courseEntity.getCourseId());
                }
            });
            // The string from AppUtils.initScore is parsed as a float, and Float.parseFloat throws
            // NumberFormatException if it is not numeric. The next line shows the raw score with
            // "分" appended, so a score of 4.5 reads "4.5分".
            dataViewHolder.ratingBar.setRating(Float.parseFloat(AppUtils.initScore(courseEntity.getScore())));
            dataViewHolder.tvRating.setText(courseEntity.getScore()+"分");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the i passed to onCreateViewHolder.
        return mData.get(position).getDateType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<? extends BaseEntity> getData() {
        return mData;
    }

    /**
     * The list is not copied, and the RecyclerView is not told to refresh.
     */
    public void setData(List<? extends BaseEntity> mData) {
        this.mData = mData;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_my_course_title)
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_credit)
        TextView tvCredit;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tearch)
        TextView tvTearch;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;
        @BindView(R.id.rb_ratingbar)
        AndRatingBar ratingBar;
        @BindView(R.id.tv_rating)
        TextView tvRating;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
