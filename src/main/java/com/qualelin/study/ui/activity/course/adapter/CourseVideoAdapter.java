/*
 * Lists lessons in a RecyclerView and highlights the one at index current as "正在播放". Other rows
 * show a grey "回放" badge when their lesson reports isFastForward, and no badge otherwise. A tap on
 * a row's content frame passes that row's position to the registered OnItemClickListener.
 * setCurrent is the only method here that calls notifyDataSetChanged; setData only stores the
 * list.
 */
package com.qualelin.study.ui.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.LessonEntity;

import java.util.List;

public class CourseVideoAdapter extends RecyclerView.Adapter<CourseVideoAdapter.ViewHolder> {

    Context mContext;
    List<LessonEntity> mData;
    /**
     * Starts at 0, so the first lesson is highlighted until setCurrent is called.
     */
    int current = 0;
    OnItemClickListener onItemClickListener;

    public CourseVideoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<LessonEntity> getData() {
        return mData;
    }

    public void setData(List<LessonEntity> mData) {
        this.mData = mData;
    }

    public void setCurrent(int current) {
        this.current = current;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = View.inflate(mContext, R.layout.item_course_video, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The position is captured when the row is bound, and the listener is replaced on each
        // rebind. onItemClickListener must be set before any row is tapped.
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
        // Each branch sets the background, name color and badge state because row views are reused
        // for other positions.
        if (current == position) {
            viewHolder.layoutContent.setBackgroundResource(R.drawable.shape_lesson_playing);
            viewHolder.tvIsPlaying.setVisibility(View.VISIBLE);
            viewHolder.tvIsPlaying.setText("正在播放");
            viewHolder.tvIsPlaying.setBackgroundColor(mContext.getResources().getColor(R.color.primary_color));
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.primary_color));

        } else {
            viewHolder.layoutContent.setBackgroundResource(R.drawable.shape_lesson_playback);
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.base_text_color));
            if (mData.get(position).isFastForward()) {
                viewHolder.tvIsPlaying.setVisibility(View.VISIBLE);
                viewHolder.tvIsPlaying.setText("回放");
                viewHolder.tvIsPlaying.setBackgroundResource(R.color.line_grey);
            } else {
                viewHolder.tvIsPlaying.setVisibility(View.GONE);
            }
        }
        viewHolder.tvName.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_content)
        FrameLayout layoutContent;
        @BindView(R.id.tv_is_playing)
        TextView tvIsPlaying;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
