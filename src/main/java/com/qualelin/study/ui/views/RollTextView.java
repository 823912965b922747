/*
 * Shows one notice at a time in a single ellipsized line and steps through the list on a
 * main-thread Handler. setDataList copies the list and shows the first notice, mRollRunnable
 * advances mIndex and reposts itself, and attaching or detaching restarts or cancels the cycle.
 * Pending callbacks are removed before each outside post, so only one roll is queued at a time.
 */
package com.qualelin.study.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单行滚动公告：先显示第一条，之后每 3 秒切换到下一条，循环播放。
 * With 0 or 1 items nothing rolls.
 */
public class RollTextView extends AppCompatTextView {

    private static final long ROLL_INTERVAL = 3000;
    private static final long ANIM_DURATION = 300;

    /**
     * 一条滚动公告
     */
    public static class ScrollNotify {
        public String text;
    }

    private final List<ScrollNotify> mDataList = new ArrayList<ScrollNotify>();
    /**
     * The main looper keeps the posted steps on the UI thread, where setText and animations have
     * to run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;

    private final Runnable mRollRunnable = new Runnable() {
        @Override
        public void run() {
            // A list with one item or none stops the cycle here without reposting.
            if (mDataList.size() <= 1) {
                return;
            }
            // Wraps around, so with 3 notices index 2 moves to 0.
            mIndex = (mIndex + 1) % mDataList.size();
            showCurrent(true);
            mHandler.postDelayed(this, ROLL_INTERVAL);
        }
    };

    public RollTextView(Context context) {
        super(context);
        init();
    }

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置公告列表，替换旧列表并从第一条重新开始
     */
    public void setDataList(List<ScrollNotify> list) {
        mHandler.removeCallbacks(mRollRunnable);
        mDataList.clear();
        if (list != null) {
            // The items are copied, so later changes to the caller's list cannot shift the index
            // range that the runnable uses.
            mDataList.addAll(list);
        }
        mIndex = 0;
        if (mDataList.isEmpty()) {
            setText("");
            return;
        }
        showCurrent(false);
        startRoll();
    }

    private void startRoll() {
        mHandler.removeCallbacks(mRollRunnable);
        if (mDataList.size() > 1) {
            mHandler.postDelayed(mRollRunnable, ROLL_INTERVAL);
        }
    }

    private void showCurrent(boolean animate) {
        ScrollNotify notify = mDataList.get(mIndex);
        // A null entry or null text shows as an empty line instead of failing.
        setText(notify == null || notify.text == null ? "" : notify.text);
        if (animate) {
            // 新的一条从下方滑入
            Animation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            // The animation starts one full view height lower and moves up into place over 300ms.
            anim.setDuration(ANIM_DURATION);
            startAnimation(anim);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新挂到窗口时继续滚动
        startRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detach stops the Handler from holding this view and updating it while
        // it is off screen.
        mHandler.removeCallbacks(mRollRunnable);
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
