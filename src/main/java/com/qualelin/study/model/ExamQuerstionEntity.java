/*
 * Exam question whose server fields are read-only. positionTitle, the four option flags and
 * studentAnswer are the parts changed on the device as the user answers.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 考试题目；optionItems 和 studentAnswer 保存作答
 */
public class ExamQuerstionEntity extends BaseEntity {

    private String id;
    private int type; // 0 单选，1 多选，2 判断，3 填空，4 主观
    private String title;
    private int score;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String positionTitle; // 题型内的序号
    /**
     * getOptionItems returns this array itself rather than a copy, so callers record a choice by
     * writing into it: index 0 is A and index 3 is D.
     */
    private boolean[] optionItems = new boolean[4]; // A~D 是否选中
    private String studentAnswer; // 填空、主观题的作答

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public boolean[] getOptionItems() {
        return optionItems;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }
}
