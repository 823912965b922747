/*
 * Runs a timed exam for the course id passed in the launching intent. The screen asks the
 * presenter for the questions, fills the list with them, then shows a start prompt. When startExam
 * is called, the presenter starts the exam and reports the remaining time. A countdown shows that
 * time and submits the answers by itself when it ends. Back presses and the submit button open
 * confirmation dialogs rather than acting at once, and the callbacks toSubmitExam and endExam do
 * the real submission or exit. After a successful submission, an event is posted on RxBus and the
 * screen closes two seconds later.
 */
package com.qualelin.study.ui.activity.exam;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.StartExamEntity;
import com.qualelin.study.model.event.ExamSubmitSuccessEvent;
import com.qualelin.study.presenter.ExamPresenter;
import com.qualelin.study.presenter.contract.ExamContract;
import com.qualelin.study.ui.activity.exam.adapter.ExamAdapter;
import com.qualelin.study.ui.dialog.ChooseCourseDialog;
import com.qualelin.study.ui.dialog.DialogCallBack;
import com.qualelin.study.util.ToastUtil;

import java.util.List;

public class ExamActivity extends BaseActivity<ExamPresenter> implements ExamContract.View , DialogCallBack {

    @BindView(R.id.rv_exam)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    ExamAdapter examAdapter;
    String courseId;

    private CountDownTimer countDownTimer;
    private ChooseCourseDialog startExamDialog;

    /**
     * Callers must use this to launch the screen, because initVariable reads the course id back
     * under the same "courseId" key.
     */
    public static void startAc(Context context, String courseId) {
        Intent intent = new Intent(context, ExamActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initVariable() {
        // If the extra is absent this is null, and it is passed on unchanged to getData and
        // startExam.
        courseId = getIntent().getStringExtra("courseId");
        startExamDialog = new ChooseCourseDialog(mContext);
        // The dialog is put into its start-exam form here, but it is only shown once the questions
        // have loaded in showSuccess.
        startExamDialog.startExamination();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        // The loading dialog from the base class stays up until showSuccess or showError dismisses
        // it.
        mDialog.show();
        mPresenter.getData(courseId);
        examAdapter = new ExamAdapter(mContext);
        recyclerView.setAdapter(examAdapter);
    }

    @Override
    protected ExamPresenter getPresenter() {
        return new ExamPresenter();
    }

    @Override
    public void showTitle(String title) {
        setUpDefaultToolbar(title);
        // The toolbar back arrow goes through onBackPressed, so it also opens the exit
        // confirmation instead of closing the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showSuccess(List<BaseEntity> list) {
        mDialog.dismiss();
        // The adapter's getData later supplies the answers for submission, so this list is what
        // gets submitted.
        examAdapter.setData(list);
        examAdapter.notifyDataSetChanged();
        startExamDialog.show();//弹出考试开始提示
    }

    @Override
    public void startExamSuccess(StartExamEntity entity) {
        mDialog.dismiss();
        // A remaining time of zero shows 00:00:00 and starts no timer, so no automatic submission
        // happens.
        if (entity.getRemainTime() == 0) {
            tvTime.setText("00:00:00");
        } else {
            // The remaining time is taken as seconds: for example 90 becomes 90000 ms, with onTick
            // firing about once a second and the presenter formatting the text.
            countDownTimer = new CountDownTimer(entity.getRemainTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText(mPresenter.getDistanceTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    //time to submit
                    mPresenter.toSubmit(examAdapter.getData());
                }
            };
            // The timer is kept in a field so onDestroy can cancel it.
            countDownTimer.start();
        }
    }

    @Override
    public void submitSuccess() {
        mDialog.dismiss();
        // A new dialog shows the success message; the start prompt is not reused.
        ChooseCourseDialog successDialog = new ChooseCourseDialog(mContext);
        successDialog.submitSuccess();
        successDialog.show();
        // Other parts of the app subscribed to this event on RxBus learn that the exam was
        // submitted.
        RxBus.getDefault().post(new ExamSubmitSuccessEvent());
        // The thread waits 2000 ms so the success message stays visible before the dialog and the
        // activity close.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    successDialog.dismiss();
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public void examIsNull() {
        ToastUtil.shortShow("未找到试题");
        finish();

    }

    @OnClick(R.id.tv_submit)
    void toSubmit() {
        ChooseCourseDialog dialog = new ChooseCourseDialog(mContext);
        // The unanswered check only picks which confirmation text is shown; the submission itself
        // happens later in toSubmitExam.
        if (mPresenter.isNoAnswer(examAdapter.getData())) {
            dialog.toSubmitNoAnswer();
        } else {
            dialog.toSubmit();
        }
        dialog.show();
    }

    @Override
    public void showError(String errorMsg) {
        mDialog.dismiss();
        ToastUtil.shortShow(errorMsg);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; leaving goes through the dialog and endExam.
        ChooseCourseDialog dialog = new ChooseCourseDialog(mContext);
        dialog.signOutExam();
        dialog.show();
    }

    @Override
    public void startExam() {
        mDialog.show();
        // The presenter's answer arrives in startExamSuccess, which dismisses the loading dialog.
        mPresenter.startExam(courseId);
    }

    @Override
    public void endExam() {
        finish();
    }

    @Override
    public void toSubmitExam() {
        mDialog.show();
        // This is the manual path; the countdown's onFinish submits the same adapter data without
        // showing the loading dialog.
        mPresenter.toSubmit(examAdapter.getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from submitting after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
