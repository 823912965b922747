/*
 * Read-only description of the newest app version: its name, download URL and update notes.
 * Comparing it with the installed version is left to callers.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 服务器上的最新版本
 */
public class VersionEntity extends BaseEntity {

    private String versionName;
    private String url; // 下载地址
    private String content; // 更新说明

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
