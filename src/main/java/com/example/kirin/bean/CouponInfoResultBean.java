/*
 * A coupon list response: data is a list of entries, each describing one coupon through its ids
 * and codes, its times, its use state and two extra flags. Time values stay as strings and prices
 * are doubles. bar_code is a long, while verify_bar_code is a string. Both boolean flags start
 * false and change only through their setters.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 卡券列表（shops/listCouponInfoPage2）；selected、visible 只在本地使用。
 */
public class CouponInfoResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        // Returns the stored list itself, which is null until set.
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads 0 until set, so 0 cannot tell a real id from a missing one.
         */
        private int mc_id;
        private int coupon_type;
        /**
         * A double, so an amount such as 12.5 keeps its fraction, but sums may show binary
         * rounding.
         */
        private double coupon_price;
        private String title;
        /**
         * start_time, end_time, used_time and create_time are all kept as raw strings; nothing
         * here parses or compares them.
         */
        private String end_time;
        private String coupon_sn;
        private String goods_name;
        private String status_text;
        private String start_time;
        /**
         * order_sn, refund_sn and busi_sn are separate string numbers, each null until set.
         */
        private String order_sn;
        private String used_time;
        private String refund_sn;
        private String busi_sn;
        /**
         * There are two barcode fields of different types: verify_bar_code is a String and
         * bar_code below is a long, so they are not interchangeable.
         */
        private String verify_bar_code;
        private String create_time;
        /**
         * used_status and coupon_son_type are int codes that read 0 until set.
         */
        private int used_status;
        private int coupon_son_type;
        /**
         * A long holds values beyond the int range, but as a number it cannot keep a barcode's
         * leading zeros.
         */
        private long bar_code;
        /**
         * Both booleans start false on a new object, so an entry is neither selected nor visible
         * until a setter changes it.
         */
        private boolean selected;
        private boolean visible;

        public int getMc_id() {
            return this.mc_id;
        }

        public void setMc_id(int mc_id) {
            this.mc_id = mc_id;
        }

        public int getCoupon_type() {
            return this.coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public double getCoupon_price() {
            return this.coupon_price;
        }

        public void setCoupon_price(double coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnd_time() {
            return this.end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCoupon_sn() {
            return this.coupon_sn;
        }

        public void setCoupon_sn(String coupon_sn) {
            this.coupon_sn = coupon_sn;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getStatus_text() {
            return this.status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getStart_time() {
            return this.start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getOrder_sn() {
            return this.order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getUsed_time() {
            return this.used_time;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }

        public String getRefund_sn() {
            return this.refund_sn;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }

        public String getBusi_sn() {
            return this.busi_sn;
        }

        public void setBusi_sn(String busi_sn) {
            this.busi_sn = busi_sn;
        }

        public String getVerify_bar_code() {
            return this.verify_bar_code;
        }

        public void setVerify_bar_code(String verify_bar_code) {
            this.verify_bar_code = verify_bar_code;
        }

        public String getCreate_time() {
            return this.create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getUsed_status() {
            return this.used_status;
        }

        public void setUsed_status(int used_status) {
            this.used_status = used_status;
        }

        public int getCoupon_son_type() {
            return this.coupon_son_type;
        }

        public void setCoupon_son_type(int coupon_son_type) {
            this.coupon_son_type = coupon_son_type;
        }

        public long getBar_code() {
            return this.bar_code;
        }

        public void setBar_code(long bar_code) {
            this.bar_code = bar_code;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isVisible() {
            return this.visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
