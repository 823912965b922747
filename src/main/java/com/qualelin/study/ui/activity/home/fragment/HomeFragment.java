/*
 * Builds the home tab in code as a column of search, banner, notice, grade/course and two
 * course-list sections inside layout_home, then fills each section as the presenter calls back
 * through the HomeContract.View methods. The first load shows the dialog, and a pull on the
 * refresh header runs the same getHomeData load again. showFinish closes both the dialog and the
 * refresh header, and showError routes through it. The newest courses are also passed on to the
 * hosting HomeActivity. An expired or manual logout opens the login screen and finishes the host
 * activity.
 */
package com.qualelin.study.ui.activity.home.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.qualelin.study.App;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseFragment;
import com.qualelin.study.model.BannerEntity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.VersionEntity;
import com.qualelin.study.presenter.HomePresenter;
import com.qualelin.study.presenter.contract.HomeContract;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.home.view.HomeBannerView;
import com.qualelin.study.ui.activity.home.view.HomeCourseListView;
import com.qualelin.study.ui.activity.home.view.HomeCourseView;
import com.qualelin.study.ui.activity.home.view.HomeNoticeView;
import com.qualelin.study.ui.activity.home.view.HomeSearchView;
import com.qualelin.study.ui.activity.login.LoginActivity;
import com.qualelin.study.util.SoftKeyBoardListener;
import com.qualelin.study.util.ToastUtil;
import com.qualelin.study.util.UpdateInfoUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mRefreshLayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    /**
     * Written by the custom PtrIndicator on every finger move and read by checkCanDoRefresh, so
     * the flag always reflects the direction of the latest move only.
     */
    private boolean isMoveUpOrDown;
    private Animation loadingAnimation;//旋转

    /**
     * These section views stay null until initEventAndData creates them, which is why
     * setUserVisibleHint checks searchView for null before touching it.
     */
    HomeSearchView searchView;//搜索
    HomeBannerView bannerView;//banner
    HomeNoticeView noticeView;//公告
    HomeCourseView courseView;
    HomeCourseListView newCourseListView;//最新课程
    HomeCourseListView hotCourseListView;//热门课程
    private ImageView loadingView;

    /**
     * Returns a new fragment with no arguments; all state is built later in the lifecycle
     * callbacks.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initVariable() {
        initRefreshView();
    }

    @Override
    protected void initEventAndData() {
        // The update check answers through showUpdateInfo, independently of the home data load
        // started at the end of this method.
        mPresenter.checkUpdate();
        mPresenter.registerEvent();
        //搜索
        searchView = new HomeSearchView(mContext, this);
        // Each section is appended in turn, so the order of these addView calls is the order of
        // the children in layout_home.
        layoutHome.addView(searchView);
        //banner
        bannerView = new HomeBannerView(mContext, this);
        layoutHome.addView(bannerView);
        //公告
        noticeView = new HomeNoticeView(mContext);
        layoutHome.addView(noticeView);
        courseView = new HomeCourseView(mContext);
        layoutHome.addView(courseView);
        //最新课程
        newCourseListView = new HomeCourseListView(mContext, "最新课程");
        layoutHome.addView(newCourseListView);
        //热门课程
        hotCourseListView = new HomeCourseListView(mContext, "热门课程");
        layoutHome.addView(hotCourseListView);

        // The dialog covers only this first load; a pull refresh shows the header instead, though
        // showFinish dismisses both either way.
        mDialog.show();
        mPresenter.getHomeData();
    }

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showBanner(List<BannerEntity> data) {
        bannerView.bindData(data);
    }

    @Override
    public void showNotice(List<NoticeEntity> data) {
        noticeView.bindData(data);
    }

    @Override
    public void showGradeSuccess(List<GradeEntity> data) {
        // The same grade list feeds the search view's grade filter and the course view.
        searchView.setGradeDate(data);
        courseView.initView((ArrayList) data);
    }

    @Override
    public void showNewCourse(List<CourseEntity> data) {
        // Also forwards the list to the host, so this fragment must be attached to a HomeActivity
        // or the cast throws.
        newCourseListView.bindData(data);
        ((HomeActivity) mActivity).showNewCourse(data);
    }

    @Override
    public void showHotCourse(List<CourseEntity> data) {
        hotCourseListView.bindData(data);
    }

    @Override
    public void showFinish() {
        mRefreshLayout.refreshComplete();
        mDialog.dismiss();
    }

    @Override
    public void toLogout() {
        mDialog.dismiss();
        ToastUtil.shortShow("登录过期，请重新登录");
        App.getInstance().exitApp();
        LoginActivity.startAc(mContext);
        mActivity.finish();
    }

    @Override
    public void manualLogout() {
        // Unlike toLogout, no toast is shown and exitApp is not called; it only opens the login
        // screen and finishes the activity.
        mDialog.dismiss();
        LoginActivity.startAc(mContext);
        mActivity.finish();
    }

    @Override
    public void showUpdateInfo(VersionEntity data) {
        UpdateInfoUtil.toUpdateInfo(mContext, data);
    }

    @Override
    public void showError(String errorMsg) {
        // Errors before the last step never reach showFinish from the presenter.
        showFinish();
        ToastUtil.shortShow(errorMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        searchView.clearFource();
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                searchView.clearFource();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (searchView != null) {
            searchView.clearFource();
            SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                    searchView.clearFource();
                }
            });
        }
    }

    /**
     * Does nothing when mRefreshLayout is not bound; otherwise it sets the pull behaviour, the
     * refresh gate, the direction tracking and the spinning header.
     */
    private void initRefreshView() {
        if (mRefreshLayout != null) {
            //阻尼系数，默认值是1.7f
            mRefreshLayout.setResistance(2f);
            //拉下比例--触发下拉刷新的高度和head的高度比例
            mRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            //回弹到刷新位置的时间
            mRefreshLayout.setDurationToClose(200);
            //关闭header的时间
            mRefreshLayout.setDurationToCloseHeader(1000);
            //false表示松手后才触发刷新
            mRefreshLayout.setPullToRefresh(false);
            //刷新的时候是否保持header
            mRefreshLayout.setKeepHeaderWhenRefresh(true);

            mRefreshLayout.setPtrHandler(new PtrHandler() {
                //何时可以下拉刷新
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Refresh is allowed only at the very top of the scroll view and after a
                    // mostly vertical move; at offset 0, a move of dx=12, dy=5 returns false and a
                    // move of dx=5, dy=12 returns true.
                    if (scrollView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // A pull reloads through the same presenter call as the first load; the header
                    // closes when showFinish or showError runs.
                    mPresenter.getHomeData();
                }
            });

            mRefreshLayout.setPtrIndicator(new PtrIndicator() {
                //PtrFrameLayout跟随手指移动时的偏移量位置处理
                @Override
                protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
                    super.processOnMove(currentX, currentY, offsetX, offsetY);
                    // Ties count as vertical: with |dx| equal to |dy| the else branch sets the
                    // flag to true.
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        isMoveUpOrDown = false;
                    } else {
                        isMoveUpOrDown = true;
                    }
                }
            });

            //加载header视图
            View headView = View.inflate(mActivity, R.layout.view_refresh_head, null);
            loadingView = headView.findViewById(R.id.loading);
            loadingAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_circle_rotate);
            // The rotation starts once at setup rather than on each refresh, so the icon spins
            // whenever the header is visible.
            loadingView.startAnimation(loadingAnimation);
            mRefreshLayout.setHeaderView(headView);
        }
    }

    /**
     * 设置搜索的内容
     */
    public void toShowSearchItem(String keyword) {
        // The keyword goes to the banner view, not the search view; bannerView is null until
        // initEventAndData has run.
        bannerView.toShowSearch(keyword);
    }

    /**
     * 根据所传的值直接进行搜索
     */
    public void toSearch(String search, String field) {
        // Delegates to the search view, which must already be created by initEventAndData.
        searchView.toSearch(search, field);
    }

    @Override
    public void onDestroy() {
        // loadingView is null when the refresh layout was not bound, so the animation is only
        // cleared when it was started.
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        super.onDestroy();
    }
}
