/*
 * Adds a gap after every list item except the last one and paints the divider drawable into that
 * gap. getItemOffsets reserves the space and onDraw fills it. Both take their size from
 * getDividerSize and skip the same items through isLastItem, so the reserved gap and the painted
 * divider stay in step. A null divider, or one with no intrinsic size, turns both off.
 */
package com.qualelin.study.component.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线：在每个条目之后（最后一个除外）绘制 divider。
 * orientation 为 LinearLayoutManager.VERTICAL 时是纵向列表（分割线高度取 drawable 固有高度），
 * HORIZONTAL 时是横向（取固有宽度）。
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;

    public ItemDecoration(Context context, int orientation, @DrawableRes int dividerResId) {
        // Any value other than HORIZONTAL falls back to VERTICAL, so the two orientation branches
        // below cover every case.
        mOrientation = orientation == LinearLayoutManager.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        // resId 为 0 时不画分割线
        mDivider = dividerResId != 0 ? ContextCompat.getDrawable(context, dividerResId) : null;
    }

    /**
     * 分割线在列表方向上的尺寸，无效时为 0
     */
    private int getDividerSize() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Drawables without an intrinsic size report -1, and clamping that to 0 makes both callers
        // treat them as having no divider.
        return size > 0 ? size : 0;
    }

    private boolean isLastItem(int position, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, the state's item count is used instead. For 5 items the last position
        // is 4, so positions 4 and above get no divider.
        int itemCount = adapter != null ? adapter.getItemCount() : state.getItemCount();
        return position >= itemCount - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // outRect can still hold values from an earlier call, so it is reset before any early
        // return.
        outRect.set(0, 0, 0, 0);
        int size = getDividerSize();
        int position = parent.getChildAdapterPosition(view);
        if (size == 0 || position == RecyclerView.NO_POSITION || isLastItem(position, parent, state)) {
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = getDividerSize();
        if (size == 0) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLastItem(position, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // 横跨整个列表宽度（去掉内边距），画在条目下方
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The divider starts just past the child's bottom margin and follows the child's
                // translation. For example, bottom 200, margin 8, translation 0 and size 2 give a
                // band from 208 to 210.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, top, right, top + size);
            } else {
                // 纵向撑满，画在条目右侧
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                // This is the vertical case turned sideways, using the right margin and the x
                // translation.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, top, left + size, bottom);
            }
            // The same drawable is reused for every child, and the setBounds call before each draw
            // moves it into place.
            mDivider.draw(c);
        }
    }
}
