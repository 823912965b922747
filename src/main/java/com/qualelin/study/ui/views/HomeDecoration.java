package com.qualelin.study.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列与列、行与行之间留出相同的 spaceDp 间隔（四周不留），并用指定颜色绘制间隔。
 */
public class HomeDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint;
    private final Rect mTmpRect = new Rect();

    public HomeDecoration(Context context, int spaceDp, @ColorRes int colorRes) {
        float density = context.getResources().getDisplayMetrics().density;
        mSpace = (int) (spaceDp * density + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        computeOffsets(position, parent, outRect);
    }

    /**
     * 按列号平分间隔：每个条目左 + 右之和相同，相邻两列之间正好是 mSpace；
     * 第一行以外的条目在上方留 mSpace。
     */
    private void computeOffsets(int position, RecyclerView parent, Rect outRect) {
        outRect.set(0, 0, 0, 0);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                outRect.left = spanIndex * mSpace / spanCount;
                outRect.right = mSpace - (spanIndex + spanSize) * mSpace / spanCount;
                if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
                    outRect.top = mSpace;
                }
            } else {
                // 横向网格：span 是行，组是列
                outRect.top = spanIndex * mSpace / spanCount;
                outRect.bottom = mSpace - (spanIndex + spanSize) * mSpace / spanCount;
                if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
                    outRect.left = mSpace;
                }
            }
        } else if (position > 0) {
            // 非网格布局：条目之间留间隔
            outRect.top = mSpace;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            computeOffsets(parent.getChildAdapterPosition(child), parent, mTmpRect);
            if (mTmpRect.left == 0 && mTmpRect.top == 0 && mTmpRect.right == 0 && mTmpRect.bottom == 0) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            float left = child.getLeft() - lp.leftMargin + tx;
            float right = child.getRight() + lp.rightMargin + tx;
            float top = child.getTop() - lp.topMargin + ty;
            float bottom = child.getBottom() + lp.bottomMargin + ty;
            // 条目四周的间隔区域
            if (mTmpRect.left > 0) {
                c.drawRect(left - mTmpRect.left, top - mTmpRect.top, left, bottom + mTmpRect.bottom, mPaint);
            }
            if (mTmpRect.right > 0) {
                c.drawRect(right, top - mTmpRect.top, right + mTmpRect.right, bottom + mTmpRect.bottom, mPaint);
            }
            if (mTmpRect.top > 0) {
                c.drawRect(left, top - mTmpRect.top, right, top, mPaint);
            }
            if (mTmpRect.bottom > 0) {
                c.drawRect(left, bottom, right, bottom + mTmpRect.bottom, mPaint);
            }
        }
    }
}
