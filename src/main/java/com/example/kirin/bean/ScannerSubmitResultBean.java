/*
 * Holds one decoded scan-submission response. The outer result carries a count and one DataBean.
 * That DataBean holds batch and state values, one CustomerBean and a list of GmodesBean entries,
 * each with two lists of bar-code rows: BarCodesBean and BarCodeWithSnBean. Every class in the
 * tree implements Serializable, so the whole graph can pass through Java object serialization as
 * one unit. Accessors only store or return fields; none copies a list or checks a value.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes that value, and bytes written before
 * the change then fail to deserialize with InvalidClassException.
 */
public class ScannerSubmitResultBean extends BaseResultBean implements Serializable {

    private int count;
    private DataBean data;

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
     * Must itself be Serializable because the outer class holds it in a non-transient field.
     * Otherwise writeObject would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String batch_no;
        private CustomerBean customer;
        private String qrcode;
        /**
         * A long, so values beyond the int limit of 2147483647 fit. Nothing here counts it down;
         * it only holds what was set.
         */
        private long countdown;
        /**
         * state, scan_type and state_no_qlb are plain ints with no allowed set defined here, so
         * any value is stored.
         */
        private int state;
        private int scan_type;

        public int getState_no_qlb() {
            return state_no_qlb;
        }

        public void setState_no_qlb(int state_no_qlb) {
            this.state_no_qlb = state_no_qlb;
        }

        /**
         * Declared among the accessors. Field order has no effect here because no field has an
         * initializer, so moving declarations changes nothing.
         */
        private int state_no_qlb;


        public int getScan_type() {
            return scan_type;
        }

        public void setScan_type(int scan_type) {
            this.scan_type = scan_type;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        /**
         * Not computed from gmodes. A batch whose gmodes carry goods_num 2 and 3 can still hold
         * any total_num.
         */
        private int total_num;
        private String create_datetime;
        private List<GmodesBean> gmodes;

        public String getBatch_no() {
            return batch_no;
        }

        public void setBatch_no(String batch_no) {
            this.batch_no = batch_no;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public List<GmodesBean> getGmodes() {
            return gmodes;
        }

        public void setGmodes(List<GmodesBean> gmodes) {
            this.gmodes = gmodes;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Serialized along with the bean. suser_cart_ype, typed Object, must therefore hold null
         * or a Serializable value at that moment, or NotSerializableException is thrown.
         */
        public static class CustomerBean implements Serializable {

            private String suser_name;
            private String suser_phone;
            /**
             * A double, so decimal amounts are approximate: 0.1 plus 0.2 gives
             * 0.30000000000000004. Round before comparing or showing.
             */
            private double scan_total_amount;
            private String suser_car_code;
            private Object suser_cart_ype;

            public String getSuser_name() {
                return suser_name;
            }

            public void setSuser_name(String suser_name) {
                this.suser_name = suser_name;
            }

            public String getSuser_phone() {
                return suser_phone;
            }

            public void setSuser_phone(String suser_phone) {
                this.suser_phone = suser_phone;
            }

            public String getSuser_car_code() {
                return suser_car_code;
            }

            public void setSuser_car_code(String suser_car_code) {
                this.suser_car_code = suser_car_code;
            }

            public Object getSuser_cart_ype() {
                return suser_cart_ype;
            }

            public void setSuser_cart_ype(Object suser_cart_ype) {
                this.suser_cart_ype = suser_cart_ype;
            }

            public double getScan_total_amount() {
                return scan_total_amount;
            }

            public void setScan_total_amount(double scan_total_amount) {
                this.scan_total_amount = scan_total_amount;
            }
        }

        /**
         * The list fields must hold Serializable List implementations for the bean to serialize;
         * ArrayList qualifies.
         */
        public static class GmodesBean implements Serializable {

            private String goods_name;
            private int goods_num;
            /**
             * bar_codes and bar_code_with_sn are separate lists. Nothing relates their entries to
             * each other or checks their sizes against goods_num.
             */
            private List<BarCodesBean> bar_codes;
            private List<BarCodeWithSnBean> bar_code_with_sn;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public List<BarCodesBean> getBar_codes() {
                return bar_codes;
            }

            public void setBar_codes(List<BarCodesBean> bar_codes) {
                this.bar_codes = bar_codes;
            }

            public List<BarCodeWithSnBean> getBar_code_with_sn() {
                return bar_code_with_sn;
            }

            public void setBar_code_with_sn(List<BarCodeWithSnBean> bar_code_with_sn) {
                this.bar_code_with_sn = bar_code_with_sn;
            }

            public static class BarCodesBean implements Serializable {

                private String bar_code;
                private String msg;

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public String getBar_code() {
                    return bar_code;
                }

                public void setBar_code(String bar_code) {
                    this.bar_code = bar_code;
                }
            }

            /**
             * Has the same bar_code and msg fields as BarCodesBean, plus order_sn. It does not
             * extend BarCodesBean, so code written for one type does not accept the other.
             */
            public static class BarCodeWithSnBean implements Serializable {

                private String bar_code;
                private String msg;
                private String order_sn;

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public String getBar_code() {
                    return bar_code;
                }

                public void setBar_code(String bar_code) {
                    this.bar_code = bar_code;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public void setOrder_sn(String order_sn) {
                    this.order_sn = order_sn;
                }
            }
        }
    }
}
