/*
 * Plays a course's lessons in order, where each item is either a video (type "1") shown in the
 * embedded player or a document opened in CourseOfficeActivity while a cover image takes the
 * player's place. startAc passes the lesson list, start index, study status and resume second as
 * extras; initVariable reads them, then initEventAndData starts a one-second counter and opens the
 * current item. The field position is the shared cursor, moved by the lesson strip's click handler
 * and by the player's next button through JzVideoListener callbacks. Progress and completion are
 * reported by posting RateOfLearningEvent, VideoPlaybackCompleteEvent and
 * LastOfficeReadFinishEntity on RxBus, each progress event carrying the counter's seconds.
 */
package com.qualelin.study.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.LessonEntity;
import com.qualelin.study.model.event.LastOfficeReadFinishEntity;
import com.qualelin.study.model.event.RateOfLearningEvent;
import com.qualelin.study.model.event.VideoPlaybackCompleteEvent;
import com.qualelin.study.presenter.CourseVideoPresenter;
import com.qualelin.study.presenter.contract.CourseVideoContract;
import com.qualelin.study.ui.activity.course.adapter.CourseVideoAdapter;
import com.qualelin.study.ui.views.AGVideo;
import com.qualelin.study.util.AppUtils;
import com.qualelin.study.util.ToastUtil;
import com.qualelin.study.util.video.JZMediaExo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:视频播放第二版页面（课件支持视频和文档混合）
 */
public class CourseVideo2Activity extends BaseActivity<CourseVideoPresenter> implements CourseVideoContract.View, AGVideo.JzVideoListener {
    @BindView(R.id.ag_player)
    AGVideo mPlayer;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    JZDataSource mJzDataSource;
    /**
     * Seconds counted by the timer task, which is the only writer; it runs on the Timer thread and
     * is read on the main thread when events are built, hence volatile. Nothing shown resets it,
     * so every event carries seconds since the screen opened, not since the current lesson began.
     */
    volatile int duration = 0;
    Timer mTimer;
    TimerTask mTask;
    /**
     * Lessons in course order; index 0 supplies the course title, and the click handler treats
     * index pos - 1 as the lesson that must be finished before pos opens.
     */
    ArrayList<LessonEntity> lessonEntities;
    int position;
    int studyStatus;//学习状态信息
    /**
     * Resume point in seconds for the lesson opened from the intent; playVideo turns it into
     * milliseconds, and picking another video from the strip resets it to 0.
     */
    int seekToProgress;//上次播放进度
    @BindView(R.id.rv_lesson)
    RecyclerView recyclerView;

    //标示是否为最后一节课并且已结课，最后一节课且已结课的课件可以不按要求阅读阅读时长，
    // isLastIsOfficeStart=true:最后一节课且未完结 此时不可拖动
    //isLastIsOfficeStart=false： 1.不是最后一节课 2. 是最后一节课且已经结课
    boolean isLastIsOfficeStart;

    CourseVideoAdapter adapter;

    @Override
    protected void initVariable() {
        lessonEntities = (ArrayList<LessonEntity>) getIntent().getSerializableExtra("lessonEntities");
        position = getIntent().getIntExtra("position", 0);
        studyStatus = getIntent().getIntExtra("studyStatus", 0);
        seekToProgress = getIntent().getIntExtra("seekToProgress", 0);

        // Sizes the player and cover to a 16:9 box from screen width, using integer math: a
        // 1080-pixel-wide screen gives 1080 * 9 / 16 = 607.
        int h = AppUtils.getScreenWidth(this) * 9 / 16;
        mPlayer.getLayoutParams().height = h;
        ivCover.getLayoutParams().height = h;

    }

    @Override
    protected void onResume() {
        // Resumes the playback that onPause suspended with goOnPlayOnPause.
        Jzvd.goOnPlayOnResume();
        super.onResume();
    }

    @Override
    protected void initEventAndData() {
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                duration += 1;
            }
        };

        // No initial delay and a one-second period, so the first increment happens at once and
        // duration is about elapsed seconds plus one.
        mTimer.schedule(mTask, 0, 1000);

        // Assumes a non-empty lesson list; an empty list throws here.
        tvCourse.setText(lessonEntities.get(0).getCourseName());
        mPresenter.registerEvent(studyStatus);

        // Only "1" is treated as video here; any other type, not just "2", goes to the document
        // path.
        if (lessonEntities.get(position).getCoursewareType().equals("1")) {
            playVideo();
        } else {
            toOpenOffice(position);
        }

        adapter = new CourseVideoAdapter(mContext);
        adapter.setData(lessonEntities);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnClickListener(new CourseVideoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
            // A video opens only if it is not already current and is unlocked, meaning it is the
            // first lesson, or it or the lesson before it is marked fast-forward.
            if (lessonEntities.get(pos).getCoursewareType().equals("1")&&position != pos) {
                if (lessonEntities.get(pos).isFastForward()) {
                    position = pos;
                    adapter.setCurrent(position);
                    // The intent's resume second belongs to the first lesson opened, so a newly
                    // chosen video starts from the beginning.
                    seekToProgress = 0;
                    playVideo();
                } else if (pos == 0 || lessonEntities.get(pos - 1).isFastForward()) {
                    position = pos;
                    adapter.setCurrent(position);
                    seekToProgress = 0;
                    playVideo();
                }
             } else if(lessonEntities.get(pos).getCoursewareType().equals("2")){
                    //判断一级文档是否阅读完毕 及是否到序列课程第一个位置
                    if (pos == 0 || lessonEntities.get(pos - 1).isFastForward()) {
                        // Unlike videos, a document opens again even when it is already current,
                        // so tapping it reopens the document screen.
                        position = pos;
                        adapter.setCurrent(position);
                        toOpenOffice(position);
                    }
                }
            }
        });

        // Highlights and scrolls the strip to the starting item, which may be far along the list
        // when resuming.
        adapter.setCurrent(position);
        recyclerView.scrollToPosition(position);

    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // The document path shows the cover and back icon instead of the player, so switching back
        // to video has to undo that.
        mPlayer.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        mPlayer.setJzVideoListener(this);
        // Passes the lesson's fast-forward flag to the player before setUp, so it applies to the
        // new source.
        mPlayer.setToFast(lessonEntities.get(position).isFastForward());
        updateNextButton(position);

        mJzDataSource = new JZDataSource(lessonEntities.get(position).getCourseware(), lessonEntities.get(position).getName());
        mPlayer.setUp(mJzDataSource, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        mPlayer.startVideo();

        // Converts seconds to milliseconds, e.g. a resume point of 90 becomes 90000.
        mPlayer.seekToInAdvance = seekToProgress * 1000;
    }

    /**
     * 打开文档 进行阅读
     */
    private void toOpenOffice(int pos) {
        //判断课程是否为最后一节课 是否完结
        isLastIsOfficeStart = false;
        // Worked cases with five lessons: pos 4 and status 1 gives true; pos 4 and status 3 gives
        // false; pos 2 gives false for any status.
        if (pos == lessonEntities.size() - 1) {
            // Statuses 2, 3 and 4 count as finished.
            if (studyStatus != 2 && studyStatus != 3 && studyStatus != 4) {
                //此时最后一节课尚未结课
                isLastIsOfficeStart = true;
            }
        }
        mPlayer.setVisibility(View.GONE);
        ivCover.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(lessonEntities.get(pos).getCover())
                .error(R.mipmap.icon_temp_course)
                .placeholder(R.mipmap.icon_temp_course)
                .into(ivCover);
        // This activity stays underneath showing the cover; the flag tells the document screen
        // whether this is an unfinished last lesson.
        CourseOfficeActivity.startAc(mContext, lessonEntities.get(pos), isLastIsOfficeStart);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_video2;
    }

    @Override
    protected CourseVideoPresenter getPresenter() {
        return new CourseVideoPresenter();
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    public void showSuccess() {
        mDialog.dismiss();
    }

    @Override
    public void updateRateOfLearningSuccess() {
        RxBus.getDefault().post(new VideoPlaybackCompleteEvent());
    }

    @Override
    public void toFinishCurrentPage() {
        finish();
    }

    @Override
    public void officeReadSuccess() {
        // Setting the flag unlocks the next lesson in the strip, whose rule checks lessons.get(pos
        // - 1).isFastForward(), and the event reports "0" as the play position for a document.
        lessonEntities.get(position).setFastForward(true);
        RxBus.getDefault().post(new RateOfLearningEvent(duration + "", lessonEntities.get(position).getCourseId(),
                "0", lessonEntities.get(position).getId()));
    }

    @Override
    public void studyCompleteSuccess() {
        RxBus.getDefault().post(new VideoPlaybackCompleteEvent());
    }

    @Override
    public void showError(String message) {
        mDialog.dismiss();
        ToastUtil.shortShow(message);
    }

    @Override
    protected void onPause() {
        //操作不是文档就上行学习记录
        if (lessonEntities.get(position).getCoursewareType().equals("1")) {
            // Reports only for videos: the seconds counter plus the current playback position in
            // whole seconds, e.g. 65432 ms becomes "65". It is built before the player is paused.
            RxBus.getDefault().post(new RateOfLearningEvent(duration + "", lessonEntities.get(position).getCourseId(),
                    mPlayer.getCurrentPositionWhenPlaying() / 1000 + "", lessonEntities.get(position).getId()));
        }
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        // Cancelling the Timer ends its background thread; the task is cancelled and both are
        // nulled so nothing runs after destruction.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Extra keys here must match the ones read in initVariable; seekToProgress is in seconds.
     */
    public static void startAc(Context context, ArrayList<LessonEntity> lessonEntities, int position, int seekToProgress, int studyStatus) {
        Intent intent = new Intent(context, CourseVideo2Activity.class);
        intent.putExtra("lessonEntities", lessonEntities);
        intent.putExtra("position", position);
        intent.putExtra("seekToProgress", seekToProgress);
        intent.putExtra("studyStatus", studyStatus);
        context.startActivity(intent);
    }

    @Override
    public void nextClick() {
        // position moves first, so the event below carries the ids of the lesson being moved to,
        // with play position "0". Nothing here checks bounds; updateNextButton turns the player's
        // next button off on the last index.
        position = position + 1;
        //记录上行此节课的学习记录
        if (lessonEntities.get(position).getCoursewareType().equals("1")) {
            RxBus.getDefault().post(new RateOfLearningEvent(duration + "", lessonEntities.get(position).getCourseId(),
                    "0", lessonEntities.get(position).getId()));
        }
        // Built for every type, but only playChangeUrl uses it.
        mJzDataSource = new JZDataSource(lessonEntities.get(position).getCourseware(), lessonEntities.get(position).getName());
        adapter.setCurrent(position);

        if (lessonEntities.get(position).getCoursewareType().equals("1")) {
            playChangeUrl();
        } else {
            // Leave full screen before the document page opens.
            if (mPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                //退出全屏
                AGVideo.backPress();
            }
            toOpenOffice(position);
        }

        // Runs after the move, so the button state matches the new item, e.g. moving onto the last
        // of four lessons disables it.
        updateNextButton(position);

    }

    /**
     * With four lessons, pos 3 passes false and pos 0 to 2 pass true.
     */
    private void updateNextButton(int pos) {
        if (pos == lessonEntities.size() - 1) {
            mPlayer.changeNextBottonUi(false);
        } else {
            mPlayer.changeNextBottonUi(true);
        }
    }

    private void playChangeUrl() {
        mPlayer.setToFast(lessonEntities.get(position).isFastForward());
        // Swaps the source inside the existing player instead of calling setUp again as playVideo
        // does.
        mPlayer.changeUrl(mJzDataSource, 0);
    }

    @Override
    public void backClick() {
        // In full screen, back only leaves full screen; a second press closes the page.
        if (mPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            //退出全屏
            AGVideo.backPress();
        } else {
            finish();
        }
    }

    /**
     * 此方法可以使用当全部播放完毕的时候
     * 用于此处客户端作学习记录的提交。
     */
    @Override
    public void allVideoPlayComplete() {
        //记录上行最后一节课的学习记录
        RxBus.getDefault().post(new RateOfLearningEvent(duration + "", lessonEntities.get(lessonEntities.size() - 1).getCourseId(),
                "0", lessonEntities.get(lessonEntities.size() - 1).getId()));

        //上行最后一个课件的完成事件
        RxBus.getDefault().post(new LastOfficeReadFinishEntity(lessonEntities.get(lessonEntities.size() - 1).getCourseId(),
                lessonEntities.get(lessonEntities.size() - 1).getId()));
    }

    @OnClick(R.id.iv_back)
    void gotoBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press, as when leaving full screen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
