/*
 * Shows the credits passed, the total study time in hours and the grade, and puts a fallback in
 * each field whose input is empty.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.util.DateUtil;
import com.qualelin.study.util.StringUtil;

/**
 * <pre>
 *     @describe  学分部分的界面显示
 * </pre>
 */
public class StudyCreditView extends FrameLayout {

    Context mContext;

    @BindView(R.id.tv_credit_pass)
    TextView tvCreditPass;
    @BindView(R.id.tv_study_duration)
    TextView tvStudyDuration;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    public StudyCreditView(Context context) {
        super(context);
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.view_study_credit, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Empty inputs show "0", "0h" and "无" in that order. Otherwise timePassed must be a numeric
     * string that DateUtil.durationToHours can convert.
     */
    public void bindData(String creditPassed, String timePassed, String grade) {
        if (StringUtil.isEmpty(creditPassed)){
            tvCreditPass.setText("0");
        }else{
            tvCreditPass.setText(creditPassed);
        }
        if (StringUtil.isEmpty(timePassed)){
            tvStudyDuration.setText("0h");
        }else{
            // The parsed long goes through DateUtil.durationToHours and gets an h suffix. A
            // non-numeric string is not caught here and throws NumberFormatException.
            tvStudyDuration.setText(DateUtil.durationToHours(Long.parseLong(timePassed)) + "h");
        }
        if (StringUtil.isEmpty(grade)){
            tvGrade.setText("无");
        }else{
            tvGrade.setText(grade);
        }
    }

}
