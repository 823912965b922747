package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 首页轮播图
 */
public class BannerEntity extends BaseEntity {

    private String id;
    private String title;
    private String photo;
    private int type; // 0 打开网页，1 打开课程（url 为课程 id）
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
