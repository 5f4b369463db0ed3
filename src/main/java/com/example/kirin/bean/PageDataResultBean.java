/*
 * Holds one response payload in nested levels beneath whatever BaseResultBean carries. data leads
 * to a DataBean whose list holds ListBean goods rows, and each row's sku_list holds SkuListBean
 * entries with six BigDecimal amounts. Every type is a plain getter/setter holder with no logic,
 * so values stay exactly as they were set, and every getter hands back the stored object itself
 * rather than a copy.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;
import java.util.List;

public class PageDataResultBean extends BaseResultBean {
    /**
     * Stays null unless something assigns it, so code that walks getData().getList() and then
     * getSku_list() must handle null at each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored and returned by reference, so adding or removing items through the list from
         * getList changes this bean's contents.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int goods_id;
            private String thumbnail;
            private String goods_name;
            /**
             * price and mktprice are doubles that default to 0.0 when never set, so an unset price
             * cannot be told apart from a real zero.
             */
            private double price;
            private double mktprice;
            /**
             * The nested declaration below shadows any outer name, so this refers to
             * PageDataResultBean.DataBean.ListBean.SkuListBean, and code outside must import or
             * qualify it by that path.
             */
            private List<SkuListBean> sku_list;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getMktprice() {
                return mktprice;
            }

            public void setMktprice(double mktprice) {
                this.mktprice = mktprice;
            }

            public List<SkuListBean> getSku_list() {
                return sku_list;
            }

            public void setSku_list(List<SkuListBean> sku_list) {
                this.sku_list = sku_list;
            }

            /**
             * Six optional money amounts per sku, each a BigDecimal reference that is null when
             * absent rather than zero. Sums or comparisons must test for null first and use
             * BigDecimal methods such as add and compareTo, because equals also compares scale:
             * 2.0 and 2.00 are not equal under equals, though compareTo returns 0.
             */
            public static class SkuListBean {
                private BigDecimal coupon_rebate_amount;
                private BigDecimal coupon_integral_amount;
                private BigDecimal coupon_fund_issue_amount;
                private BigDecimal qlq_amount;
                private BigDecimal issue_coupon_cash_base_amount;
                private BigDecimal issue_coupon_cash_add_amount;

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
}
