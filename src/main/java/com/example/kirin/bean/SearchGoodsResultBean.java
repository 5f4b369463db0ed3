/*
 * Maps a goods search response as result.data, a DataBean whose own data field holds the ListBean
 * rows, so rows are read by getData().getData().
 */
package com.example.kirin.bean;

import java.util.List;

public class SearchGoodsResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The inner list is stored and returned by reference, so edits through getData change this
         * bean.
         */
        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        public void setData(List<ListBean> data) {
            this.data = data;
        }

        /**
         * Each row has goods_id, goods_name, thumbnail, exchange_point and seller_name but no
         * seller id; unset ints read 0 and unset strings read null.
         */
        public static class ListBean {
            private int goods_id;
            private String goods_name;
            private String thumbnail;
            /**
             * exchange_point is a whole number, so fractional values cannot be held here.
             */
            private int exchange_point;
            private String seller_name;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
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

            public int getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(int exchange_point) {
                this.exchange_point = exchange_point;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }
        }
    }
}
