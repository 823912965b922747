/*
 * Read-only teacher entry holding just the name, which CourseDetailTeacherAdapter shows.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 讲师
 */
public class TeacherEntity extends BaseEntity {

    private String teacherName;

    public String getTeacherName() {
        return teacherName;
    }
}
