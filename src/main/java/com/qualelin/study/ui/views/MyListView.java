/*
 * Makes a ListView measure every row, so a scrolling parent can give it its full height and do all
 * of the scrolling.
 */
package com.qualelin.study.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在滚动布局中的 ListView，一次显示全部条目，不自己滚动。
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure the height of all rows
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced. The shift keeps the size clear of the two top bits
        // that a MeasureSpec uses for its mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
