/*
 * Request holder for a paged goods search: two int paging fields, a keyword and three optional
 * Integer filters, with no validation in any setter.
 */
package com.example.kirin.bean;

public class SearchGoodsRequestBean {
    private int page_no;
    private int page_size;
    private String keyword;
    /**
     * category, seller_id and self_operated are Integer, so they can be null to mean not set,
     * which the int fields page_no and page_size cannot; unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer category;
    private Integer seller_id;
    private Integer self_operated;

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(Integer seller_id) {
        this.seller_id = seller_id;
    }

    public Integer getSelf_operated() {
        return self_operated;
    }

    public void setSelf_operated(Integer self_operated) {
        this.self_operated = self_operated;
    }
}
