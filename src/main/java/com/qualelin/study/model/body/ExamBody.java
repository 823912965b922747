/*
 * Mutable request body for submitting an exam. answers carries all replies already encoded as one
 * JSON string, not as nested objects.
 */
package com.qualelin.study.model.body;

/**
 * 提交试卷的内容
 */
public class ExamBody {

    private String examId;
    private String answers; // 全部作答的 JSON

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }
}
