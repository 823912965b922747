/*
 * Shows the user's courses in a two-column grid, grouped under title rows for sequence courses and
 * for chosen courses. initVariable prepares the pull-to-refresh header and the grid before
 * initEventAndData shows the loading dialog and asks the presenter for data. Both the first load
 * and every pull refresh end in showSuccess or showError, which dismiss the dialog and close the
 * refresh header. showSuccess builds one flat list of titles and courses, tagging each with a type
 * that the grid's span lookup reads.
 */
package com.qualelin.study.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.SequencleTitleEntity;
import com.qualelin.study.presenter.MyCoursePresenter;
import com.qualelin.study.presenter.contract.MyCourseContract;
import com.qualelin.study.ui.activity.course.adapter.MyCourseAdapter;
import com.qualelin.study.util.ToastUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity<MyCoursePresenter> implements MyCourseContract.View {

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_error_tip)
    LinearLayout mRlErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_error_tip)
    ImageView mIvErrorTip;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mRefreshLayout;
    private MyCourseAdapter adapter;
    private ImageView loadingView;
    private Animation loadingAnimation;
    /**
     * Set by the indicator on each move: true when the last move was more vertical than
     * horizontal, and refresh is allowed only then.
     */
    private boolean isMoveUpOrDown;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initVariable() {
        initRefreshView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);//两列
        // Courses take one of two spans and every other row takes both. For [title, c1, c2, c3,
        // title, c4], the rows are title, c1 c2, c3 alone, title, c4.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads adapter data at layout time; adapter is assigned just below, before any
                // layout pass runs.
                if (adapter.getData().get(position).getDateType() == BaseEntity.TYPE_COURSE) {
                    return 1;
                }
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MyCourseAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEventAndData() {
        setUpDefaultToolbar("我的课程");
        mDialog.show();
        mPresenter.getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    @Override
    protected MyCoursePresenter getPresenter() {
        return new MyCoursePresenter();
    }

    @Override
    public void showSuccess(MyTimeTableEntity entity) {
        mDialog.dismiss();
        mRefreshLayout.refreshComplete();
        // Raw list because it mixes SequencleTitleEntity and CourseEntity items.
        List list = new ArrayList<>();
        // A null or empty group adds no title row, so a response with both groups empty shows an
        // empty grid.
        if (entity.getCourse().getData() != null && entity.getCourse().getData().size() > 0) {
            SequencleTitleEntity title = new SequencleTitleEntity("序列课程");
            title.setDateType(BaseEntity.TYPE_TITLE);
            list.add(title);
            for (CourseEntity t : entity.getCourse().getData()) {
                t.setDateType(BaseEntity.TYPE_COURSE);
            }
            list.addAll(entity.getCourse().getData());
        }
        if (entity.getChoose().getData() != null && entity.getChoose().getData().size() > 0) {
            SequencleTitleEntity title = new SequencleTitleEntity("自选课程");
            title.setDateType(BaseEntity.TYPE_TITLE);
            list.add(title);
            for (CourseEntity t : entity.getChoose().getData()) {
                t.setDateType(BaseEntity.TYPE_COURSE);
            }
            list.addAll(entity.getChoose().getData());
        }
        // Replaces the whole list and redraws everything, so each refresh rebuilds the grid from
        // scratch.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }
    private void initRefreshView() {
        if (mRefreshLayout != null) {
            // The header must be pulled to 1.2 times its height to trigger, with refresh on
            // release and the header kept open while loading; the durations are in milliseconds.
            mRefreshLayout.setResistance(2);
            mRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mRefreshLayout.setDurationToClose(200);
            mRefreshLayout.setDurationToCloseHeader(1000);
            mRefreshLayout.setPullToRefresh(false);
            mRefreshLayout.setKeepHeaderWhenRefresh(true);
            mRefreshLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Refresh starts only when the list is at the very top and the drag is mainly
                    // vertical, so sideways drags never pull the header.
                    return mRecyclerView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    mPresenter.getData();
                }
            });
            mRefreshLayout.setPtrIndicator(new PtrIndicator() {
                @Override
                protected void processOnMove(float currentPos, float lastPos, float offsetX, float offsetY) {
                    super.processOnMove(currentPos, lastPos, offsetX, offsetY);

                    // For example offsetX 12 and offsetY 5 counts as horizontal and blocks refresh
                    // until a vertical move follows.
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        isMoveUpOrDown = false;
                    } else {
                        isMoveUpOrDown = true;
                    }
                }
            });
            View header = View.inflate(this, R.layout.view_refresh_head, null);
            loadingView = header.findViewById(R.id.loading);
            loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate);
            // The spin starts once here and keeps running on the header; onDestroy clears it.
            loadingView.startAnimation(loadingAnimation);
            mRefreshLayout.setHeaderView(header);
        }
    }
@Override
    protected void onDestroy() {
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        super.onDestroy();
    }
    @Override
    public void showError(String errorMsg) {
        mDialog.dismiss();
        // The header is closed on failure too, otherwise it would stay open after a failed pull.
        mRefreshLayout.refreshComplete();
        ToastUtil.shortShow(errorMsg);
    }

    public static void startAc(Context context) {
        context.startActivity(new Intent(context, MyCourseActivity.class));
    }
}
