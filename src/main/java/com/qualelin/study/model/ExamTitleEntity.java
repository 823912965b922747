/*
 * Mutable header row for one question type in an exam, filled through its setters. The class does
 * not work out count or score from any questions.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 考试中一类题目的标题行：题型、题数和总分
 */
public class ExamTitleEntity extends BaseEntity {

    private String titleName;
    private int count;
    private int score;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
