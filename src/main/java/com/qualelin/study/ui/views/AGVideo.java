package com.qualelin.study.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

/**
 * The lesson video player: JzvdStd with a "next lesson" button, a switch that forbids seeking in
 * lessons not watched yet, and a listener for next, back and the end of the last lesson.
 */
public class AGVideo extends JzvdStd {

    private JzVideoListener jzVideoListener;
    private TextView tvNext;
    private boolean hasNext;
    private boolean toFast = true;

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        tvNext = new TextView(context);
        tvNext.setText("下一节");
        tvNext.setTextColor(Color.WHITE);
        tvNext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNext.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tvNext.setPadding(padding, 0, padding, 0);
        tvNext.setVisibility(GONE);
        tvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jzVideoListener != null) {
                    jzVideoListener.nextClick();
                }
            }
        });
        bottomContainer.addView(tvNext, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setJzVideoListener(JzVideoListener listener) {
        jzVideoListener = listener;
    }

    /**
     * false: the lesson has not been watched to the end yet, so the progress bar and the seek
     * gesture are off.
     */
    public void setToFast(boolean toFast) {
        this.toFast = toFast;
        progressBar.setEnabled(toFast);
    }

    public void changeNextBottonUi(boolean hasNext) {
        this.hasNext = hasNext;
        tvNext.setVisibility(hasNext ? VISIBLE : GONE);
    }

    @Override
    protected void touchActionMove(float x, float y) {
        super.touchActionMove(x, y);
        if (!toFast && mChangePosition) {
            mChangePosition = false;
            dismissProgressDialog();
        }
    }

    @Override
    protected void clickBack() {
        if (jzVideoListener != null) {
            jzVideoListener.backClick();
        } else {
            super.clickBack();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (!hasNext && jzVideoListener != null) {
            jzVideoListener.allVideoPlayComplete();
        }
    }

    public interface JzVideoListener {

        void nextClick();

        void backClick();

        /**
         * The last lesson has been played to the end.
         */
        void allVideoPlayComplete();
    }
}
