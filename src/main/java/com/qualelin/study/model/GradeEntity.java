/*
 * Course series record. id and name have setters so a caller can build one by hand, and search
 * together with searchKey carry a course search through it.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 课程系列（年级）
 */
public class GradeEntity extends BaseEntity {

    private String id;
    private String name;
    private String cover;
    private String search; // 课程搜索内容，只用于“全部课程”页
    /**
     * Nothing here checks that searchKey holds one of the two field names.
     */
    private String searchKey; // 搜索字段：name 或 teacherName

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
