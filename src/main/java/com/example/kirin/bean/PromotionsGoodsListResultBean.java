/*
 * Maps a paged goods result as two data levels. The outer data holds a DataBeanX, whose own data
 * holds the list of DataBean rows, so rows are reached by getData().getData().
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 兑换商品（promotions/exchange/goods/list），分页
 */
public class PromotionsGoodsListResultBean extends BaseResultBean {
    /**
     * Null unless assigned; check it before the inner getData call, which would otherwise throw
     * NullPointerException.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return this.data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return this.data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int goods_id;
            private String goods_name;
            /**
             * price is a double defaulting to 0.0, so an absent price and a zero price look the
             * same.
             */
            private double price;

            public int getGoods_id() {
                return this.goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return this.goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public double getPrice() {
                return this.price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
