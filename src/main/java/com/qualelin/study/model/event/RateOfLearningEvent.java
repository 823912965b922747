/*
 * Bundles four progress strings into public mutable fields that are set once in the constructor.
 * All four parameters are Strings, so passing them out of order compiles without error and
 * silently mixes up the values.
 */
package com.qualelin.study.model.event;

import com.qualelin.study.base.BaseEvent;

public class RateOfLearningEvent implements BaseEvent {

    public String duration;
    public String courseId;
    public String progress;
    public String lessonId;

    public RateOfLearningEvent(String duration, String courseId, String progress, String lessonId) {
        this.duration = duration;
        this.courseId = courseId;
        this.progress = progress;
        this.lessonId = lessonId;
    }
}
