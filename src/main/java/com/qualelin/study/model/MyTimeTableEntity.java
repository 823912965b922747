/*
 * Pairs two independent paged lists of CourseEntity, course and choose. Both stay null until their
 * setters run, and the class never combines or compares them.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.response.PageListResponse;

public class MyTimeTableEntity extends BaseEntity {

    private PageListResponse<CourseEntity> course;
    private PageListResponse<CourseEntity> choose;

    public PageListResponse<CourseEntity> getCourse() {
        return course;
    }

    public void setCourse(PageListResponse<CourseEntity> course) {
        this.course = course;
    }

    public PageListResponse<CourseEntity> getChoose() {
        return choose;
    }

    public void setChoose(PageListResponse<CourseEntity> choose) {
        this.choose = choose;
    }
}
