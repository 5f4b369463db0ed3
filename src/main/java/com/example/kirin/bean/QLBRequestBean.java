/*
 * Plain request holder with two paging ints, a search key and type, and a verify code, all read
 * and written through getters and setters with no checks.
 */
package com.example.kirin.bean;

/**
 * Request of the qlb/instanceDoc lists; not a result, so it does not extend BaseResultBean.
 */
public class QLBRequestBean {
    /**
     * page_no, page_size and search_type default to 0 when never set, and no setter rejects zero
     * or negative values, so callers must set valid numbers themselves.
     */
    private int page_no;
    private int page_size;
    private String search_key;
    private int search_type;
    private String verify_code;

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

    public String getSearch_key() {
        return this.search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public int getSearch_type() {
        return this.search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    public String getVerify_code() {
        return this.verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
