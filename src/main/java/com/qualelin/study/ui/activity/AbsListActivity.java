/*
 * Base screen for paged lists: a subclass supplies an AbsListBuilder holding the recycler view,
 * adapter, optional pull-to-refresh layout and tip views, and initEventAndData copies these into
 * fields before wiring the layout manager, item clicks, load-more and the refresh header.
 * Pull-to-refresh calls the presenter with loadData(true) and load-more with loadData(false). The
 * presenter answers through the contract methods below, which end the refresh, dismiss the dialog
 * and show or hide the empty and error tips. The isLoadMore and isMoveUpOrDown flags are shared
 * between the listeners and these callbacks.
 */
package com.qualelin.study.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.component.recyclerview.ItemDecoration;
import com.qualelin.study.model.builder.AbsListBuilder;
import com.qualelin.study.presenter.AbsListBasePresenter;
import com.qualelin.study.presenter.contract.AbsListBaseContract;
import com.qualelin.study.ui.views.HomeDecoration;
import com.qualelin.study.util.CommonUtil;
import com.qualelin.study.util.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.List;

/**
 * @description: RecyclerView列表
 */
public abstract class AbsListActivity<T, P extends AbsListBasePresenter> extends BaseActivity<P> implements AbsListBaseContract.View<T> {

    /**
     * Rotation played on the refresh header's loading image; started once when the header is built
     * and cleared in onDestroy.
     */
    private Animation loadingAnimation;

    /**
     * 集合刷新布局
     */
    private PtrFrameLayout mRefreshLayout;

    /**
     * The tip layout and its text and image views may be null; every use below checks for null
     * first.
     */
    private ViewGroup mTipLayout;

    private TextView mTvTip;

    private ImageView mIvTip;

    /**
     * 加载更多View
     */
    private SwipeRecyclerView mRecyclerView;

    private ImageView loadingView;

    /**
     * 是否是上下滑动
     */
    private boolean isMoveUpOrDown;

    /**
     * 集合数据适配器
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * 是否加载更多
     */
    private boolean isLoadMore;

    /**
     * Text and image shown by setTips when a load fails or returns nothing.
     */
    private String mErrorStr;

    private String mEmptyStr;
    private int mErrorResId;
    private int mEmptyResId;

    /**
     * Divider resource passed only to the linear list's decoration; the grid branch does not read
     * it.
     */
    private int mDividerResId;

    /**
     * isList chooses a linear or a grid layout; mLine is the grid column count and is read only
     * when isList is false.
     */
    private boolean isList;
    private int mLine;

    @Override
    protected void initEventAndData() {
        // All fields must be filled from the builder before initListView and initRefreshView run,
        // because both read them.
        AbsListBuilder absListBuilder = onCreateAbsList();
        mRecyclerView = absListBuilder.getRecyclerView();
        mAdapter = absListBuilder.getAdapter();
        mRefreshLayout = absListBuilder.getRefreshLayout();
        mTipLayout = absListBuilder.getTipLayout();
        mTvTip = absListBuilder.getTvTip();
        mIvTip = absListBuilder.getIvTip();
        mErrorStr = absListBuilder.getErrorStr();
        mEmptyStr = absListBuilder.getEmptyStr();
        mErrorResId = absListBuilder.getErrorResId();
        mEmptyResId = absListBuilder.getEmptyResId();
        mDividerResId = absListBuilder.getDividerResId();
        isList = absListBuilder.isList();
        mLine = absListBuilder.getLine();
        isLoadMore = false;
        isMoveUpOrDown = false;
        initListView();
        initRefreshView();
        // The loading dialog stays up until the presenter calls loadDataSuccess or loadDataError.
        mDialog.show();
    }

    /**
     * 初始化SwipeRecyclerView
     */
    protected void initListView() {
        if (isList) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.addItemDecoration(new ItemDecoration(mContext, LinearLayoutManager.VERTICAL, mDividerResId));
        } else {
            GridLayoutManager manager = new GridLayoutManager(mContext, mLine);
            mRecyclerView.setLayoutManager(manager);
            // The grid spacing is fixed at 20 with a white colour, independent of the builder's
            // divider.
            mRecyclerView.addItemDecoration(new HomeDecoration(mContext, 20, R.color.white));
        }
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Clicks are ignored while a pull-to-refresh is in progress.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    return;
                }
                // During a load-more on a list longer than one page, the last adapter position is
                // not clicked; e.g. with 20 items, position 19 is skipped and positions 0 to 18
                // pass through.
                if (!isLoadMore || CommonUtil.isRecyclerViewLessOnePage(mRecyclerView) || position < mAdapter.getItemCount() - 1) {
                    onItemClicked(mRecyclerView, position, itemView);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before requesting the next page, and cleared again by loadDataSuccess or
                // loadDataError.
                isLoadMore = true;
                mPresenter.loadData(false);
            }
        });
    }

    /**
     * 初始化刷新框架
     */
    private void initRefreshView() {
        if (mRefreshLayout != null) {
            // Release-to-refresh needs the header pulled to 1.2 times its height; close durations
            // are in milliseconds.
            mRefreshLayout.setResistance(2f);
            mRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mRefreshLayout.setDurationToClose(200);
            mRefreshLayout.setDurationToCloseHeader(1000);
            mRefreshLayout.setPullToRefresh(false);//设为false后需要释放才刷新
            mRefreshLayout.setKeepHeaderWhenRefresh(true);
            mRefreshLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A refresh starts only when the list is scrolled to the very top and the last
                    // drag was vertical, so sideways swipes never pull the header.
                    return mRecyclerView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // 下拉刷新操作
                    mPresenter.loadData(true);
                }
            });
            mRefreshLayout.setPtrIndicator(new PtrIndicator() {
                @Override
                protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
                    super.processOnMove(currentX, currentY, offsetX, offsetY);
                    // The dominant axis decides the flag: an offset of (12, 5) counts as
                    // horizontal, while a tie such as (5, 5) counts as vertical.
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        //左右
                        isMoveUpOrDown = false;
                    } else
                        //上下
                        isMoveUpOrDown = true;
                }
            });
            // The header is inflated without a parent, and its animation starts at once and runs
            // for the life of the activity.
            View headView = View.inflate(this, R.layout.view_refresh_head, null);
            loadingView = headView.findViewById(R.id.loading);
            loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate);
            loadingView.startAnimation(loadingAnimation);

            mRefreshLayout.setHeaderView(headView);
        }
    }

    protected abstract AbsListBuilder onCreateAbsList();

    protected abstract void onItemClicked(SwipeRecyclerView recyclerView, int position, View
            itemView);

    /**
     * Hides the tip views again once real data arrives.
     */
    private void clearTips() {
        if (mTipLayout != null) {
            mTipLayout.setVisibility(View.GONE);
        }
        if (mTvTip != null) {
            mTvTip.setVisibility(View.GONE);
        }
        if (mIvTip != null) {
            mIvTip.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tip layout with the given text and image; shared by the empty and error states.
     */
    private void setTips(String tip, int resId) {
        if (mTipLayout != null) {
            mTipLayout.setVisibility(View.VISIBLE);
        }
        if (mTvTip != null) {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(tip);
        }
        if (mIvTip != null) {
            mIvTip.setVisibility(View.VISIBLE);
            mIvTip.setImageResource(resId);
        }
    }

    @Override
    public void showListEmpty() {
        setTips(mEmptyStr, mEmptyResId);
    }

    @Override
    public void showLoadError() {
        setTips(mErrorStr, mErrorResId);
    }

    @Override
    public void showloadComplete() {
        // Differs from loadMoreIsHas only in the second argument; false here tells the footer that
        // no further page exists.
        mRecyclerView.loadMoreFinish(false, false);
    }

    @Override
    public void loadMoreIsHas() {
        mRecyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.shortShow(errorMsg);
    }

    @Override
    public void loadDataSuccess() {
        // Success and error both clear isLoadMore, finish any refresh and close the dialog, so
        // either ends the current request.
        isLoadMore = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        }
        mDialog.dismiss();
    }

    @Override
    public void showListData(List<T> list) {
        // The list itself is not used here; this only hides any empty or error tip.
        clearTips();
    }

    @Override
    public void loadDataError() {
        isLoadMore = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        }
        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The header animation is stopped before the activity is torn down.
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        super.onDestroy();
    }
}
