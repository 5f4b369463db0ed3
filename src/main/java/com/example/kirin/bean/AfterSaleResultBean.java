/*
 * Result holder for after-sale data: a count plus a list of per-bill DataBean records, each with
 * its own SkuListBean item list. The outer class also extends SkuListBean and inherits what that
 * type declares. Both classes implement Serializable without a serialVersionUID, so Java derives
 * one from the class shape, and adding, removing or renaming a field makes earlier serialized
 * forms unreadable.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

public class AfterSaleResultBean extends SkuListBean implements Serializable {
    /**
     * Set on its own; nothing here keeps count equal to data.size(), and it reads 0 until set.
     */
    private int count;
    /**
     * Null until setData runs; getData hands back this same list object, so changes made through
     * it show up in the bean.
     */
    private List<DataBean> data;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One after-sale bill with private fields and plain accessors; numbers read 0, part_refund
     * false and objects null until set. For Java serialization of a DataBean to succeed, every
     * element of sku_list and the ship_mobile value must be serializable too.
     */
    public static class DataBean implements Serializable {
        private int after_sale_num;
        /**
         * A binary double, so decimal prices are held approximately: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double after_sale_price;
        private int after_sale_reason;
        private String bill_no;
        private int bill_status;
        private int bill_type;
        /**
         * A plain String; any structure inside it must be parsed by the caller.
         */
        private String items_json;
        private boolean part_refund;
        private int refund_logi_id;
        private String refund_ship_no;
        private int seller_id;
        private String seller_img;
        private String seller_name;
        /**
         * Typed Object, so its runtime type is whatever was set; check with instanceof before
         * casting.
         */
        private Object ship_mobile;
        private String shop_logo;
        /**
         * Kept separately from the items_json string; nothing here keeps the two in step.
         */
        private List<SkuListBean> sku_list;
        private String source_order_sn;

        public String getShop_logo() {
            return this.shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public boolean isPart_refund() {
            return this.part_refund;
        }

        public void setPart_refund(boolean part_refund) {
            this.part_refund = part_refund;
        }

        public int getAfter_sale_reason() {
            return this.after_sale_reason;
        }

        public void setAfter_sale_reason(int after_sale_reason) {
            this.after_sale_reason = after_sale_reason;
        }

        public String getBill_no() {
            return this.bill_no;
        }

        public void setBill_no(String bill_no) {
            this.bill_no = bill_no;
        }

        public int getSeller_id() {
            return this.seller_id;
        }

        public void setSeller_id(int seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_name() {
            return this.seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getSource_order_sn() {
            return this.source_order_sn;
        }

        public void setSource_order_sn(String source_order_sn) {
            this.source_order_sn = source_order_sn;
        }

        public int getBill_status() {
            return this.bill_status;
        }

        public void setBill_status(int bill_status) {
            this.bill_status = bill_status;
        }

        public String getItems_json() {
            return this.items_json;
        }

        public void setItems_json(String items_json) {
            this.items_json = items_json;
        }

        public int getBill_type() {
            return this.bill_type;
        }

        public void setBill_type(int bill_type) {
            this.bill_type = bill_type;
        }

        public String getRefund_ship_no() {
            return this.refund_ship_no;
        }

        public void setRefund_ship_no(String refund_ship_no) {
            this.refund_ship_no = refund_ship_no;
        }

        public int getRefund_logi_id() {
            return this.refund_logi_id;
        }

        public void setRefund_logi_id(int refund_logi_id) {
            this.refund_logi_id = refund_logi_id;
        }

        public String getSeller_img() {
            return this.seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
        }

        public int getAfter_sale_num() {
            return this.after_sale_num;
        }

        public void setAfter_sale_num(int after_sale_num) {
            this.after_sale_num = after_sale_num;
        }

        public double getAfter_sale_price() {
            return this.after_sale_price;
        }

        public void setAfter_sale_price(double after_sale_price) {
            this.after_sale_price = after_sale_price;
        }

        public Object getShip_mobile() {
            return this.ship_mobile;
        }

        public void setShip_mobile(Object ship_mobile) {
            this.ship_mobile = ship_mobile;
        }

        public List<SkuListBean> getSku_list() {
            return this.sku_list;
        }

        public void setSku_list(List<SkuListBean> sku_list) {
            this.sku_list = sku_list;
        }
    }
}
