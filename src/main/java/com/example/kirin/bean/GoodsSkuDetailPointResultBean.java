/*
 * Describes one item inside getData(): ids for goods, sku and activity, a display name and
 * thumbnail, a cost in points plus money, the enabled quantity and a seller name.
 */
package com.example.kirin.bean;

public class GoodsSkuDetailPointResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The ids are primitive ints, so an absent id reads as 0, and a value above 2147483647
         * cannot be represented.
         */
        private int goods_id;
        private int sku_id;
        private int activity_id;
        private String goods_name;
        private String thumbnail;
        /**
         * The point cost is a whole int while the money part is a double; a cost such as 9.9 is
         * held only approximately, so format it before showing it.
         */
        private int exchange_point;
        private double exchange_money;
        /**
         * A plain int with no bound checks; nothing here prevents a negative value.
         */
        private int enable_quantity;
        private String seller_name;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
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

        public double getExchange_money() {
            return exchange_money;
        }

        public void setExchange_money(double exchange_money) {
            this.exchange_money = exchange_money;
        }

        public int getEnable_quantity() {
            return enable_quantity;
        }

        public void setEnable_quantity(int enable_quantity) {
            this.enable_quantity = enable_quantity;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }
    }
}
