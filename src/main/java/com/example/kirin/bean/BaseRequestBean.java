/*
 * Paging fields for requests: page_no is a primitive that reads 0 until set, while page_size is
 * boxed so it can stay null when a caller leaves it out.
 */
package com.example.kirin.bean;

/**
 * 分页请求。
 */
public class BaseRequestBean {
    private int page_no;
    private Integer page_size;

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

}
