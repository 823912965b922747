/*
 * Reserves equal gaps between the columns and rows of a grid list and fills them with one colour.
 * getItemOffsets and onDraw both go through computeOffsets, so the painted areas always match the
 * reserved space. The list must use a GridLayoutManager, because computeOffsets casts to it.
 */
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

import com.qualelin.study.util.DisplayUtil;

/**
 * 纵向网格列表的间距：列与列、行与行之间留出相同的 spaceDp 间隔（四周不留），并用指定颜色绘制间隔。
 */
public class HomeDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint;
    private final Rect mTmpRect = new Rect();

    public HomeDecoration(Context context, int spaceDp, @ColorRes int colorRes) {
        mSpace = DisplayUtil.dip2px(context, spaceDp);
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
        // A view with no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = grid.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        // With mSpace 30 and 3 spans, column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0. Each gap is then 20 + 10 = 30, and every item gives up the
        // same 20 of width.
        outRect.left = spanIndex * mSpace / spanCount;
        outRect.right = mSpace - (spanIndex + spanSize) * mSpace / spanCount;
        // The span group index is the row number, so only rows after the first get the top gap.
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
            outRect.top = mSpace;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Offsets are recomputed for each child into the shared temporary rect, to find which
            // sides have a gap to paint.
            computeOffsets(parent.getChildAdapterPosition(child), parent, mTmpRect);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            // Margins and translation are added so the painted gap follows the item's outer edge,
            // also while the item is animating.
            float left = child.getLeft() - lp.leftMargin + tx;
            float right = child.getRight() + lp.rightMargin + tx;
            float top = child.getTop() - lp.topMargin + ty;
            float bottom = child.getBottom() + lp.bottomMargin + ty;
            // 条目左、右和上方的间隔区域
            if (mTmpRect.left > 0) {
                // The side strips also reach up by the top gap, which fills the corners where row
                // and column gaps meet.
                c.drawRect(left - mTmpRect.left, top - mTmpRect.top, left, bottom, mPaint);
            }
            if (mTmpRect.right > 0) {
                c.drawRect(right, top - mTmpRect.top, right + mTmpRect.right, bottom, mPaint);
            }
            if (mTmpRect.top > 0) {
                c.drawRect(left, top - mTmpRect.top, right, top, mPaint);
            }
        }
    }
}
