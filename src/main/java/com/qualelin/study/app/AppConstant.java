/*
 * Shared string constants: a pictures directory path and two storage keys.
 */
package com.qualelin.study.app;

public interface AppConstant {

    String SDCARD_PICTURES_DIR = "/Pictures/"; // 存储位置

    String SP_KEY_TOKEN = "token"; // token
    String SP_KEY_PHONE = "phone"; // phone

}
