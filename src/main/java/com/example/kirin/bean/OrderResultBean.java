/*
 * The order list response is nested two levels: getData() yields a DataBeanX, and that DataBeanX's
 * getData() is the List of DataBean orders. Each order holds its number, type, status as both an
 * int and text, shop status, item count, amount, logistics id, shipping number and a list of
 * SkuListBean. Only the innermost DataBean is declared Serializable.
 */
package com.example.kirin.bean;

import java.util.List;
import java.io.Serializable;

public class OrderResultBean extends BaseResultBean {
    /**
     * Null when absent; check it and its inner list before iterating.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A single order can be serialized. With a non-null sku_list, that list and its
         * SkuListBean elements must also be serializable, or writeObject throws
         * NotSerializableException.
         */
        public static class DataBean implements Serializable {
            private String sn;
            private String order_type;
            /**
             * A Long rather than a long, so a missing value stays null. Unboxing it, e.g. long t =
             * getCancel_left_time(), then throws NullPointerException.
             */
            private Long cancel_left_time;
            /**
             * order_status_main and order_status_text are separate fields, and the bean does not
             * keep them in step.
             */
            private int order_status_main;
            private String order_status_text;
            private int shop_status;
            private int goods_total_num;
            /**
             * A double that defaults to 0.0 when the key is absent.
             */
            private double order_amount;
            /**
             * 0 when absent; logi_id and ship_no are set independently of each other.
             */
            private int logi_id;
            private String ship_no;
            private List<SkuListBean> sku_list;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public Long getCancel_left_time() {
                return cancel_left_time;
            }

            public void setCancel_left_time(Long cancel_left_time) {
                this.cancel_left_time = cancel_left_time;
            }

            public int getOrder_status_main() {
                return order_status_main;
            }

            public void setOrder_status_main(int order_status_main) {
                this.order_status_main = order_status_main;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public int getShop_status() {
                return shop_status;
            }

            public void setShop_status(int shop_status) {
                this.shop_status = shop_status;
            }

            public int getGoods_total_num() {
                return goods_total_num;
            }

            public void setGoods_total_num(int goods_total_num) {
                this.goods_total_num = goods_total_num;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(double order_amount) {
                this.order_amount = order_amount;
            }

            public int getLogi_id() {
                return logi_id;
            }

            public void setLogi_id(int logi_id) {
                this.logi_id = logi_id;
            }

            public String getShip_no() {
                return ship_no;
            }

            public void setShip_no(String ship_no) {
                this.ship_no = ship_no;
            }

            public List<SkuListBean> getSku_list() {
                return sku_list;
            }

            public void setSku_list(List<SkuListBean> sku_list) {
                this.sku_list = sku_list;
            }
        }
    }
}
