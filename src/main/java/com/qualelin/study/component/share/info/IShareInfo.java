/*
 * Read-only view of one share item: title, image URL, content text and link.
 */
package com.qualelin.study.component.share.info;

public interface IShareInfo {

    String getShareTitle();

    String getShareImgUrl();

    String getShareContent();

    String getShareUrl();
}
