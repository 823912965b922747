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
    private String coursewareType; // 课件类型：0、4 网页，1 视频，2 文档
    private String courseware; // 课件地址
    private String cover;
    private boolean fastForward; // 本地状态：可快进、可直接进入

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoursewareType() {
        return coursewareType;
    }

    public void setCoursewareType(String coursewareType) {
        this.coursewareType = coursewareType;
    }

    public String getCourseware() {
        return courseware;
    }

    public void setCourseware(String courseware) {
        this.courseware = courseware;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isFastForward() {
        return fastForward;
    }

    public void setFastForward(boolean fastForward) {
        this.fastForward = fastForward;
    }
}
