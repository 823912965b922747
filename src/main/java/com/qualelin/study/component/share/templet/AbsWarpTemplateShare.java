/*
 * Base for share content builders: it holds the context and an optional typed data source that
 * subclasses read, and getListInfo gathers their built items.
 */
package com.qualelin.study.component.share.templet;

import android.content.Context;

import com.qualelin.study.component.share.info.IShareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 描述说明：抽象的信息处理
 */
public abstract class AbsWarpTemplateShare<T> implements IWarpTemplateShare {

    protected Context mContext;

    protected T mDataSource;

    public AbsWarpTemplateShare() {

    }

    public AbsWarpTemplateShare(Context context) {
        this.mContext = context;
    }

    public AbsWarpTemplateShare(Context context, T dataSourceT) {
        this(context);
        this.mDataSource = dataSourceT;

    }


    /**
     * Each call builds a new list of five entries in this order, calling the weichat and QQ
     * builders twice each.
     */
    public List<IShareInfo> getListInfo(){
        List<IShareInfo> list = new ArrayList<>();
        list.add(warpWeichatInfo());
        list.add(warpWeichatInfo());

        list.add(warpQQInfo());
        list.add(warpQQInfo());


        list.add(warpMessageInfo());
        return list;
    }

    public void setDataSource(T t ) {
        this.mDataSource = t;

    }
}
