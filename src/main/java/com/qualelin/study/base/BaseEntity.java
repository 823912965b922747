/*
 * Serializable base for list items. Each item carries an integer type code taken from the TYPE_
 * constants, plus an optional nested list of further items.
 */
package com.qualelin.study.base;

import java.io.Serializable;
import java.util.List;

public class BaseEntity implements Serializable {

    private int dateType; // 数据类型

    /**
     * Holds child entities of any BaseEntity subtype. Because of the wildcard, callers can read
     * the elements as BaseEntity but cannot add to the list.
     */
    private List<? extends BaseEntity> mList;

    public static final int TYPE_TITLE = 0; // 大标题
    public static final int TYPE_COURSE = 1; // 课程题
    public static final int TYPE_ANSWER_SINGLE = 2; // 单选题
    public static final int TYPE_ANSWER_MULTIPLE = 3; // 多选题
    public static final int TYPE_ANSWER_COMPLETION = 4; // 填空题
    public static final int TYPE_ANSWER_SUBJECTIVE = 5; // 主观题


    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public List<? extends BaseEntity> getmList() {
        return mList;
    }

    public void setmList(List<? extends BaseEntity> mList) {
        this.mList = mList;
    }
}
