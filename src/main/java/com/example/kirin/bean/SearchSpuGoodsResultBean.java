/*
 * Holds a goods search result as a two-level wrapper. The outer bean's data is a DataBeanX, and
 * that object's own data is the list of DataBean items, so reaching one item takes
 * getData().getData().get(i). Every accessor only stores or returns its field, with no copying or
 * checks, so a null at either level must be caught by the caller before going deeper.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;
import java.util.List;

public class SearchSpuGoodsResultBean extends BaseResultBean {
    /**
     * Stays null until setData is called; nothing here supplies an empty default.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * The list reference is kept exactly as passed to setData. Later edits to that list by the
         * caller show up here too, and a null list stays null rather than becoming empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * goods_id and self_operated are ints, so when never set they read 0, which cannot be
             * told apart from an explicit 0.
             */
            private int goods_id;
            private int self_operated;
            private String thumbnail;
            private String name;
            /**
             * price and mkt_price are doubles, so decimal amounts are held as binary
             * approximations. A value such as 0.1 is not exact, and a sum of several prices can
             * drift in its last digits.
             */
            private double price;
            private double mkt_price;
            /**
             * The coupon and other amount fields use BigDecimal instead, which keeps decimal
             * digits exactly. Being objects, they default to null rather than zero when absent, so
             * arithmetic on them needs a null check first.
             */
            private BigDecimal coupon_rebate_amount;
            private BigDecimal coupon_integral_amount;
            private BigDecimal coupon_fund_issue_amount;
            private BigDecimal qlq_amount;
            private BigDecimal issue_coupon_cash_base_amount;
            private BigDecimal issue_coupon_cash_add_amount;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getSelf_operated() {
                return self_operated;
            }

            public void setSelf_operated(int self_operated) {
                this.self_operated = self_operated;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getMkt_price() {
                return mkt_price;
            }

            public void setMkt_price(double mkt_price) {
                this.mkt_price = mkt_price;
            }

            public BigDecimal getCoupon_rebate_amount() {
                return coupon_rebate_amount;
            }

            public void setCoupon_rebate_amount(BigDecimal coupon_rebate_amount) {
                this.coupon_rebate_amount = coupon_rebate_amount;
            }

            public BigDecimal getCoupon_integral_amount() {
                return coupon_integral_amount;
            }

            public void setCoupon_integral_amount(BigDecimal coupon_integral_amount) {
                this.coupon_integral_amount = coupon_integral_amount;
            }

            public BigDecimal getCoupon_fund_issue_amount() {
                return coupon_fund_issue_amount;
            }

            public void setCoupon_fund_issue_amount(BigDecimal coupon_fund_issue_amount) {
                this.coupon_fund_issue_amount = coupon_fund_issue_amount;
            }

            public BigDecimal getQlq_amount() {
                return qlq_amount;
            }

            public void setQlq_amount(BigDecimal qlq_amount) {
                this.qlq_amount = qlq_amount;
            }

            public BigDecimal getIssue_coupon_cash_base_amount() {
                return issue_coupon_cash_base_amount;
            }

            public void setIssue_coupon_cash_base_amount(BigDecimal issue_coupon_cash_base_amount) {
                this.issue_coupon_cash_base_amount = issue_coupon_cash_base_amount;
            }

            public BigDecimal getIssue_coupon_cash_add_amount() {
                return issue_coupon_cash_add_amount;
            }

            public void setIssue_coupon_cash_add_amount(BigDecimal issue_coupon_cash_add_amount) {
                this.issue_coupon_cash_add_amount = issue_coupon_cash_add_amount;
            }

        }

    }
}
