/*
 * Shows the video layout; its setup hooks do nothing.
 */
package com.qualelin.study.ui.fragment;

import com.qualelin.study.R;
import com.qualelin.study.base.SimpleFragment;

public class VideoFragment extends SimpleFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initVariable() {

    }
}
