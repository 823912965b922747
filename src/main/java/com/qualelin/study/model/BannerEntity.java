/*
 * Read-only banner holder with no setters, so title, photo, type and url keep whatever values the
 * object was built with.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 首页轮播图
 */
public class BannerEntity extends BaseEntity {

    private String title;
    private String photo;
    private int type; // 0 打开网页，1 打开课程（url 为课程 id）
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
