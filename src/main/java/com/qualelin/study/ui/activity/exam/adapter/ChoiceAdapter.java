/*
 * Lists an exam question's answer options, one row each. Every row shows the option name, with a
 * badge that holds either a check mark in the selected style or the option number in the
 * unselected style, depending on isCheck. Row views are reused through a holder stored in the
 * view's tag.
 */
package com.qualelin.study.ui.activity.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.ExamOptionEntity;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter
{
	private List<ExamOptionEntity> mData;
	Context mContext;
	public ChoiceAdapter(Context context,List<ExamOptionEntity> data)
	{
		this.mContext=context;
		// The list is kept by reference, so changes to it appear once the list view refreshes.
		this.mData=data;
	}

	@Override
	public int getCount()
	{
		return mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position, so ids change whenever options are reordered.
		return position;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent)
	{
		ViewHolder holder = null;
		if (view == null)
		{
			// A new row gets a holder stored as its tag, which the else branch reads back when a
			// recycled view is passed in.
			view = View.inflate(mContext, R.layout.item_exam_choice_answer, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else
		{
			holder = (ViewHolder) view.getTag();
		}
		holder.tvContent.setText(mData.get(position).getOptionName());
		// Both branches set the background, text and both colours, so a reused row never keeps
		// another option's style.
		if (mData.get(position).isCheck())
		{
			holder.tvNum.setBackgroundResource(R.drawable.shape_exam_choice_answer_selected);
			holder.tvNum.setText("√");
			holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.primary_color));
		} else
		{
			holder.tvNum.setBackgroundResource(R.drawable.shape_exam_choice_answer_unselected);
			holder.tvNum.setText(mData.get(position).getOptionNum());
			holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.base_text_color));
			holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.base_text_color));
		}
		return view;
	}

	class ViewHolder
	{
		@BindView(R.id.tv_answer_num)
		TextView tvNum;

		@BindView(R.id.tv_answer_content)
		TextView tvContent;

		public ViewHolder(View itemView)
		{
			// Binding fills tvNum and tvContent from the row view; both must be bound before
			// getView uses them.
			ButterKnife.bind(this, itemView);
		}
	}
}
