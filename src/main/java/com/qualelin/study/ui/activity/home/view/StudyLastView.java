/*
 * Shows the last course studied, with its cover, grade, name and playback point, and opens that
 * course's detail screen when the content area is tapped. bindData stores the entity that the
 * click handler later reads, so it must run before any tap.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qualelin.study.R;
import com.qualelin.study.model.RateOfLearningEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.util.DateUtil;

/**
 * <pre>
 *     @describe  课程的学习进度展示
 * </pre>
 */
public class StudyLastView extends FrameLayout {

    Context mContext;
    /**
     * Set by bindData and read by toVideo to get the id of the course to open.
     */
    private RateOfLearningEntity entity;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public StudyLastView(Context context) {
        super(context);
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.view_study_last, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @OnClick(R.id.layout_content)
    void toVideo(){
        CourseDetailActivity.startAc(mContext, entity.getLastStudyCourseId());
    }

    public void bindData(RateOfLearningEntity entity) {
        this.entity = entity;
        // Glide loads the cover into ivCover and shows the fallback course icon if loading fails.
        Glide.with(mContext).load(entity.getCourseCover()).error(R.mipmap.icon_temp_course).into(ivCover);
        tvGrade.setText(entity.getCourseGradeName());
        tvName.setText(entity.getCourseName());
        // The progress string is parsed as an int before DateUtil.secToTime formats it. A
        // non-numeric value throws NumberFormatException.
        tvTime.setText("上次播放到" +DateUtil.secToTime(Integer.parseInt( entity.getLastStudyProgress())));
    }

}
