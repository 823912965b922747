/*
 * One builder per share channel, each returning the item that channel should share.
 */
package com.qualelin.study.component.share.templet;

import com.qualelin.study.component.share.info.IShareInfo;

/**
 * 描述说明：model分享展示内容
 */
public interface IWarpTemplateShare {

   IShareInfo warpWeichatInfo();

    IShareInfo warpSinaInfo();

    IShareInfo warpQQInfo();

    IShareInfo warpMessageInfo();

}
