/*
 * Displays one lesson's document. After storage permission is granted, it downloads the courseware
 * URL from the passed LessonEntity (or reuses a file reported as existing) and hands it to
 * SuperFileView. A one-second Timer counts time on screen. When opened with isLastIsOfficeStart,
 * it posts ReadOfficeFinishEvent on RxBus at start and LastOfficeReadFinishEntity at 60 seconds.
 * ReadOfficeFinishEvent is posted again on every destroy, which also stops the display and cancels
 * the timer.
 */
package com.qualelin.study.ui.activity.course;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.SimpleActivity;
import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.LessonEntity;
import com.qualelin.study.model.body.ReadOfficeFinishEvent;
import com.qualelin.study.model.event.LastOfficeReadFinishEntity;
import com.qualelin.study.ui.activity.exam.ExamActivity;
import com.qualelin.study.util.SuperFileView;
import com.qualelin.study.util.ToastUtil;
import com.qualelin.study.util.download.AndroidDownloadManager;
import com.qualelin.study.util.download.AndroidDownloadManagerListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * 文档查看 页面
 */

public class CourseOfficeActivity extends SimpleActivity {
    @BindView(R.id.fileShow_sfv)
    SuperFileView fileShowSfv;

    private LessonEntity entity;
    /**
     * Read from the intent; turns on both the start event and the 60-second read event.
     */
    boolean isLastIsOfficeStart;
    Timer mTimer;
    TimerTask mTask;
    /**
     * Seconds on screen, incremented on the Timer's background thread.
     */
    int duration;
    private String mFileUrl;

    @Override
    protected void initVariable() {
        entity = (LessonEntity) getIntent().getSerializableExtra("entity");
        isLastIsOfficeStart = getIntent().getBooleanExtra("isLastIsOfficeStart", false);

        // The entity extra must be present, or this dereference throws.
        mFileUrl = entity.getCourseware();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        if (isLastIsOfficeStart) {
            RxBus.getDefault().post(new ReadOfficeFinishEvent());
        }
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // Runs every second starting at 0, so duration reaches 60 after about a minute.
                // The equality check posts only once, because duration keeps growing past 60.
                duration += 1;
                if (isLastIsOfficeStart) {
                    if (duration == 60) {
                        RxBus.getDefault().post(new LastOfficeReadFinishEntity(entity
                                .getCourseId(), entity.getId()));
                    }
                }
            }
        };
        mTimer.schedule(mTask, 0, 1000);

        setUpDefaultToolbar(entity.getName());
        // A denied permission returns early, leaving the document unloaded with no message.
        new RxPermissions(mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            return;
                        }
                        // onSuccess gives a freshly downloaded path and isExist an already present
                        // one, and both go to toShow; failure only shows a toast.
                        new AndroidDownloadManager(mContext, mFileUrl).setListener(new AndroidDownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                Log.e("TAG", "onPrepare..." );
                                ToastUtil.shortShow("正在下载当前课时文档，请稍等...");
                            }

                            @Override
                            public void onSuccess(String path) {
                                Log.e("TAG", "onSuccess..." +path);
                                toShow(path);
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                Log.e("TAG", "onFailed..." );
                                ToastUtil.shortShow("当前课时文档下载失败");
                            }

                            @Override
                            public void isExist(String path) {
                                toShow(path);
                            }
                        }).download();
                    }
                });

    }

    /**
     * The listener is set before show() so the view can call back and display the local file.
     */
    private void toShow(String path) {
        final File file = new File(path);
        //设置获取到本地SD卡文件时调用
        fileShowSfv.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView superFileView) {
                superFileView.displayFile(file);
            }
        });
        //加载文件
        fileShowSfv.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every close, whether or not the screen was opened with isLastIsOfficeStart.
        RxBus.getDefault().post(new ReadOfficeFinishEvent());
        if (fileShowSfv != null)
            fileShowSfv.onStopDisplay();
        // Cancelling stops further ticks, so a screen closed before 60 seconds never posts the
        // read-finish event.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    @OnClick(R.id.tv_to_study)
    void toStudy() {
        // Opens the exam for the lesson's course, not the lesson itself.
        ExamActivity.startAc(mContext, entity.getCourseId());
    }

    public static void startAc(Context context,
                               LessonEntity entity,
                               boolean isLastIsOfficeStart) {
        Intent intent = new Intent(context, CourseOfficeActivity.class);
        intent.putExtra("entity", entity);
        // These keys match the ones initVariable reads.
        intent.putExtra("isLastIsOfficeStart", isLastIsOfficeStart);
        context.startActivity(intent);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_course_office;
    }
}
