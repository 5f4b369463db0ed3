/*
 * Holds a list response: BaseResultBean plus a List of DataBean records. Each record has a batch
 * number, barcode, customer name, phone, car number, goods name, creation time, and verification
 * time and code plus a coupon code. The list is handed out as stored, not copied.
 */
package com.example.kirin.bean;

import java.util.List;

public class InstanceResultBean extends BaseResultBean {
    /**
     * Null when absent and possibly empty; getData returns this same list, so adding or removing
     * entries through it changes the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All ten fields are Strings; none is parsed and none is required, so any of them may be null.
     */
    public static class DataBean {
        private String batch_no;
        /**
         * bar_code and batch_no are separate values, and neither is derived from the other.
         */
        private String bar_code;
        private String cust_name;
        private String phone;
        private String car_num;
        private String goods_name;
        private String create_datetime;
        /**
         * verify_time, verify_code and coupon_code are independent fields; the bean does not tie
         * them together, so one may be set while the others stay null.
         */
        private String verify_time;
        private String verify_code;
        private String coupon_code;

        public String getBatch_no() {
            return this.batch_no;
        }

        public void setBatch_no(String batch_no) {
            this.batch_no = batch_no;
        }

        public String getBar_code() {
            return this.bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }

        public String getCust_name() {
            return this.cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getPhone() {
            return this.phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCar_num() {
            return this.car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCreate_datetime() {
            return this.create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public String getVerify_time() {
            return this.verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getVerify_code() {
            return this.verify_code;
        }

        public void setVerify_code(String verify_code) {
            this.verify_code = verify_code;
        }

        public String getCoupon_code() {
            return this.coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }
    }
}
