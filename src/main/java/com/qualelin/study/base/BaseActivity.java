package com.qualelin.study.base;

import com.qualelin.study.R;
import com.qualelin.study.ui.dialog.LoadingDialog;

/**
 * Base activity with a presenter and a loading dialog, the activity twin of BaseFragment. The
 * presenter is attached before initEventAndData and detached when the activity is destroyed.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    protected T mPresenter;
    protected LoadingDialog mDialog;

    @Override
    protected void onViewReady() {
        mDialog = new LoadingDialog(mContext, R.style.dialog_new);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract T getPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
