package com.qualelin.study.model.response;

import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.ExamQuerstionEntity;
import java.util.List;

/**
 * 课程的考试：试卷 id、标题和题目
 */
public class ExamResponse extends BaseEntity {

    private String id;
    private String title;
    private List<ExamQuerstionEntity> questions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ExamQuerstionEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExamQuerstionEntity> questions) {
        this.questions = questions;
    }
}
