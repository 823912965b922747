package com.qualelin.study.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用工具
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * 列表内容是否不足一屏，即所有条目同时可见。
     * True when the list cannot scroll either way, or (for LinearLayoutManager and its subclass
     * GridLayoutManager) the first visible item is 0 and the last item is completely visible.
     */
    public static boolean isRecyclerViewLessOnePage(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (itemCount == 0) {
            return true;
        }
        if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
            return true;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) lm;
            int first = manager.findFirstVisibleItemPosition();
            int lastComplete = manager.findLastCompletelyVisibleItemPosition();
            return first == 0 && lastComplete == itemCount - 1;
        }
        return false;
    }
}
