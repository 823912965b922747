package com.qualelin.study.model.response;

/**
 * Body of every reply: code 0 is success, -10000 an expired token, anything else a refusal whose
 * reason is in desc.
 */
public class BaseResponse<T> {

    private int code;
    private String desc;
    private T data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }
}
