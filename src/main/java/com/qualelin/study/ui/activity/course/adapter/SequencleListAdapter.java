/*
 * Shows a list of courses as RecyclerView rows. setData stores the list, getItemCount reports its
 * size, and each bound row gets the course name, a cover loaded by Glide, credit text, a teacher
 * line, a star rating and a score label. ViewHolder resolves its views once when it is created, so
 * binding only fills in values.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qualelin.study.R;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.TeacherEntity;
import com.qualelin.study.util.AppUtils;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class SequencleListAdapter extends RecyclerView.Adapter<SequencleListAdapter.ViewHolder> {

    /**
     * List shown by the adapter. It is set from outside and handed back by getData without a copy,
     * and setData does not notify, so callers must call a notify method after changing it.
     */
    private List<CourseEntity> mData;
    private Context mContext;

    public SequencleListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_sequencle_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position).getName());
        // The same fallback icon is shown while the cover loads and if loading fails.
        Glide.with(mContext)
                .load(mData.get(position).getCover())
                .error(R.mipmap.icon_temp_course)
                .placeholder(R.mipmap.icon_temp_course)
                .into(holder.ivCover);
        // The credit value is concatenated as it is, so a credit of 3 reads 3学分.
        holder.tvCredit.setText(mData.get(position).getCredit() + "学分");

        // Builds "讲师：A,B," and then cuts the last comma. With no teachers, or a null list, the
        // text stays "讲师：".
        StringBuffer sb = new StringBuffer();
        sb.append("讲师：");
        if (mData.get(position).getTeachers() != null) {
            for (TeacherEntity teacher : mData.get(position).getTeachers()) {
                sb.append(teacher.getTeacherName() + ",");
            }
        }
        // drop the trailing separator
        holder.tvTeacher.setText(sb.toString().endsWith(",") ? sb.substring(0, sb.length() - 1) : sb.toString());
        // initScore's result goes through Float.parseFloat, which throws NumberFormatException if
        // the string is not a number. The label below shows the raw score instead.
        holder.ratingBar.setRating(Float.parseFloat(AppUtils.initScore(mData.get(position).getScore())));
        holder.tvRating.setText(mData.get(position).getScore() + "分");
    }

    public List<CourseEntity> getData() {
        return mData;
    }

    public void setData(List<CourseEntity> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_credit)
        TextView tvCredit;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.rb_ratingbar)
        AndRatingBar ratingBar;
        @BindView(R.id.tv_rating)
        TextView tvRating;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields against the row view once, when the holder is made.
            ButterKnife.bind(this, itemView);
        }
    }
}
