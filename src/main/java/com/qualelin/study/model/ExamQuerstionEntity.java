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
    private boolean[] optionItems = new boolean[4]; // A~D 是否选中
    private String studentAnswer; // 填空、主观题的作答

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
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

    public void setOptionItems(boolean[] optionItems) {
        this.optionItems = optionItems;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }
}
