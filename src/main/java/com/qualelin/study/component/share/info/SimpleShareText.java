/*
 * Holds a title, content, image URL and link fixed at construction and returns them unchanged
 * through the IShareInfo getters. The constructor checks nothing, so any of these values may be
 * null.
 */
package com.qualelin.study.component.share.info;

/**
 * Share content given as plain text: title, content, image URL and link.
 */
public class SimpleShareText implements IShareInfo {

    private final String title;
    private final String content;
    private final String imgUrl;
    private final String url;

    public SimpleShareText(String title, String content, String imgUrl, String url) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    @Override
    public String getShareTitle() {
        return title;
    }

    @Override
    public String getShareImgUrl() {
        return imgUrl;
    }

    @Override
    public String getShareContent() {
        return content;
    }

    @Override
    public String getShareUrl() {
        return url;
    }
}
