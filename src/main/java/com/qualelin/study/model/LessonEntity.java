/*
 * Lesson record whose server fields are read-only. Only fastForward is changed on the device, to
 * mark a lesson that may be skipped through or opened directly.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 课时（课件）。以 Serializable 放进 Intent 传给播放页。
 */
public class LessonEntity extends BaseEntity {

    private String id;
    private String courseId;
    private String courseName;
    private String name;
    /**
     * The type is text, so compare it with "1" or "2" as strings. CourseDetailCatalogAdapter
     * labels any other value, including null, as a web page.
     */
    private String coursewareType; // 课件类型：0、4 网页，1 视频，2 文档
    private String courseware; // 课件地址
    private String cover;
    private boolean fastForward; // 本地状态：可快进、可直接进入

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getName() {
        return name;
    }

    public String getCoursewareType() {
        return coursewareType;
    }

    public String getCourseware() {
        return courseware;
    }

    public String getCover() {
        return cover;
    }

    public boolean isFastForward() {
        return fastForward;
    }

    public void setFastForward(boolean fastForward) {
        this.fastForward = fastForward;
    }
}
