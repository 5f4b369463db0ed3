/*
 * Returns the outcome of an order submission. data holds one trade_sn plus a list of OrderListBean
 * entries, each with its own sn and order_price, so one submission can carry several orders under
 * one trade number.
 */
package com.example.kirin.bean;

import java.util.List;

public class SubmitOrderResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String trade_sn;
        private List<OrderListBean> order_list;

        public String getTrade_sn() {
            return trade_sn;
        }

        public void setTrade_sn(String trade_sn) {
            this.trade_sn = trade_sn;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {
            private String sn;
            /**
             * order_price is a double, so summing prices across order_list can pick up binary
             * rounding error; round before displaying or comparing the total.
             */
            private double order_price;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public double getOrder_price() {
                return order_price;
            }

            public void setOrder_price(double order_price) {
                this.order_price = order_price;
            }
        }
    }
}
