/*
 * Lists notices in a pull-to-refresh swipe list and opens the detail screen for a tapped row.
 * onCreateAbsList configures the AbsListActivity base with the list, adapter, tip views and
 * refresh frame. NoticeListPresenter loads the data and returns lists through onRefresh and
 * showListData, and both replace the adapter's whole list. The adapter passed to the builder is
 * only assigned in initVariable.
 */
package com.qualelin.study.ui.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.builder.AbsListBuilder;
import com.qualelin.study.presenter.NoticeListPresenter;
import com.qualelin.study.presenter.contract.NoticeListContract;
import com.qualelin.study.ui.activity.AbsListActivity;
import com.qualelin.study.ui.activity.notice.adapter.NoticeListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class NoticeListActivity extends AbsListActivity<NoticeEntity, NoticeListPresenter> implements NoticeListContract.View{

    @BindView(R.id.rv_content)
    SwipeRecyclerView mRvList;
    @BindView(R.id.rl_error_tip)
    LinearLayout mRlErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_error_tip)
    ImageView mIvErrorTip;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;
    NoticeListAdapter adapter;

    @Override
    protected void initVariable() {
        setUpDefaultToolbar("公告");
        // This one adapter instance is shared by the list builder, the click handler and both data
        // callbacks below.
        adapter = new NoticeListAdapter(mContext);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The base class runs its part first, and then the presenter starts the first load.
        mPresenter.loadData(true);
    }

    @Override
    protected AbsListBuilder onCreateAbsList() {
        // Passes the error tip text, layout and image, the refresh frame and a no-divider drawable
        // to the base list helper; the tip text is the message given for an empty notice list.
        return new AbsListBuilder(mRvList, adapter)
                .tipTextView(mTvErrorTip, "暂无公告")
                .tipLayout(mRlErrorTip)
                .refreshLayout(mPtrRefresh)
                .tipImageView(mIvErrorTip)
                .dividerResId(R.drawable.recyclerview_no_divider)
                .setIsList();
    }

    @Override
    protected NoticeListPresenter getPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice_list;
    }


    public static void startAc(Context context){
        Intent intent = new Intent(context, NoticeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onItemClicked(SwipeRecyclerView rv, int pos, View itemView) {
        // pos indexes the adapter's current list, so it has to match the list that was last passed
        // to setData.
        NoticeDetailActivity.startAc(mContext, adapter.getData().get(pos));
    }

    @Override
    public void onRefresh(List<NoticeEntity> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showListData(List<NoticeEntity> list) {
        // The base class handles the list first; the adapter then gets the same list, replacing
        // its old contents, and a full notify redraws every row.
        super.showListData(list);
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }
}
