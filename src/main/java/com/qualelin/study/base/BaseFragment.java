/*
 * Base fragment for presenter-backed screens. onCreateView inflates the subclass layout, binds
 * views, creates the loading dialog and calls initVariable. onViewCreated then obtains the
 * presenter, attaches this fragment as its view and calls initEventAndData, and onDestroy detaches
 * it. Because the presenter is obtained later, mPresenter is still null inside initVariable.
 */
package com.qualelin.study.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.ui.dialog.LoadingDialog;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    protected View mView;
    protected LoadingDialog mDialog;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied
        // against the container.
        mView = inflater.inflate(getLayout(), null);
        ButterKnife.bind(this, mView);
        mDialog = new LoadingDialog(mContext, R.style.dialog_new);
        initVariable();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getPresenter may return null for screens without a presenter, which is why each use of
        // mPresenter here is null-checked.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    protected abstract void initVariable();

    protected abstract int getLayout();

    protected abstract T getPresenter();

    protected abstract void initEventAndData();

    /**
     * Expects the layout to contain both toolbar ids. It hides the back arrow and sets only the
     * title.
     */
    protected void setUpDefaultToolbar(String title) {
        ImageView back = mView.findViewById(R.id.img_action_bar_back);
        TextView tvTitle = mView.findViewById(R.id.tv_action_bar_title);
        back.setVisibility(View.GONE);
        tvTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
