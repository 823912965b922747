package com.qualelin.study.model.response;

import java.util.List;

/**
 * One page of a list.
 */
public class PageListResponse<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
