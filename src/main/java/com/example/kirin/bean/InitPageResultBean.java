/*
 * Carries a single-record result: on top of whatever BaseResultBean supplies, it holds one nested
 * DataBean and an int count, each reached through a plain getter and setter. DataBean is a flat
 * record that holds several kinds of data: shop, dealer, brand and area text, int audit statuses,
 * measurements held as double, and four image strings. For shop type, figure apply type and shop
 * nature it keeps a mix of single codes, display names, code lists and lists of
 * TabSelectResultBean. No method computes, checks or converts anything, and every accessor reads
 * or writes only its own field, so values come out exactly as they went in.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * Extends BaseResultBean, so whatever fields that class declares sit in the same object alongside
 * data and count.
 */
public class InitPageResultBean extends BaseResultBean {

    private DataBean data;
    /**
     * count is a separate int with no link to data; it stays 0 until setCount is called, and
     * nothing here checks it against the single DataBean.
     */
    private int count;

    /**
     * Returns null until setData runs; there is no empty default DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Plain mutable record with no constructor or field initializers of its own, so every field
     * starts at its Java default until a setter runs: null for objects and Integer, 0 for int, 0.0
     * for double.
     */
    public static class DataBean {

        /**
         * Boxed Integer, so an unset id stays null rather than 0; a caller that assigns getId() to
         * an int throws NullPointerException in that case.
         */
        private Integer id;
        /**
         * The five audit statuses (accept, budget and fitment here, page and shop further down)
         * are primitive ints, so an unset one reads 0 and cannot be told apart from an explicit 0.
         */
        private int accept_audit_status;
        private int budget_audit_status;
        private int fitment_audit_status;
        /**
         * Kept as raw text; nothing here parses or validates the date.
         */
        private String next_fitment_date;
        private String audit_msg;
        private String shop_name;
        private String shop_keeper;
        private String shop_keeper_phone;
        private String shop_add;
        private String dealer_code;
        private String dealer_name;
        private String dealer_admin_mobile;
        private String brand_code;
        private String brand_name;
        private String large_area_code;
        private String large_area_name;
        /**
         * figure_apply_type, apply_shop_type and shop_nature are boxed Integers that can be null
         * when unset, while current_shop_type below is a primitive int that defaults to 0.
         */
        private Integer figure_apply_type;
        private Integer apply_shop_type;
        private int current_shop_type;
        /**
         * The door head, eaves, lease_term and busi_area values are doubles, so an unset one reads
         * 0.0 and fractional values are kept as given rather than rounded to whole numbers.
         */
        private double door_head_length;
        private double door_head_width;
        private double eaves_length;
        /**
         * Counts held as ints; an unset one reads 0.
         */
        private int facade_number;
        private Integer shop_nature;
        /**
         * lease_term is a double, so a value such as 1.5 is stored as 1.5 and not truncated to a
         * whole number.
         */
        private double lease_term;
        private int station_number;
        private double busi_area;
        private String remark;
        /**
         * Four separate image strings rather than a list; a caller that wants all of them must
         * read each getter, and an unset one is null.
         */
        private String shop_img1;
        private String shop_img2;
        private String shop_img3;
        private String shop_img4;
        private int page_audit_status;
        private int shop_audit_status;
        /**
         * Display names held next to the codes above; none is derived from its code here, so
         * setting figure_apply_type does not change figure_apply_type_name, and the two can
         * disagree if only one is set.
         */
        private String figure_apply_type_name;
        private String apply_shop_type_name;
        private String shop_nature_name;
        /**
         * Both default to 0 when never set.
         */
        private int shop_number;
        private int approval_type;
        /**
         * Lists of TabSelectResultBean options, one per kind of type; each stays null until its
         * setter runs, so a caller iterating one must handle null as well as an empty list.
         */
        private List<TabSelectResultBean> shop_types_name;
        private List<TabSelectResultBean> figure_apply_types_name;
        private List<TabSelectResultBean> shop_natures_name;

        /**
         * Code lists for the same three kinds as the option lists above, but nothing here keeps a
         * code list and its option list the same length or order; each is set independently.
         */
        private List<Integer> shop_types;
        private List<Integer> figure_apply_types;
        private List<Integer> shop_natures;
        public int getApproval_type() {
            return approval_type;
        }

        public void setApproval_type(int approval_type) {
            this.approval_type = approval_type;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this DataBean; its setter sits further down beside the other option-list accessors.
         */
        public List<TabSelectResultBean> getShop_types_name() {
            return shop_types_name;
        }


        public int getAccept_audit_status() {
            return accept_audit_status;
        }

        public void setAccept_audit_status(int accept_audit_status) {
            this.accept_audit_status = accept_audit_status;
        }

        public int getBudget_audit_status() {
            return budget_audit_status;
        }

        public void setBudget_audit_status(int budget_audit_status) {
            this.budget_audit_status = budget_audit_status;
        }

        public int getFitment_audit_status() {
            return fitment_audit_status;
        }

        public void setFitment_audit_status(int fitment_audit_status) {
            this.fitment_audit_status = fitment_audit_status;
        }

        public String getNext_fitment_date() {
            return next_fitment_date;
        }

        public void setNext_fitment_date(String next_fitment_date) {
            this.next_fitment_date = next_fitment_date;
        }

        public String getAudit_msg() {
            return audit_msg;
        }

        public void setAudit_msg(String audit_msg) {
            this.audit_msg = audit_msg;
        }

        public int getShop_number() {
            return shop_number;
        }

        public void setShop_number(int shop_number) {
            this.shop_number = shop_number;
        }

        public String getFigure_apply_type_name() {
            return figure_apply_type_name;
        }

        public void setFigure_apply_type_name(String figure_apply_type_name) {
            this.figure_apply_type_name = figure_apply_type_name;
        }

        public String getApply_shop_type_name() {
            return apply_shop_type_name;
        }

        public void setApply_shop_type_name(String apply_shop_type_name) {
            this.apply_shop_type_name = apply_shop_type_name;
        }

        public String getShop_nature_name() {
            return shop_nature_name;
        }

        public void setShop_nature_name(String shop_nature_name) {
            this.shop_nature_name = shop_nature_name;
        }


        /**
         * Stores the caller's list reference as given; a later change to that list by the caller
         * is visible through getShop_types_name.
         */
        public void setShop_types_name(List<TabSelectResultBean> shop_types_name) {
            this.shop_types_name = shop_types_name;
        }

        public List<TabSelectResultBean> getFigure_apply_types_name() {
            return figure_apply_types_name;
        }

        public void setFigure_apply_types_name(List<TabSelectResultBean> figure_apply_types_name) {
            this.figure_apply_types_name = figure_apply_types_name;
        }

        public List<TabSelectResultBean> getShop_natures_name() {
            return shop_natures_name;
        }

        public void setShop_natures_name(List<TabSelectResultBean> shop_natures_name) {
            this.shop_natures_name = shop_natures_name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_keeper() {
            return shop_keeper;
        }

        public void setShop_keeper(String shop_keeper) {
            this.shop_keeper = shop_keeper;
        }

        public String getShop_keeper_phone() {
            return shop_keeper_phone;
        }

        public void setShop_keeper_phone(String shop_keeper_phone) {
            this.shop_keeper_phone = shop_keeper_phone;
        }

        public String getShop_add() {
            return shop_add;
        }

        public void setShop_add(String shop_add) {
            this.shop_add = shop_add;
        }

        public String getDealer_code() {
            return dealer_code;
        }

        public void setDealer_code(String dealer_code) {
            this.dealer_code = dealer_code;
        }

        public String getDealer_name() {
            return dealer_name;
        }

        public void setDealer_name(String dealer_name) {
            this.dealer_name = dealer_name;
        }

        public String getDealer_admin_mobile() {
            return dealer_admin_mobile;
        }

        public void setDealer_admin_mobile(String dealer_admin_mobile) {
            this.dealer_admin_mobile = dealer_admin_mobile;
        }

        public String getBrand_code() {
            return brand_code;
        }

        public void setBrand_code(String brand_code) {
            this.brand_code = brand_code;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getLarge_area_code() {
            return large_area_code;
        }

        public void setLarge_area_code(String large_area_code) {
            this.large_area_code = large_area_code;
        }

        public String getLarge_area_name() {
            return large_area_name;
        }

        public void setLarge_area_name(String large_area_name) {
            this.large_area_name = large_area_name;
        }

        public Integer getFigure_apply_type() {
            return figure_apply_type;
        }

        public void setFigure_apply_type(Integer figure_apply_type) {
            this.figure_apply_type = figure_apply_type;
        }

        public Integer getApply_shop_type() {
            return apply_shop_type;
        }

        public void setApply_shop_type(Integer apply_shop_type) {
            this.apply_shop_type = apply_shop_type;
        }

        /**
         * Returns 0, never null, when unset, unlike getApply_shop_type, which can return null.
         */
        public int getCurrent_shop_type() {
            return current_shop_type;
        }

        public void setCurrent_shop_type(int current_shop_type) {
            this.current_shop_type = current_shop_type;
        }

        public double getDoor_head_length() {
            return door_head_length;
        }

        public void setDoor_head_length(double door_head_length) {
            this.door_head_length = door_head_length;
        }

        public double getDoor_head_width() {
            return door_head_width;
        }

        public void setDoor_head_width(double door_head_width) {
            this.door_head_width = door_head_width;
        }

        public double getEaves_length() {
            return eaves_length;
        }

        public void setEaves_length(double eaves_length) {
            this.eaves_length = eaves_length;
        }

        public int getFacade_number() {
            return facade_number;
        }

        public void setFacade_number(int facade_number) {
            this.facade_number = facade_number;
        }

        public Integer getShop_nature() {
            return shop_nature;
        }

        public void setShop_nature(Integer shop_nature) {
            this.shop_nature = shop_nature;
        }

        public double getLease_term() {
            return lease_term;
        }

        public void setLease_term(double lease_term) {
            this.lease_term = lease_term;
        }

        public int getStation_number() {
            return station_number;
        }

        public void setStation_number(int station_number) {
            this.station_number = station_number;
        }

        public double getBusi_area() {
            return busi_area;
        }

        public void setBusi_area(double busi_area) {
            this.busi_area = busi_area;
        }

        /**
         * Returns null for an unset image; the other three image getters behave the same way.
         */
        public String getShop_img1() {
            return shop_img1;
        }

        public void setShop_img1(String shop_img1) {
            this.shop_img1 = shop_img1;
        }

        public String getShop_img2() {
            return shop_img2;
        }

        public void setShop_img2(String shop_img2) {
            this.shop_img2 = shop_img2;
        }

        public String getShop_img3() {
            return shop_img3;
        }

        public void setShop_img3(String shop_img3) {
            this.shop_img3 = shop_img3;
        }

        public String getShop_img4() {
            return shop_img4;
        }

        public void setShop_img4(String shop_img4) {
            this.shop_img4 = shop_img4;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPage_audit_status() {
            return page_audit_status;
        }

        public void setPage_audit_status(int page_audit_status) {
            this.page_audit_status = page_audit_status;
        }

        public int getShop_audit_status() {
            return shop_audit_status;
        }

        public void setShop_audit_status(int shop_audit_status) {
            this.shop_audit_status = shop_audit_status;
        }

        /**
         * Like the option lists, the code list is returned by reference, so add or remove calls on
         * the result change this DataBean's data.
         */
        public List<Integer> getShop_types() {
            return shop_types;
        }

        public void setShop_types(List<Integer> shop_types) {
            this.shop_types = shop_types;
        }
        public List<Integer> getFigure_apply_types() {
            return figure_apply_types;
        }

        public void setFigure_apply_types(List<Integer> figure_apply_types) {
            this.figure_apply_types = figure_apply_types;
        }

        public List<Integer> getShop_natures() {
            return shop_natures;
        }

        public void setShop_natures(List<Integer> shop_natures) {
            this.shop_natures = shop_natures;
        }
    }
}
