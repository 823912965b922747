/*
 * Other code reads these settings back through the getters. The constructor fixes the recycler
 * view and adapter and sets the divider default. The shorter tipTextView and tipImageView
 * overloads delegate to their fuller forms and pass default error text or default images.
 * setIsList and setIsGrid both overwrite isList, so whichever runs last decides the layout mode.
 */
package com.qualelin.study.model.builder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.study.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Collects the views and settings for a list screen. Every setter returns this so calls chain.
 * Only the recycler view and adapter are required. Other views and strings stay null and resource
 * ids other than the divider stay 0 until their setters run.
 */
public class AbsListBuilder {

    /**
     * This default is used only by the two-argument tipTextView.
     */
    private static final String DEFAULT_TIP_ERROR_STR = "获取数据失败，请刷新重试。";
    private static final int DEFAULT_TIP_ERROR_RES = R.mipmap.load_failed;
    private static final int DEFAULT_TIP_EMPTY_RES = R.mipmap.no_date;
    private static final int DEFAULT_DIVIDER_RES = R.drawable.recyclerview_divider;

    private SwipeRecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private ViewGroup mTipLayout;
    private PtrFrameLayout mRefreshLayout;
    private TextView mTvTip;
    private ImageView mIvTip;
    private String mEmptyStr;
    private String mErrorStr;
    /**
     * These stay 0 unless a tipImageView overload runs. The one-argument form fills both from the
     * mipmap defaults.
     */
    private int mEmptyResId;
    private int mErrorResId;
    private int mDividerResId;
    /**
     * isList starts false and mLine starts 0, so if neither layout setter runs, the builder
     * reports grid mode with a line count of 0.
     */
    private boolean isList;
    private int mLine;

    public AbsListBuilder(SwipeRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        // The divider is the only resource id given a default here. dividerResId can later replace
        // it with any int, including 0.
        mDividerResId = DEFAULT_DIVIDER_RES;
    }

    public AbsListBuilder tipLayout(ViewGroup tip_layout) {
        mTipLayout = tip_layout;
        return this;
    }

    public AbsListBuilder tipTextView(TextView tip, String emptyStr, String errorStr) {
        mTvTip = tip;
        mEmptyStr = emptyStr;
        mErrorStr = errorStr;
        return this;
    }

    public AbsListBuilder tipTextView(TextView tip, String emptyStr) {
        // The error text always gets the default here, while emptyStr is stored as passed, even
        // when null.
        return this.tipTextView(tip, emptyStr, DEFAULT_TIP_ERROR_STR);
    }

    public AbsListBuilder tipImageView(ImageView tip) {
        return tipImageView(tip, DEFAULT_TIP_EMPTY_RES, DEFAULT_TIP_ERROR_RES);
    }

    //布局类型
    public AbsListBuilder setIsList() {
        // mLine is left unchanged, so a value from an earlier setIsGrid call can still be read
        // through getLine.
        isList = true;
        return this;
    }

    public AbsListBuilder setIsGrid(int line) {
        isList = false;
        mLine = line;
        return this;
    }

    /**
     * @param tip      提示信息位置
     * @param emptyRes 空数据时显示的图片
     * @param errorRes 加载错误时显示的图片
     * @return AbsListBuilder
     */
    public AbsListBuilder tipImageView(ImageView tip, int emptyRes, int errorRes) {
        // Each call replaces all three fields together, so a later call overrides both images from
        // an earlier one.
        mIvTip = tip;
        mEmptyResId = emptyRes;
        mErrorResId = errorRes;
        return this;
    }

    public AbsListBuilder refreshLayout(PtrFrameLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        return this;
    }

    public AbsListBuilder dividerResId(int dividerResId) {
        // No check is made here, so the value is stored as given.
        mDividerResId = dividerResId;
        return this;
    }

    public SwipeRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public TextView getTvTip() {
        return mTvTip;
    }

    public ImageView getIvTip() {
        return mIvTip;
    }

    public PtrFrameLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public ViewGroup getTipLayout() {
        return mTipLayout;
    }

    public String getEmptyStr() {
        return mEmptyStr;
    }

    public String getErrorStr() {
        return mErrorStr;
    }

    public int getEmptyResId() {
        return mEmptyResId;
    }

    public int getErrorResId() {
        return mErrorResId;
    }

    public int getDividerResId() {
        return mDividerResId;
    }

    public boolean isList() {
        return isList;
    }

    public int getLine() {
        return mLine;
    }
}
