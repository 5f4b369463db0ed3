/*
 * Carries query parameters: a batch_no string, a quary_type code, int page and limit values, and a
 * type_model string.
 */
package com.example.kirin.bean;

/**
 * Request of the history/* and customer/sc calls; quary_type is the scan type (3 in, 4 out).
 */
public class HistoryQueryRequestBean {
    /**
     * The string fields stay null when not set.
     */
    private String batch_no;
    private int quary_type;
    /**
     * page and limit are ints defaulting to 0, so a bean built without setting them reports 0 for
     * both.
     */
    private int page;
    private int limit;
    private String type_model;

    public String getBatch_no() {
        return this.batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public int getQuary_type() {
        return this.quary_type;
    }

    public void setQuary_type(int quary_type) {
        this.quary_type = quary_type;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getType_model() {
        return this.type_model;
    }

    public void setType_model(String type_model) {
        this.type_model = type_model;
    }
}
