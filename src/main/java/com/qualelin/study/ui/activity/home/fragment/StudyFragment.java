/*
 * Builds the study tab as six sections in layout_study: credit, progress, last study, full
 * timetable, and two course lists. One getStudyData call from the presenter fills them through
 * showRateOfLearning and showTimetable, and a pull on the refresh header runs the same call again.
 * The timetable is also passed to the hosting HomeActivity. showFinish ends both the dialog and
 * the refresh header.
 */
package com.qualelin.study.ui.activity.home.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.qualelin.study.R;
import com.qualelin.study.base.BaseFragment;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.RateOfLearningEntity;
import com.qualelin.study.presenter.StudyPresenter;
import com.qualelin.study.presenter.contract.StudyContract;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.home.view.StudyAllTimeTableView;
import com.qualelin.study.ui.activity.home.view.StudyCourseListView;
import com.qualelin.study.ui.activity.home.view.StudyCreditView;
import com.qualelin.study.ui.activity.home.view.StudyLastView;
import com.qualelin.study.ui.activity.home.view.StudyProgressView;
import com.qualelin.study.util.ToastUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class StudyFragment extends BaseFragment<StudyPresenter> implements StudyContract.View {

    @BindView(R.id.layout_study)
    LinearLayout layoutStudy;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mRefreshLayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    private boolean isMoveUpOrDown;
    private Animation loadingAnimation;//旋转

    StudyCreditView creditView;
    StudyProgressView progressView;
    StudyLastView lastView;
    StudyAllTimeTableView timeTableView;
    StudyCourseListView sequenceCourseListView;
    StudyCourseListView chooseCourseListView;
    private ImageView loadingView;

    public static StudyFragment getInstance() {
        return new StudyFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initVariable() {
        initRefreshView();
    }

    @Override
    protected void initEventAndData() {
        // registerEvent runs first, before any section exists or any data is requested.
        mPresenter.registerEvent();
        // The addView order here is the order of the sections in layout_study.
        creditView = new StudyCreditView(mContext);
        layoutStudy.addView(creditView);
        progressView = new StudyProgressView(mContext);
        layoutStudy.addView(progressView);
        lastView = new StudyLastView(mContext);
        layoutStudy.addView(lastView);
        timeTableView = new StudyAllTimeTableView(mContext);
        layoutStudy.addView(timeTableView);
        sequenceCourseListView = new StudyCourseListView(mContext, "序列课程");
        layoutStudy.addView(sequenceCourseListView);
        chooseCourseListView = new StudyCourseListView(mContext, "自选课程");
        layoutStudy.addView(chooseCourseListView);
        // Unlike the home tab, this first load does not show the dialog, though showFinish still
        // dismisses it.
        mPresenter.getStudyData();
    }

    @Override
    protected StudyPresenter getPresenter() {
        return new StudyPresenter();
    }


    @Override
    public void showRateOfLearning(RateOfLearningEntity data) {
        // One entity feeds three views: the grade name and passed credits go to both the credit
        // and progress views, and the last-study view receives the whole entity.
        creditView.bindData(data.getCreditPass(), data.getStudyDuration(), data.getUserGradeName());
        progressView.bindData(data.getUserGradeName(), data.getCreditCount(), data.getCreditPass());
        lastView.bindData(data);
    }

    @Override
    public void showTimetable(MyTimeTableEntity data) {
        // The course list fills the sequence section and the chosen list fills the optional
        // section; the whole entity is then forwarded to the host, which must be a HomeActivity
        // for the cast to succeed.
        sequenceCourseListView.bindData(data.getCourse().getData());
        chooseCourseListView.bindData(data.getChoose().getData());
        ((HomeActivity) mActivity).setMyCourse(data);
    }

    @Override
    public void showFinish() {
        // Closes both the dialog and the refresh header at the end of a load, whether that load
        // came from initEventAndData or from a pull.
        mDialog.dismiss();
        mRefreshLayout.refreshComplete();
    }

    @Override
    public void showError(String errorMsg) {
        // Only shows the message; the dialog and refresh header are left for showFinish to close.
        ToastUtil.shortShow(errorMsg);
    }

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
                    // Refresh is allowed only at the top of the scroll view and after a mostly
                    // vertical move; at offset 0, a move of dx=3, dy=9 passes.
                    if (scrollView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // A pull repeats the full study load, and showFinish then closes the header.
                    mPresenter.getStudyData();
                }
            });

            mRefreshLayout.setPtrIndicator(new PtrIndicator() {
                //PtrFrameLayout跟随手指移动时的偏移量位置处理
                @Override
                protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
                    super.processOnMove(currentX, currentY, offsetX, offsetY);
                    // Ties count as vertical: with |dx| equal to |dy| the flag becomes true.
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
            loadingView.startAnimation(loadingAnimation);
            mRefreshLayout.setHeaderView(headView);
        }
    }

    @Override
    public void onDestroy() {
        // loadingView is null when the refresh layout was not bound, so only a started animation
        // is cleared.
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        super.onDestroy();
    }
}
