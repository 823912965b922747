/*
 * Supplies the app's own share text for each channel by reading string resources through the
 * context, and every channel gets the same title and body.
 */
package com.qualelin.study.component.share.content;

import android.content.Context;

import com.qualelin.study.R;
import com.qualelin.study.component.share.info.IShareInfo;
import com.qualelin.study.component.share.info.SimpleShareText;
import com.qualelin.study.component.share.templet.AbsWarpTemplateShare;

/**
 * Must be built with a non-null context, since each builder below reads string resources through
 * mContext.
 */
public class AppShareContent extends AbsWarpTemplateShare {


    public AppShareContent(Context context) {
        super(context);
    }

    @Override
    public IShareInfo warpWeichatInfo() {
        String title = mContext.getString(R.string.share_app_qq_title);
        String content = mContext.getString(R.string.share_app_qq_content);
        // Title and content come from the share_app_qq string resources, and the last two fields
        // are left as empty strings; the other builders repeat exactly this.
        return new SimpleShareText(title, content, "", ""
        );
    }

    @Override
    public IShareInfo warpSinaInfo() {
        String title = mContext.getString(R.string.share_app_qq_title);
        String content = mContext.getString(R.string.share_app_qq_content);

        return new SimpleShareText(title, content, "", "");
    }

    @Override
    public IShareInfo warpQQInfo() {
        String title = mContext.getString(R.string.share_app_qq_title);
        String content = mContext.getString(R.string.share_app_qq_content);

        return new SimpleShareText(title, content, "", "");
    }

    @Override
    public IShareInfo warpMessageInfo() {
        String title = mContext.getString(R.string.share_app_qq_title);
        String content = mContext.getString(R.string.share_app_qq_content);

        return new SimpleShareText(title, content, "", "");
    }

}
