/*
 * Shared network settings: API base address, timeout, a cache limit of 1024 × 1024 × 50 =
 * 52,428,800 bytes, and a static-map address.
 */
package com.qualelin.study.model.http.common;

public interface ApiConstant {

    String BASE_URL = "https://elearning.example/api/";

    //设置超时时间
    long DEFAULT_TIMEOUT = 6000;

    //设置缓存大小50M
    long CACHE_MAX_SIZE = 1024 * 1024 * 50;

    //百度静态地图
    String URL_BAIDU_MAP_PIC = "http://api.map.baidu.com/staticimage";
}
