// Stand-in for the StatusBarUtil class of the com.jaeger.library status bar library,
// written for this app because no package registry here serves that library.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StatusBarUtil {

    // Views that already received the status bar offset (weak, so views can be collected).
    private static final Set<View> OFFSET_VIEWS =
            Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private StatusBarUtil() {
    }

    /** Colours the status bar with color darkened by statusBarAlpha (0..255, 0 = color itself). */
    public static void setColorForSwipeBack(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(blendWithBlack(color, statusBarAlpha));
    }

    /** Dark status bar icons (API 23+). */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Lets the content draw under a transparent (or alpha-black) status bar and pushes
     * needOffsetView down by the status bar height, once.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha,
                                                  View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(clampAlpha(statusBarAlpha), 0, 0, 0));
        if (needOffsetView != null && OFFSET_VIEWS.add(needOffsetView)) {
            // Top padding keeps the view's background under the status bar
            // while its children start below it.
            int height = getStatusBarHeight(activity);
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                    needOffsetView.getPaddingTop() + height,
                    needOffsetView.getPaddingRight(),
                    needOffsetView.getPaddingBottom());
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int clampAlpha(int alpha) {
        return alpha < 0 ? 0 : (alpha > 255 ? 255 : alpha);
    }

    // Mixes color towards black: alpha 0 keeps the colour, 255 gives black.
    private static int blendWithBlack(int color, int alpha) {
        float keep = 1f - clampAlpha(alpha) / 255f;
        int r = (int) (Color.red(color) * keep + 0.5f);
        int g = (int) (Color.green(color) * keep + 0.5f);
        int b = (int) (Color.blue(color) * keep + 0.5f);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }
}
