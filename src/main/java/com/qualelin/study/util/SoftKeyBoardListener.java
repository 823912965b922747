/*
 * Detects the soft keyboard by watching the window's visible display height on each global layout
 * of the decor view. setListener registers at most one LayoutWatcher per decor view, recorded in
 * the static map, and later calls only swap its callback. The watcher keeps a baseline height and
 * reports a show or a hide once the height moves past the threshold.
 */
package com.qualelin.study.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 软键盘显示/隐藏监听：根据 decor view 可见区域高度的变化判断。
 * Each decor view has one layout watcher; calling setListener again only swaps the callback.
 */
public class SoftKeyBoardListener {

    /** 高度变化超过该值才算键盘弹出/收起 */
    private static final int THRESHOLD = 200;

    /**
     * decor view -> 它的监听器。两者都是弱引用，不会泄漏 Activity；
     * the watcher itself is kept alive by the view tree observer it is registered with.
     */
    private static final Map<View, WeakReference<LayoutWatcher>> WATCHERS =
            new WeakHashMap<View, WeakReference<LayoutWatcher>>();

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener() {
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View rootView = window.getDecorView();
        // The map value is weak because the watcher holds the view strongly, and a strongly held
        // value would keep its own WeakHashMap key from ever being cleared.
        WeakReference<LayoutWatcher> ref = WATCHERS.get(rootView);
        LayoutWatcher watcher = ref != null ? ref.get() : null;
        if (watcher != null) {
            // 已有监听：只替换回调，不再重复注册
            watcher.listener = listener;
            return;
        }
        watcher = new LayoutWatcher(rootView, listener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        WATCHERS.put(rootView, new WeakReference<LayoutWatcher>(watcher));
    }

    private static class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

        private final View rootView;
        OnSoftKeyBoardChangeListener listener;
        /** 上次记录的可见高度，0 表示尚未记录 */
        private int rootViewVisibleHeight;
        private final Rect rect = new Rect();

        LayoutWatcher(View rootView, OnSoftKeyBoardChangeListener listener) {
            this.rootView = rootView;
            this.listener = listener;
            // 未挂到窗口时拿到的是整个屏幕的大小，不可作为基准，等第一次布局再记录
            if (rootView.isAttachedToWindow()) {
                rootView.getWindowVisibleDisplayFrame(rect);
                rootViewVisibleHeight = rect.height();
            }
        }

        @Override
        public void onGlobalLayout() {
            rootView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            // A zero height means there is no usable frame yet, so the event is ignored.
            if (visibleHeight <= 0) {
                return;
            }
            // The first usable height becomes the baseline, without any callback.
            if (rootViewVisibleHeight <= 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // 可见区域变小：键盘弹出
            if (rootViewVisibleHeight - visibleHeight > THRESHOLD) {
                int height = rootViewVisibleHeight - visibleHeight;
                rootViewVisibleHeight = visibleHeight;
                // A null callback still moves the baseline, so the next real change is measured
                // from the right height.
                if (listener != null) {
                    listener.keyBoardShow(height);
                }
                return;
            }
            // 可见区域变大：键盘收起
            if (visibleHeight - rootViewVisibleHeight > THRESHOLD) {
                int height = visibleHeight - rootViewVisibleHeight;
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) {
                    listener.keyBoardHide(height);
                }
            }
        }
    }
}
