/*
 * Read-only exam option holding its number, text and checked flag. There is no setter, so check
 * keeps the value the object was built with.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 题目的一个选项
 */
public class ExamOptionEntity extends BaseEntity {

    private String optionNum; // 选项序号，如 A
    private String optionName;
    private boolean check;

    public String getOptionNum() {
        return optionNum;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean isCheck() {
        return check;
    }
}
