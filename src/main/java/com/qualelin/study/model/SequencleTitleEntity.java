/*
 * Group heading row that holds only the title given to its constructor, which cannot change later.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 我的课程列表中的分组标题
 */
public class SequencleTitleEntity extends BaseEntity {

    private String title;

    public SequencleTitleEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
