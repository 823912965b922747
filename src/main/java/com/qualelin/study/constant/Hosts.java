/*
 * Groups shared address constants as implicitly public static final interface fields.
 */
package com.qualelin.study.constant;

public interface Hosts {
    String NewAPI = "https://learning.example/api/";
    /**
     * 分享APP下载地址
     */
    String SHARE_APP = "";
}
