/*
 * Carries a response whose payload is a single DataBean, where InstanceResultBean carries a list.
 * The DataBean holds a barcode, goods name, customer name, phone, car number and a creation and
 * end datetime.
 */
package com.example.kirin.bean;

public class InstanceDocResultBean extends BaseResultBean {
    /**
     * Null when the payload is absent, so chained getData() calls need a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields are snake_case and the accessors keep that form, e.g. getBar_code and getCar_num, so
     * any code reading this bean must use those exact names.
     */
    public static class DataBean {
        private String bar_code;
        private String goods_name;
        private String cust_name;
        private String phone;
        private String car_num;
        /**
         * Both datetimes stay Strings, and nothing here checks that end_datetime comes after
         * create_datetime, so comparing them needs parsing by the caller.
         */
        private String create_datetime;
        private String end_datetime;

        public String getBar_code() {
            return this.bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public String getCreate_datetime() {
            return this.create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public String getEnd_datetime() {
            return this.end_datetime;
        }

        public void setEnd_datetime(String end_datetime) {
            this.end_datetime = end_datetime;
        }
    }
}
