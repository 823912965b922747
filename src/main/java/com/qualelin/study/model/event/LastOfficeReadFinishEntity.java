package com.qualelin.study.model.event;

import com.qualelin.study.base.BaseEvent;

/**
 * Posted when the last lesson of a course has been read or played to the end.
 */
public class LastOfficeReadFinishEntity implements BaseEvent {

    private String courseId;
    private String lessonId;

    public LastOfficeReadFinishEntity(String courseId, String lessonId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLessonId() {
        return lessonId;
    }
}
