/*
 * Small static helpers that turn a score string into a 0 to 5 value for a star bar, space out
 * TabLayout tabs, hide the soft keyboard and read the screen width. The first three handle null
 * input without throwing.
 */
package com.qualelin.study.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 界面相关的小工具
 */
public class AppUtils {

    private static final float MAX_SCORE = 5f;

    private AppUtils() {
    }

    /**
     * 把课程评分整理成五星评分条可用的值：空或无法解析时为 "0"，否则限制在 0~5，
     * 返回值总能被 Float.parseFloat 解析（如 "4.5"）。
     */
    public static String initScore(String score) {
        if (score == null) {
            return "0";
        }
        String s = score.trim();
        if (s.length() == 0) {
            return "0";
        }
        float value;
        try {
            // For example, " 4.5 " gives "4.5", "7" gives "5.0", "-1" gives "0.0" and "abc" gives
            // "0".
            value = Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return "0";
        }
        // parseFloat accepts "NaN", which neither comparison below would catch, so it is rejected
        // here. "Infinity" is clamped to 5.
        if (Float.isNaN(value)) {
            return "0";
        }
        if (value < 0f) {
            value = 0f;
        } else if (value > MAX_SCORE) {
            value = MAX_SCORE;
        }
        return String.valueOf(value);
    }

    /**
     * 缩短 TabLayout 指示器：给每个 tab 左右加上边距（dp）。
     * The tab strip is the TabLayout's first child, a LinearLayout holding the tab views.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        if (tabs == null || tabs.getChildCount() == 0) {
            return;
        }
        View strip = tabs.getChildAt(0);
        if (!(strip instanceof LinearLayout)) {
            return;
        }
        LinearLayout llTab = (LinearLayout) strip;
        Context context = tabs.getContext();
        int left = DisplayUtil.dip2px(context, leftDip);
        int right = DisplayUtil.dip2px(context, rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Each tab gets width 0 with weight 1, so the tabs share the strip equally and the
            // margins come out of their share. Any layout params a tab had before are replaced.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
        llTab.invalidate();
    }

    /**
     * 收起软键盘：优先用当前焦点所在的 view，没有则用 decor view
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Without a focused view, the decor view's window token still identifies the window to the
        // input method.
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
