/*
 * Carries a user's grade, credits and last-studied course details as plain String fields with
 * getters and setters. Each field starts null and changes only through its own setter. The class
 * does no parsing, validation or defaulting. The accessors appear in a different order from the
 * field declarations, so look a field up by name rather than by position.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

public class RateOfLearningEntity extends BaseEntity {

    /**
     * The user grade id and name are set separately, and nothing keeps them matching each other.
     */
    private String userGradeId;
    private String userGradeName;
    private String creditCount;
    /**
     * The course grade fields are independent of the user grade fields above; the class never
     * compares them.
     */
    private String courseGradeId;
    private String courseGradeName;
    /**
     * The three lastStudy fields are separate strings, so reading one does not mean the others
     * came from the same update.
     */
    private String lastStudyCourseId;
    private String lastStudyLessonId;
    private String lastStudyProgress;
    /**
     * The course name and cover sit beside the lastStudy fields but are not tied to
     * lastStudyCourseId by any code here.
     */
    private String courseName;
    private String courseCover;
    private String courseware; // 课件路径
    private String coursewareType; // 课件类型
    /**
     * The duration and credit values are kept as raw strings, so callers must convert them before
     * doing arithmetic.
     */
    private String studyDuration;
    private String creditPass;

    public String getCreditPass() {
        return creditPass;
    }

    public void setCreditPass(String creditPass) {
        this.creditPass = creditPass;
    }

    public String getStudyDuration() {
        return studyDuration;
    }

    public void setStudyDuration(String studyDuration) {
        this.studyDuration = studyDuration;
    }

    public String getLastStudyCourseId() {
        return lastStudyCourseId;
    }

    public void setLastStudyCourseId(String lastStudyCourseId) {
        this.lastStudyCourseId = lastStudyCourseId;
    }

    public String getLastStudyLessonId() {
        return lastStudyLessonId;
    }

    public void setLastStudyLessonId(String lastStudyLessonId) {
        this.lastStudyLessonId = lastStudyLessonId;
    }

    public String getCourseware() {
        return courseware;
    }

    public void setCourseware(String courseware) {
        this.courseware = courseware;
    }

    public String getCoursewareType() {
        return coursewareType;
    }

    public void setCoursewareType(String coursewareType) {
        this.coursewareType = coursewareType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseGradeId() {
        return courseGradeId;
    }

    public void setCourseGradeId(String courseGradeId) {
        this.courseGradeId = courseGradeId;
    }

    public String getCourseGradeName() {
        return courseGradeName;
    }

    public void setCourseGradeName(String courseGradeName) {
        this.courseGradeName = courseGradeName;
    }

    public String getLastStudyProgress() {
        return lastStudyProgress;
    }

    public void setLastStudyProgress(String lastStudyProgress) {
        this.lastStudyProgress = lastStudyProgress;
    }

    public String getUserGradeId() {
        return userGradeId;
    }

    public void setUserGradeId(String userGradeId) {
        this.userGradeId = userGradeId;
    }

    public String getUserGradeName() {
        return userGradeName;
    }

    public void setUserGradeName(String userGradeName) {
        this.userGradeName = userGradeName;
    }

    public String getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(String creditCount) {
        this.creditCount = creditCount;
    }
}
