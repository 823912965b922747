/*
 * Base fragment for screens without a presenter. onCreateView inflates the subclass layout with a
 * null parent, binds views and calls initVariable; onViewCreated then calls initEventAndData.
 * Bound views therefore already exist in both hooks.
 */
package com.qualelin.study.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class SimpleFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected View mView;

    @Override
    public void onAttach(Context context) {
        // Assumes the host context is an Activity; otherwise the cast throws.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayout(), null);
        ButterKnife.bind(this, mView);
        initVariable();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    protected abstract void initVariable();

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
