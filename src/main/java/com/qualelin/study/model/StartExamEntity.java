/*
 * Reply to starting an exam, carrying only the seconds left as a long.
 */
package com.qualelin.study.model;

import com.qualelin.study.base.BaseEntity;

/**
 * 开始考试的结果
 */
public class StartExamEntity extends BaseEntity {

    private long remainTime; // 剩余时间，秒

    public long getRemainTime() {
        return remainTime;
    }
}
