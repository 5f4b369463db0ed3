/*
 * Request holder for a goods search with paging, keyword, price and sort strings, shop type, brand
 * and two id lists, one of them nested; setters store values as given with no validation.
 */
package com.example.kirin.bean;

import java.util.List;

public class SearchSpuGoodsRequestBean {
    private List<Integer> activity_id_list;
    /**
     * A list of lists: each inner list is a separate group of ids that keeps its own length and
     * order, for example [[1, 2], [5]].
     */
    private List<List<Integer>> goods_attr_value_list;
    private String keyword;
    private String price;
    private String sort;
    /**
     * shop_type, page_no, page_size and brand are ints, so unlike Integer fields they cannot be
     * null and read 0 when never set.
     */
    private int shop_type;
    private int page_no;
    private int page_size;
    private int brand;

    public List<Integer> getActivity_id_list() {
        return activity_id_list;
    }

    public void setActivity_id_list(List<Integer> activity_id_list) {
        this.activity_id_list = activity_id_list;
    }

    public List<List<Integer>> getGoods_attr_value_list() {
        return goods_attr_value_list;
    }

    public void setGoods_attr_value_list(List<List<Integer>> goods_attr_value_list) {
        this.goods_attr_value_list = goods_attr_value_list;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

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

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }
}
