/*
 * Shows the grade, the total credits and the share of credits passed, both as a percent and as a
 * progress bar. bindData computes the rounded percentage and writes it to the text and the bar.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.util.StringUtil;

/**
 * <pre>
 *     @describe  学习进度的界面显示
 * </pre>
 */
public class StudyProgressView extends FrameLayout {

    Context mContext;

    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_credit_count)
    TextView tvCreditCount;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;

    public StudyProgressView(Context context) {
        super(context);
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.view_study_progress, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void bindData(String grade, String totalCredit, String passedCredit) {
        if (StringUtil.isEmpty(grade)){
            tvGrade.setText("无");
        }else{
            tvGrade.setText(grade);
        }
        // totalCredit is shown exactly as given, before any parsing happens.
        tvCreditCount.setText("共" + totalCredit + "学分");
        try {
            float total = 0;
            float passed = 0;
            int progress = 0;
            // A total that is exactly "0" skips the division and leaves progress at 0.
            if (!totalCredit.equals("0")) {
                passed = Float.parseFloat(passedCredit);
                total = Float.parseFloat(totalCredit);
                // Adding 0.5 before truncating rounds to the nearest whole percent. For example, 3
                // passed out of 8 gives 37.5 + 0.5 = 38.
                progress = (int) (passed / total * 100 + 0.5);
            }
            tvProgress.setText("已学" + progress + "%（" + passedCredit + "学分）");
            progressBar.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
