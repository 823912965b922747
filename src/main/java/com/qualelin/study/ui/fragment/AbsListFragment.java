/*
 * Base for paged list screens. A subclass supplies an AbsListBuilder with the recycler view,
 * adapter, optional pull-to-refresh layout and optional tip views. initEventAndData copies these
 * and then sets up the list and the refresh header. Pulling down calls the presenter's
 * loadData(true), and scrolling to the end calls loadData(false). The presenter answers through
 * the View contract methods, which end the refresh, finish the load-more state or show the empty
 * or error tip. The isLoadMore flag is shared by the load-more listener, the item-click guard and
 * the success and error callbacks.
 */
package com.qualelin.study.ui.fragment;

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
import com.qualelin.study.base.BaseFragment;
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
 * T is the list item type and P is the presenter that loads pages into this view.
 */
public abstract class AbsListFragment<T, P extends AbsListBasePresenter> extends BaseFragment<P>
    implements AbsListBaseContract.View<T> {
  private SwipeRecyclerView mRecyclerView;
  private RecyclerView.Adapter mAdapter;
  private PtrFrameLayout mRefreshLayout;
  private ImageView loadingView;
  private Animation loadingAnimation;
  private ImageView mIvTip;
  private TextView mTvTip;
  private ViewGroup mTipLayout;
  private String mErrorStr;
  private String mEmptyStr;
  private int mErrorResId;
  private int mEmptyResId;
  private int mDividerResId;
  private boolean isList;
  private int mLine;
  /**
   * Written by the refresh indicator on every move and read by checkCanDoRefresh.
   */
  private boolean isMoveUpOrDown;
  /**
   * True from the moment a load-more starts until loadDataSuccess or loadDataError reports back.
   */
  private boolean isLoadMore;

  @Override protected void initEventAndData() {
    AbsListBuilder builder = onCreateAbsList();
    mRecyclerView = builder.getRecyclerView();
    mAdapter = builder.getAdapter();
    mRefreshLayout = builder.getRefreshLayout();
    mTipLayout = builder.getTipLayout();
    mTvTip = builder.getTvTip();
    mIvTip = builder.getIvTip();
    mErrorStr = builder.getErrorStr();
    mEmptyStr = builder.getEmptyStr();
    mErrorResId = builder.getErrorResId();
    mEmptyResId = builder.getEmptyResId();
    mDividerResId = builder.getDividerResId();
    isList = builder.isList();
    mLine = builder.getLine();
    // Both flags start false so the first gestures and clicks are treated as idle.
    isLoadMore = false;
    isMoveUpOrDown = false;

    initListView();
    initRefreshView();
  }

  protected abstract AbsListBuilder onCreateAbsList();

  protected void initListView() {
    // List mode uses a vertical layout with the builder's divider; grid mode uses mLine columns
    // with a white 15-unit spacing decoration.
    if (isList){
      LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
      mRecyclerView.setLayoutManager(layoutManager);
      mRecyclerView.addItemDecoration(new ItemDecoration(mContext, LinearLayoutManager.VERTICAL, mDividerResId));
    } else {
      GridLayoutManager layoutManager = new GridLayoutManager(mContext, mLine);
      mRecyclerView.setLayoutManager(layoutManager);
      mRecyclerView.addItemDecoration(new HomeDecoration(mContext, 15, R.color.white));
    }

    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // 当上拉刷新与下拉加载同时处理的时候 需要进行处理
        if (mRefreshLayout!= null && mRefreshLayout.isRefreshing()) {
          // Clicks are ignored while a pull-down refresh is running.
          return;
        }else if (isLoadMore){
          // 如果是Recyclerview能够显示超过一页的数据，就按照Recyclerview的页面，
          // 否则按照Adapter的数据进行判断
          if (CommonUtil.isRecyclerViewLessOnePage(mRecyclerView)){
            onItemClicked(mRecyclerView, position, view);
          }else {
            // While a load-more is running on a list longer than one page, the last adapter
            // position is ignored; with 20 items, positions 0 to 18 pass and 19 is dropped.
            if (position < mAdapter.getItemCount()-1){
              onItemClicked(mRecyclerView, position, view);
            }
          }

        }else {
          onItemClicked(mRecyclerView, position, view);
        }
      }
    });
    mRecyclerView.setAdapter(mAdapter);
    // Installs the library's default load-more footer, which calls the listener below when the
    // list reaches its end.
    mRecyclerView.useDefaultLoadMore();
    mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
      @Override public void onLoadMore() {
        // The flag is set before the request so that the click guard knows a load is in progress.
        isLoadMore = true;
        mPresenter.loadData(false);
      }
    });
  }

  private void initRefreshView() {
    if (mRefreshLayout != null) {
      // Resistance 2 moves the header half the finger distance, and a ratio of 1.2 means the
      // header must be pulled past 1.2 times its height; with pull-to-refresh off, the refresh
      // starts on release rather than when that point is reached.
      mRefreshLayout.setResistance(2.0f);
      mRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
      mRefreshLayout.setDurationToClose(200);
      mRefreshLayout.setDurationToCloseHeader(1000);
      mRefreshLayout.setPullToRefresh(false);
      mRefreshLayout.setKeepHeaderWhenRefresh(true);
      mRefreshLayout.setPtrHandler(new PtrHandler() {
        @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
          // A refresh may start only when the list is scrolled to its top and the last move was
          // vertical.
          if (mRecyclerView.computeVerticalScrollOffset() == 0) {
            return isMoveUpOrDown;
          } else {
            return false;
          }
        }
        @Override public void onRefreshBegin(PtrFrameLayout frame) {
          mPresenter.loadData(true);
        }
      });
      mRefreshLayout.setPtrIndicator(new PtrIndicator() {
        @Override
        protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
          super.processOnMove(currentX, currentY, offsetX, offsetY);
          // Compares sizes only. If offsetX is 10 and offsetY is 14, the move counts as vertical;
          // with 14 and 10 it does not.
          float deltaX = Math.abs(offsetX);
          float deltaY = Math.abs(offsetY);
          // Equal horizontal and vertical offsets count as a vertical move.
          if (deltaX > deltaY){
            isMoveUpOrDown = false;
          }else {
            isMoveUpOrDown = true;
          }
        }
      });
      View  headView = View.inflate(mContext, R.layout.view_refresh_head, null);
      loadingView = headView.findViewById(R.id.loading);
      loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_circle_rotate);
      // The header animation starts once here and keeps running until onDestroy clears it.
      loadingView.startAnimation(loadingAnimation);
      mRefreshLayout.setHeaderView(headView);
    }
  }

  protected abstract void onItemClicked(SwipeRecyclerView recyclerView, int position, View view);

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
   * Each tip view is optional; a null view is skipped.
   */
  private void setTips(String str, int res) {
    if (mTipLayout != null) {
      mTipLayout.setVisibility(View.VISIBLE);
    }
    if (mTvTip != null) {
      mTvTip.setVisibility(View.VISIBLE);
      mTvTip.setText(str);
    }
    if (mIvTip != null) {
      mIvTip.setVisibility(View.VISIBLE);
      mIvTip.setImageResource(res);
    }
  }

  @Override public void showListEmpty() {
    setTips(mEmptyStr, mEmptyResId);
  }

  @Override public void showLoadError() {
    setTips(mErrorStr, mErrorResId);
  }

  @Override public void showloadComplete() {
    // loadMoreFinish(false, false) marks that there are no more pages, and (false, true) in
    // loadMoreIsHas marks that more remain.
    mRecyclerView.loadMoreFinish(false, false);
  }

  @Override public void loadMoreIsHas() {
    mRecyclerView.loadMoreFinish(false, true);
  }

  @Override public void showError(String errorMsg) {
    ToastUtil.shortShow(errorMsg);
  }

  @Override public void loadDataSuccess() {
    // Clearing the flag allows clicks on the last item again.
    isLoadMore = false;
    if (mRefreshLayout != null) {
      mRefreshLayout.refreshComplete();
    }
  }

  @Override public void showListData(List<T> data) {
    // Only hides the tips; subclasses override this to put the data into their adapter.
    clearTips();
  }

  @Override public void loadDataError() {
    isLoadMore = false;
    if(mRefreshLayout!=null) {
      mRefreshLayout.refreshComplete();
    }
  }

  @Override public void onDestroy() {
    // loadingView is null when the builder gave no refresh layout.
    if(loadingView!=null)loadingView.clearAnimation();
    super.onDestroy();
  }
}
