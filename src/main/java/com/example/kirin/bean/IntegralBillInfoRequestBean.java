/*
 * Request body built through plain setters before it is sent: an integral type, a start and end
 * time, a list of bill type codes, and a page number and page size.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 账单查询（shops/listIntegralBillInfo2、listMonthBillInfo2）；时间 "" 表示不限
 */
public class IntegralBillInfoRequestBean {
    /**
     * Int fields default to 0, so a request built without calling setIntegral_type, setPage_no or
     * setPage_size carries 0 for them.
     */
    private int integral_type;
    private String start_time;
    private String end_time;
    /**
     * Null until it is set; an empty list and null are distinct values here.
     */
    private List<Integer> bill_type;
    private int page_no;
    private int page_size;

    public int getIntegral_type() {
        return this.integral_type;
    }

    public void setIntegral_type(int integral_type) {
        this.integral_type = integral_type;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<Integer> getBill_type() {
        return this.bill_type;
    }

    public void setBill_type(List<Integer> bill_type) {
        this.bill_type = bill_type;
    }

    public int getPage_no() {
        return this.page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
