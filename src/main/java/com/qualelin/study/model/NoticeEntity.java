package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 公告
 */
public class NoticeEntity extends BaseEntity {

    private String id;
    private String title;
    private String detail; // HTML 内容
    private String updateTime;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
