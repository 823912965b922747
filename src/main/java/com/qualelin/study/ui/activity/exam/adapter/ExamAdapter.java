/*
 * Shows an exam as one RecyclerView list that mixes section headers with single-choice,
 * multiple-choice, fill-in and subjective questions, and writes the student's answers back into
 * the list entries. getItemViewType reads each entry's getDateType, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills the holder and installs listeners. A choice
 * click flips the entry's getOptionItems flags and redraws the list, while each edit in a text box
 * is copied into setStudentAnswer. The answers therefore live in the same entry objects that
 * getData returns.
 */
package com.qualelin.study.ui.activity.exam.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.ExamQuerstionEntity;
import com.qualelin.study.model.ExamTitleEntity;
import com.qualelin.study.util.StringUtil;

import java.util.List;

/**
 * @desc : 考试适配器
 */
public class ExamAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate item layouts and to resolve colors when options are drawn.
     */
    private Context mContext;
    /**
     * onBindViewHolder casts each entry, so an entry must be an ExamTitleEntity for the title type
     * and an ExamQuerstionEntity for the four question types; a null list counts as empty.
     */
    private List<? extends BaseEntity> mData;

    /**
     * **************************************** 构造函数 ***************************************
     *
     * @param context 上下文
     */
    public ExamAdapter(Context context) {
        mContext = context;
    }

    /**
     * **************************************** 外部方法 ***************************************
     */
    public List<? extends BaseEntity> getData(){
        // Returns the same list that was set, so the answer flags and texts written by the
        // listeners are visible through it.
        return mData;
    }
    public void setData(List<? extends BaseEntity> data){
        // Only the reference is stored; nothing is redrawn until a RecyclerView notify call such
        // as notifyDataSetChanged is made.
        mData = data;
    }

    /**
     * **************************************** 创建ViewHolder ***************************************
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, so every getDateType value in the list must be
        // one of the five constants tested here.
        if (BaseEntity.TYPE_TITLE == viewType) {
            View view = View.inflate(mContext, R.layout.item_exam_title, null);
            return new TitleViewHolder(view);
        } else if (BaseEntity.TYPE_ANSWER_SINGLE == viewType) {
            // Single and multiple choice share one layout and one holder class; they differ only
            // in how a click is handled in onBindViewHolder.
            View view = View.inflate(mContext, R.layout.item_exam_choice, null);
            // Inflating with a null parent drops the root layout params, so width is set to match
            // parent and height to wrap content.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ChoiceViewHolder(view);
        } else if (BaseEntity.TYPE_ANSWER_MULTIPLE == viewType) {
            View view = View.inflate(mContext, R.layout.item_exam_choice, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ChoiceViewHolder(view);
        } else if (BaseEntity.TYPE_ANSWER_COMPLETION == viewType) {
            View view = View.inflate(mContext, R.layout.item_exam_completion, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompletionViewHolder(view);
        } else if (BaseEntity.TYPE_ANSWER_SUBJECTIVE == viewType) {
            View view = View.inflate(mContext, R.layout.item_exam_subjective, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SubjectiveViewHolder(view);
        } else {
            // An entry whose type matches none of the branches fails as soon as its view is
            // created.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    /**
     * **************************************** 绑定ViewHolder ***************************************
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class picks the branch, and the cast of mData.get(position) relies on the
        // type-to-holder mapping made in onCreateViewHolder.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            ExamTitleEntity entity = (ExamTitleEntity) mData.get(position);
            titleHolder.tvType.setText(entity.getTitleName());
            // For example, a count of 5 and a score of 100 give （共5道题，总分100） in full-width
            // brackets.
            titleHolder.tvDesc.setText("（共" + entity.getCount() + "道题，总分" + entity.getScore() + "）");
        } else if(holder instanceof ChoiceViewHolder){
            ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
            // The stem is built as the position title, a dot, then the question, so 3 and "What
            // is..." give "3.What is...".
            ExamQuerstionEntity querstionEntity = (ExamQuerstionEntity) mData.get(position);

            // 题目标题
            choiceHolder.tvTitle.setText(querstionEntity.getPositionTitle() + "." + querstionEntity.getTitle());

            // 设置A
            if(!StringUtil.isEmpty(querstionEntity.getOptionA())){
                // An option with empty text hides its whole row, so a question with only A and B
                // shows two rows; setting VISIBLE here matters because an earlier bind of a
                // recycled holder may have hidden the row.
                choiceHolder.layouts[0].setVisibility(View.VISIBLE);
                choiceHolder.tvContents[0].setText(querstionEntity.getOptionA());
                // getOptionItems holds one flag per option A to D, and indexes up to 3 are read,
                // so the array needs at least four entries.
                if(querstionEntity.getOptionItems()[0]){
                    choiceHolder.tvContents[0].setTextColor(mContext.getResources().getColor(R.color.primary_color));
                    choiceHolder.tvNums[0].setText("");
                    // A selected option replaces its letter with the check icon, clears the label
                    // text and turns the option text the primary color.
                    choiceHolder.tvNums[0].setBackgroundResource(R.mipmap.icon_exam_choice_answer);
                }else{
                    choiceHolder.tvContents[0].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    choiceHolder.tvNums[0].setText("A");
                    choiceHolder.tvNums[0].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    // An unselected option gets its letter, text colors and outlined background
                    // back, which resets every property the selected branch changes, so a recycled
                    // row keeps no earlier state.
                    choiceHolder.tvNums[0].setBackgroundResource(R.drawable.shape_exam_choice_answer_unselected);
                }
            }else{
                choiceHolder.layouts[0].setVisibility(View.GONE);
            }
            // 设置B
            if(!StringUtil.isEmpty(querstionEntity.getOptionB())){
                // Rows B, C and D follow the same rule with indexes 1, 2 and 3 and their own
                // letters.
                choiceHolder.layouts[1].setVisibility(View.VISIBLE);
                choiceHolder.tvContents[1].setText(querstionEntity.getOptionB());
                if(querstionEntity.getOptionItems()[1]){
                    choiceHolder.tvContents[1].setTextColor(mContext.getResources().getColor(R.color.primary_color));
                    choiceHolder.tvNums[1].setText("");
                    choiceHolder.tvNums[1].setBackgroundResource(R.mipmap.icon_exam_choice_answer);
                }else{
                    choiceHolder.tvContents[1].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    choiceHolder.tvNums[1].setText("B");
                    choiceHolder.tvNums[1].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    choiceHolder.tvNums[1].setBackgroundResource(R.drawable.shape_exam_choice_answer_unselected);
                }
            }else{
                choiceHolder.layouts[1].setVisibility(View.GONE);
            }
            // 设置C
            if(!StringUtil.isEmpty(querstionEntity.getOptionC())){
                choiceHolder.layouts[2].setVisibility(View.VISIBLE);
                choiceHolder.tvContents[2].setText(querstionEntity.getOptionC());
                if(querstionEntity.getOptionItems()[2]){
                    choiceHolder.tvContents[2].setTextColor(mContext.getResources().getColor(R.color.primary_color));
                    choiceHolder.tvNums[2].setText("");
                    choiceHolder.tvNums[2].setBackgroundResource(R.mipmap.icon_exam_choice_answer);
                }else{
                    choiceHolder.tvContents[2].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    choiceHolder.tvNums[2].setText("C");
                    choiceHolder.tvNums[2].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    choiceHolder.tvNums[2].setBackgroundResource(R.drawable.shape_exam_choice_answer_unselected);
                }
            }else{
                choiceHolder.layouts[2].setVisibility(View.GONE);
            }
            // 设置D
            if(!StringUtil.isEmpty(querstionEntity.getOptionD())){
                choiceHolder.layouts[3].setVisibility(View.VISIBLE);
                choiceHolder.tvContents[3].setText(querstionEntity.getOptionD());
                if(querstionEntity.getOptionItems()[3]){
                    choiceHolder.tvContents[3].setTextColor(mContext.getResources().getColor(R.color.primary_color));
                    choiceHolder.tvNums[3].setText("");
                    choiceHolder.tvNums[3].setBackgroundResource(R.mipmap.icon_exam_choice_answer);
                }else{
                    choiceHolder.tvContents[3].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    choiceHolder.tvNums[3].setText("D");
                    choiceHolder.tvNums[3].setTextColor(mContext.getResources().getColor(R.color.base_text_color));
                    choiceHolder.tvNums[3].setBackgroundResource(R.drawable.shape_exam_choice_answer_unselected);
                }
            }else{
                choiceHolder.layouts[3].setVisibility(View.GONE);
            }
            // 监听
            for (int i = 0; i < choiceHolder.layouts.length; i++) {
                // The loop index is copied into a local so each anonymous listener keeps its own
                // option.
                int optionIndex = i;
                // Each bind sets a new listener over the old one, so the listener acts on the
                // entry at the current position, not the one a recycled holder showed before.
                choiceHolder.layouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The type is read from the entry at click time; entries of any other type
                        // leave the flags unchanged but still cause a redraw.
                        if(querstionEntity.getDateType()==BaseEntity.TYPE_ANSWER_SINGLE){
                            // 单选题
                            for (int i = 0; i < querstionEntity.getOptionItems().length; i++) {
                                // Single choice toggles the clicked flag and sets all others
                                // false, so [true,false,false,false] clicked on C becomes
                                // [false,false,true,false], and a second click on C clears all
                                // four.
                                if(optionIndex == i){
                                    querstionEntity.getOptionItems()[optionIndex] = !querstionEntity.getOptionItems()[optionIndex];
                                }else{
                                    querstionEntity.getOptionItems()[i] = false;
                                }
                            }
                        }else if(querstionEntity.getDateType()==BaseEntity.TYPE_ANSWER_MULTIPLE){
                            // 多选题
                            querstionEntity.getOptionItems()[optionIndex] = !querstionEntity.getOptionItems()[optionIndex];
                        }
                        // Multiple choice flips only the clicked flag, so [true,false,false,false]
                        // clicked on C gives [true,false,true,false]; the full refresh then
                        // rebinds every row so the new colors and icons show.
                        notifyDataSetChanged();
                    }
                });
            }
        } else if (holder instanceof CompletionViewHolder) {
            CompletionViewHolder completionHolder = (CompletionViewHolder) holder;
            ExamQuerstionEntity querstionEntity = (ExamQuerstionEntity) mData.get(position);
            completionHolder.tvTitle.setText(querstionEntity.getPositionTitle() + "." + querstionEntity.getTitle());
            // 复用的输入框先移除旧监听，避免写入其他题目
            if (completionHolder.watcher != null) {
                completionHolder.etContent.removeTextChangedListener(completionHolder.watcher);
            }
            // The old watcher is removed before setText and the new one is added after it, so
            // loading the saved answer into the box writes into neither the previous entry nor the
            // current one.
            completionHolder.etContent.setText(querstionEntity.getStudentAnswer());
            // Kept on the holder so the next bind of this recycled holder can detach it.
            completionHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit stores the whole current text, so after any edit the entry holds
                    // what the box shows, including an empty string once the box is cleared.
                    querstionEntity.setStudentAnswer(editable.toString());
                }
            };
            completionHolder.etContent.addTextChangedListener(completionHolder.watcher);
        } else if (holder instanceof SubjectiveViewHolder) {
            SubjectiveViewHolder subjectiveHolder = (SubjectiveViewHolder) holder;
            ExamQuerstionEntity querstionEntity = (ExamQuerstionEntity) mData.get(position);
            subjectiveHolder.tvTitle.setText(querstionEntity.getPositionTitle() + "." + querstionEntity.getTitle());
            // 复用的输入框先移除旧监听，避免写入其他题目
            if (subjectiveHolder.watcher != null) {
                subjectiveHolder.etContent.removeTextChangedListener(subjectiveHolder.watcher);
            }
            // The order matches the fill-in branch (detach, load the saved text, attach), so this
            // setText does not call setStudentAnswer.
            subjectiveHolder.etContent.setText(querstionEntity.getStudentAnswer());
            subjectiveHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes to the entry captured at bind time, which is the question this holder
                    // currently shows.
                    querstionEntity.setStudentAnswer(editable.toString());
                }
            };
            subjectiveHolder.etContent.addTextChangedListener(subjectiveHolder.watcher);
        }
    }

    /**
     * **************************************** 获取个数 ***************************************
     */
    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * **************************************** 设置itemtype ***************************************
     */
    @Override
    public int getItemViewType(int position) {
        // The list is assumed non-null here because positions only exist when getItemCount is
        // above zero; the returned value picks the branch in onCreateViewHolder.
        return mData.get(position).getDateType();
    }


    /**
     * **************************************** ViewHolder ***************************************
     *
     * @desc : 标题
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_type)
        TextView tvType;
        @BindView(R.id.tv_question_desc)
        TextView tvDesc;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for single- and multiple-choice questions; in the three arrays, entry i is option A, B,
     * C or D for i from 0 to 3.
     */
    class ChoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_stem)
        TextView tvTitle;
        @BindViews({R.id.layout_answer_a, R.id.layout_answer_b, R.id.layout_answer_c, R.id.layout_answer_d})
        LinearLayout[] layouts;
        @BindViews({R.id.tv_answer_num_a, R.id.tv_answer_num_b, R.id.tv_answer_num_c, R.id.tv_answer_num_d})
        TextView[] tvNums;
        @BindViews({R.id.tv_answer_content_a, R.id.tv_answer_content_b, R.id.tv_answer_content_c, R.id.tv_answer_content_d})
        TextView[] tvContents;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Row for fill-in questions; watcher is null until the first bind and afterwards holds the
     * listener currently attached to etContent.
     */
    class CompletionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_completion_question)
        TextView tvTitle;
        @BindView(R.id.et_completion_answer)
        EditText etContent;
        TextWatcher watcher;

        public CompletionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Row for subjective questions, with the same watcher handling as CompletionViewHolder.
     */
    class SubjectiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subjective_question)
        TextView tvTitle;
        @BindView(R.id.et_subjective_answer)
        EditText etContent;
        TextWatcher watcher;

        public SubjectiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
