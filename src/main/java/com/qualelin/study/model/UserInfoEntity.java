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

    public void setName(String name) {
        this.name = name;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
