/*
 * Read-only exam paper from a reply, holding its id, title and question list. The list stays null
 * if it was never set.
 */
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

    public String getTitle() {
        return title;
    }

    public List<ExamQuerstionEntity> getQuestions() {
        return questions;
    }
}
