/*
 * Read-only notice with a title, an HTML body and an update time. updateTime is kept as text and
 * is not parsed here.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 公告
 */
public class NoticeEntity extends BaseEntity {

    private String title;
    private String detail; // HTML 内容
    private String updateTime;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
