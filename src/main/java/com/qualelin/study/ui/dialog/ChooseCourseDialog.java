/*
 * Shows a centered dialog, 65% of the host activity's display width, whose title, text, visible
 * views and button actions depend on an integer mode. A mode setter such as startExamination must
 * be called before the dialog is first shown, because onCreate reads the mode once when it builds
 * the content. Clicking confirm or cancel casts the constructing Context to DialogCallBack and
 * calls startExam, endExam or toSubmitExam according to the mode, then dismisses. The Context must
 * be an Activity, and for modes 3 to 6 it must also implement DialogCallBack, or the casts throw
 * ClassCastException.
 */
package com.qualelin.study.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualelin.study.R;

/**
 * Mode 0 keeps the layout's default texts and both buttons, and clicking either one only
 * dismisses.
 */
public class ChooseCourseDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_horizontal)
    View viewHorizontal;
    @BindView(R.id.tv_to_cancel)
    TextView tvCancel;
    @BindView(R.id.view_vertical)
    View viewVertical;
    @BindView(R.id.tv_to_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;

    /**
     * Used twice: as an Activity to measure the display, and as a DialogCallBack when a button is
     * clicked.
     */
    Context mContext;

    // 0 无操作，1 选择单课程，2 选择全部课程，3 进入考试，4 退出操作
    private int type = 0;

    public ChooseCourseDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width comes from the activity's display, not from the dialog; for example, a 1080 px
        // wide display gives params.width = (int) 702.0 = 702.
        double width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        params.width = (int) (width * 0.65);
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_course);
        ButterKnife.bind(this);

        // The mode is read only here, so a setter called after the first show leaves the layout
        // unchanged.
        if (type == 1) {
            viewVertical.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvContent.setText(R.string.choose_single_course_success_tips);
        } else if (type == 2) {
            viewVertical.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvContent.setText(R.string.choose_all_course_success_tips);
        } else if (type == 3) {
            // 开始考试
            tvTitle.setText("是否立即开始考试");
            tvContent.setVisibility(View.GONE);
            tvCancel.setText("取消");
            tvConfirm.setText("开始");

            // The exam-start prompt ignores the back key and outside touches, so it closes only
            // through one of its two buttons.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else if (type == 4) {
            // 退出考试
            tvTitle.setText("温馨提示");
            tvContent.setText("退出考试将放弃已经作答的题目，下次进入考试将重新作答，确定要退出去吗？");
        } else if (type == 5){
            // 提交考试
            tvTitle.setText("温馨提示");
            tvContent.setText("是否确认提交");
            tvConfirm.setText("提交");
        } else if (type == 6) {
            // 提交考试 未作题目
            tvTitle.setText("温馨提示");
            tvContent.setText("当前有未作答题目，是否提交");
            tvConfirm.setText("提交");
        } else if (type == 7){
            // 提交成功
            tvTitle.setText("预祝您获得满意的成绩");
            tvContent.setText("提交成功");
            // The success mode hides both buttons and both divider lines, shows the image and
            // cannot be cancelled, so only code that calls dismiss can close it.
            ivSubmit.setVisibility(View.VISIBLE);
            viewHorizontal.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            viewVertical.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);

            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    /**
     * Each setter overwrites the previous mode, so the last one called before the first show wins.
     */
    public void chooseSingleCourse() {
        type = 1;
    }

    public void chooseAllCourse() {
        type = 2;
    }

    public void startExamination() {
        type = 3;
    }

    public void signOutExam() {
        type = 4;
    }

    public void toSubmit() {
        type = 5;
    }

    public void toSubmitNoAnswer() {
        type = 6;
    }

    public void submitSuccess() {
        type = 7;
    }

    @OnClick(R.id.tv_to_cancel)
    public void dialogCancel() {
        // Only the exam-start prompt reports cancel to the host as endExam; in every other mode
        // cancel just closes the dialog.
        if (type == 3) {
            DialogCallBack call = (DialogCallBack) mContext;
            call.endExam();
        }
        dismiss();
    }

    @OnClick(R.id.tv_to_confirm)
    public void toConfirm() {
        // Confirm maps mode 3 to startExam, 4 to endExam, and 5 or 6 to toSubmitExam; modes 0, 1,
        // 2 and 7 only dismiss.
        if (type == 3) {
            DialogCallBack call = (DialogCallBack) mContext;
            call.startExam();
        }

        if (type == 4) {
            DialogCallBack call = (DialogCallBack) mContext;
            call.endExam();
        }

        if(type == 5 || type == 6){
            DialogCallBack call = (DialogCallBack) mContext;
            call.toSubmitExam();
        }

        dismiss();
    }
}
