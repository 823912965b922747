/*
 * Read-only course record used both for plain courses and for timetable entries. Which of id/name
 * or courseId/courseName is filled depends on where the object came from, so callers pick the
 * matching pair.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;
import java.util.List;

/**
 * 课程。课表中的条目另带 courseId、courseName、studyStatus 和 lessonNum。
 */
public class CourseEntity extends BaseEntity {

    private String id;
    private String name;
    private String cover;
    private String credit;
    /**
     * score and credit are text, so callers have to parse them before any numeric use.
     */
    private String score; // 评分，0~5
    private String gradeName;
    /**
     * Only 1 means an exam, so compare against 1 and not against nonzero.
     */
    private int exam; // 1 表示课程有考试
    private String intro; // 课程介绍（HTML）
    private List<TeacherEntity> teachers;
    private String courseId; // 课表中的课程 id
    private String courseName;
    /**
     * studyStatus is a string, so compare it with string values such as "2", not with numbers.
     */
    private String studyStatus; // -1 未选，0 未开始，1 学习中，2 已学完，3 考试未通过，4 已通过
    private String lessonNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCredit() {
        return credit;
    }

    public String getScore() {
        return score;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getExam() {
        return exam;
    }

    public String getIntro() {
        return intro;
    }

    public List<TeacherEntity> getTeachers() {
        return teachers;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public String getLessonNum() {
        return lessonNum;
    }
}
