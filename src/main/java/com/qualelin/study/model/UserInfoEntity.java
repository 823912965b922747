/*
 * Read-only profile holding the user's name, department and grade name, all strings with no
 * setters.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 个人信息
 */
public class UserInfoEntity extends BaseEntity {

    private String name;
    private String dept;
    private String gradeName;

    public String getName() {
        return name;
    }

    public String getDept() {
        return dept;
    }

    public String getGradeName() {
        return gradeName;
    }
}
