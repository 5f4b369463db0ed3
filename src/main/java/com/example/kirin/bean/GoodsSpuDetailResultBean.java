/*
 * Gathers, inside a single data object, what one goods detail carries: gallery entries, activity
 * id, name, end time and three limits, intro text, enabled quantity, qlq_amount, and two double
 * prices. Everything is read through getData(), which is null until set. Each GalleryListBean
 * holds one string, big.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsSpuDetailResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The gallery order is the list order, and an absent list is null, not empty.
         */
        private List<GalleryListBean> gallery_list;
        private int activity_id;
        private String activity_name;
        private String intro;
        /**
         * The quantity and the three limit fields are independent ints with no relation enforced
         * here. For example, activity_max_limits of 5 can sit beside an enable_quantity of 2, so
         * any effective cap, here min(5, 2) = 2, is computed by the caller.
         */
        private int enable_quantity;
        private int activity_purchase_limits;
        private int activity_max_limits;
        private int activity_cart_max_limits;
        /**
         * A BigDecimal with no default, so it is null when not supplied, unlike the int and double
         * fields, which fall back to 0.
         */
        private BigDecimal qlq_amount;
        /**
         * The end time is kept as text, so any countdown needs it parsed in whatever format the
         * sender uses.
         */
        private String activity_end_datetime;
        /**
         * price and mktprice are doubles, so an exact == comparison can fail on values like 0.1 +
         * 0.2; compare with a tolerance or through BigDecimal.valueOf.
         */
        private double price;
        private double mktprice;

        public List<GalleryListBean> getGallery_list() {
            return gallery_list;
        }

        public void setGallery_list(List<GalleryListBean> gallery_list) {
            this.gallery_list = gallery_list;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getEnable_quantity() {
            return enable_quantity;
        }

        public void setEnable_quantity(int enable_quantity) {
            this.enable_quantity = enable_quantity;
        }

        public int getActivity_purchase_limits() {
            return activity_purchase_limits;
        }

        public void setActivity_purchase_limits(int activity_purchase_limits) {
            this.activity_purchase_limits = activity_purchase_limits;
        }

        public int getActivity_max_limits() {
            return activity_max_limits;
        }

        public void setActivity_max_limits(int activity_max_limits) {
            this.activity_max_limits = activity_max_limits;
        }

        public int getActivity_cart_max_limits() {
            return activity_cart_max_limits;
        }

        public void setActivity_cart_max_limits(int activity_cart_max_limits) {
            this.activity_cart_max_limits = activity_cart_max_limits;
        }

        public BigDecimal getQlq_amount() {
            return qlq_amount;
        }

        public void setQlq_amount(BigDecimal qlq_amount) {
            this.qlq_amount = qlq_amount;
        }

        public String getActivity_end_datetime() {
            return activity_end_datetime;
        }

        public void setActivity_end_datetime(String activity_end_datetime) {
            this.activity_end_datetime = activity_end_datetime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMktprice() {
            return mktprice;
        }

        public void setMktprice(double mktprice) {
            this.mktprice = mktprice;
        }

        public static class GalleryListBean {
            private String big;

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }

        }

    }
}
