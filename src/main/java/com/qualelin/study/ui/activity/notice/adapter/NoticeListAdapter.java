/*
 * Adapts a list of NoticeEntity to RecyclerView rows that show each notice's title and update
 * time. The list is held by reference and supplied from outside. setData does not notify, so
 * callers call notifyDataSetChanged themselves, as NoticeListActivity does after each setData.
 */
package com.qualelin.study.ui.activity.notice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.NoticeEntity;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ViewHolder>{

    List<NoticeEntity> mData;
    Context mContext;

    public NoticeListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public NoticeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root layout params from the XML, so the full-width,
        // wrap-content params are set here explicitly.
        View convertView = View.inflate(mContext, R.layout.item_notice_list, null);
        convertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(NoticeListAdapter.ViewHolder holder, final int position) {
        holder.tvName.setText(mData.get(position).getTitle());
        holder.tvTime.setText(mData.get(position).getUpdateTime());
    }

    public List<NoticeEntity> getData() {
        return mData;
    }

    public void setData(List<NoticeEntity> data) {
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        // Before setData is first called, or after a null list is set, the count is zero, so
        // onBindViewHolder is never asked to read mData.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
