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
    private String score; // 评分，0~5
    private String gradeName;
    private int exam; // 1 表示课程有考试
    private String intro; // 课程介绍（HTML）
    private List<TeacherEntity> teachers;
    private String courseId; // 课表中的课程 id
    private String courseName;
    private String studyStatus; // -1 未选，0 未开始，1 学习中，2 已学完，3 考试未通过，4 已通过
    private String lessonNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getExam() {
        return exam;
    }

    public void setExam(int exam) {
        this.exam = exam;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<TeacherEntity> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherEntity> teachers) {
        this.teachers = teachers;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(String studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }
}
