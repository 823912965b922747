/*
 * Shows the "my" tab: user name, department and grade loaded by the presenter, above three
 * MyCourseView sections added in code. This fragment never loads course data itself; the public
 * setMyCourse and showNewCourse methods are how course lists reach its sections. Pull-to-refresh
 * is set up like the other home tabs, but a pull ends at once without reloading anything.
 */
package com.qualelin.study.ui.activity.home.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualelin.study.R;
import com.qualelin.study.base.BaseFragment;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.UserInfoEntity;
import com.qualelin.study.presenter.MyPresenter;
import com.qualelin.study.presenter.contract.MyContract;
import com.qualelin.study.ui.activity.home.view.MyCourseView;
import com.qualelin.study.ui.activity.setting.SettingActivity;
import com.qualelin.study.ui.views.CircleImageView;
import com.qualelin.study.util.StringUtil;
import com.qualelin.study.util.ToastUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.layout_my)
    LinearLayout layoutMy;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mRefreshLayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    private boolean isMoveUpOrDown;
    private Animation loadingAnimation;//旋转

    MyCourseView timetableView;
    MyCourseView courseCenterView;
    MyCourseView startStudyView;
    MyCourseView certificateView;//暂无用
    private ImageView loadingView;

    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initVariable() {
        initRefreshView();
    }

    @Override
    protected void initEventAndData() {
        // The dialog is shown before the info request; showSuccess or showError dismisses it.
        mDialog.show();
        mPresenter.getMyInfo();
        // Each section gets its own type code, and the addView order is the order of the sections
        // in layout_my.
        timetableView = new MyCourseView(mContext, 1);
        layoutMy.addView(timetableView);
        //最新课程
        courseCenterView = new MyCourseView(mContext, 2);
        layoutMy.addView(courseCenterView);
        startStudyView = new MyCourseView(mContext, 3);
        layoutMy.addView(startStudyView);
    }

    /**
     * 设置我的课程表
     */
    public void setMyCourse(MyTimeTableEntity data) {
        // Builds a new list with the course entries first and the chosen entries after them,
        // skipping either part when it is null or empty; with 3 course and 2 chosen entries, the
        // list holds 5 in that order.
        List<CourseEntity> courseEntities = new ArrayList<>();

        if (data.getCourse().getData() != null && data.getCourse().getData().size() > 0) {
            courseEntities.addAll(data.getCourse().getData());
        }
        if (data.getChoose().getData() != null && data.getChoose().getData().size() > 0) {
            courseEntities.addAll(data.getChoose().getData());
        }
        // timetableView and startStudyView receive the same list instance.
        timetableView.setTypeAndData(courseEntities);
        startStudyView.setTypeAndData(courseEntities);
    }

    /**
     * Course-center data arrives from outside this fragment; courseCenterView must already be
     * created by initEventAndData.
     */
    public void showNewCourse(List<CourseEntity> data) {
        courseCenterView.setTypeAndData(data);
    }

    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter();
    }

    @Override
    public void showSuccess(UserInfoEntity data) {
        mDialog.dismiss();
        tvName.setText(data.getName());
        if (!StringUtil.isEmpty(data.getDept())) {
            tvDept.setText(data.getDept());
        } else {
            tvDept.setText("无");
        }
        if (!StringUtil.isEmpty(data.getGradeName())) {
            tvGrade.setText(data.getGradeName());
        } else {
            tvGrade.setText("无");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mDialog.dismiss();
        ToastUtil.shortShow(errorMsg);
    }

    /**
     * Package-private so the generated binding class can call it from its click listener.
     */
    @OnClick(R.id.tv_setting)
    void toSetting() {
        SettingActivity.startAc(mContext);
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
                    // vertical move, where ties count as vertical.
                    if (scrollView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // No data is reloaded: the refresh is ended straight away, and the header
                    // closes using the durations set above.
                    mRefreshLayout.refreshComplete();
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
