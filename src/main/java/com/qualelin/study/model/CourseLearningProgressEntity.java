/*
 * Holds one course's learning progress and its teacher list as a plain data object with no logic.
 * Every field is a String or list that starts null and is written only by its own setter. Nothing
 * parses, validates or cross-checks the values.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

import java.util.List;

public class CourseLearningProgressEntity extends BaseEntity {

    /**
     * The lastStudy group and the study group below have similar names but are never linked. Each
     * setter writes only its own field, so the two groups can hold different values.
     */
    private String pass;
    private String lastStudyLessonId;
    private String lastStudyProgress;

    private String courseId;
    private String courseName;
    private String studyStatus;
    private String studyLessonId;
    private String studyProgress;
    private String studyDuration;
    /**
     * Stays null until setTeachers runs.
     */
    private List<TeacherEntity> teachers;

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getLastStudyLessonId() {
        return lastStudyLessonId;
    }

    public void setLastStudyLessonId(String lastStudyLessonId) {
        this.lastStudyLessonId = lastStudyLessonId;
    }

    public String getLastStudyProgress() {
        return lastStudyProgress;
    }

    public void setLastStudyProgress(String lastStudyProgress) {
        this.lastStudyProgress = lastStudyProgress;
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

    public String getStudyLessonId() {
        return studyLessonId;
    }

    public void setStudyLessonId(String studyLessonId) {
        this.studyLessonId = studyLessonId;
    }

    public String getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(String studyProgress) {
        this.studyProgress = studyProgress;
    }

    public String getStudyDuration() {
        return studyDuration;
    }

    public void setStudyDuration(String studyDuration) {
        this.studyDuration = studyDuration;
    }

    public List<TeacherEntity> getTeachers() {
        return teachers;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getTeachers.
     */
    public void setTeachers(List<TeacherEntity> teachers) {
        this.teachers = teachers;
    }
}
