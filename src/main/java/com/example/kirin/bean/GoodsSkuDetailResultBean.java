/*
 * Returns a list of sku entries. Each entry holds an int sku_id, name, thumbnail, a double price,
 * a string sn, six BigDecimal coupon amounts and a list of spec name/value pairs.
 * CouponIssueVolistBean is declared alongside as a separate nested type with its own int type
 * code, BigDecimal amount and title. Money fields mix types, with price a double and the coupon
 * fields BigDecimal, so arithmetic across them needs a conversion first.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsSkuDetailResultBean extends BaseResultBean {
    /**
     * Null until set; a missing list and an empty one are distinct states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int sku_id;
        private String goods_name;
        private String thumbnail;
        /**
         * Mixing this double with the BigDecimal fields below needs a conversion:
         * BigDecimal.valueOf(19.9) gives exactly 19.9, while new BigDecimal(19.9) keeps the binary
         * error of the double.
         */
        private double price;
        private String sn;
        /**
         * These six BigDecimal amounts have no defaults, so any omitted one stays null, and
         * passing null to BigDecimal.add throws NullPointerException.
         */
        private BigDecimal coupon_future_issue_amount;
        private BigDecimal coupon_rebate_amount;
        private BigDecimal coupon_integral_amount;
        private BigDecimal coupon_fund_issue_amount;
        private BigDecimal issue_coupon_cash_base_amount;
        private BigDecimal issue_coupon_cash_add_amount;
        /**
         * Each entry is one spec name with its value, kept in list order; the same spec_name may
         * appear more than once because no map collapses duplicates.
         */
        private List<SpecListBean> spec_list;

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public BigDecimal getCoupon_future_issue_amount() {
            return coupon_future_issue_amount;
        }

        public void setCoupon_future_issue_amount(BigDecimal coupon_future_issue_amount) {
            this.coupon_future_issue_amount = coupon_future_issue_amount;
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

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
        }

        public static class SpecListBean {
            private String spec_name;
            private String spec_value;

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

        }

        public static class CouponIssueVolistBean {
            /**
             * An int code whose values are not defined in this class; an absent value reads as 0.
             */
            private int issue_type;
            /**
             * A BigDecimal like the sku coupon fields, so the same rules apply: it is null when
             * absent, and 5.0 and 5.00 differ under equals but give 0 under compareTo.
             */
            private BigDecimal issue_amount;
            private String issue_title;

            public int getIssue_type() {
                return issue_type;
            }

            public void setIssue_type(int issue_type) {
                this.issue_type = issue_type;
            }

            public BigDecimal getIssue_amount() {
                return issue_amount;
            }

            public void setIssue_amount(BigDecimal issue_amount) {
                this.issue_amount = issue_amount;
            }

            public String getIssue_title() {
                return issue_title;
            }

            public void setIssue_title(String issue_title) {
                this.issue_title = issue_title;
            }

        }

    }
}
