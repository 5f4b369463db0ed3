/*
 * Carries one shop fund application's details. The outer bean wraps a single DataBean, which holds
 * shop fields plus a list of ImgsBean entries, one per image, each with its own check result. All
 * members are plain fields with pass-through getters and setters, so reading the images means
 * calling getData().getImgs() with a null check at each step.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 门店基金申请详情，img_pass 为 1 表示图片审核通过。
 */
public class ShopFundInfoResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored by reference exactly as set. It may be null when no list was supplied, which is
         * different from an empty list.
         */
        private List<ImgsBean> imgs;
        private int shop_type;
        private String shop_type_name;
        /**
         * fund_money is an int, so it holds whole units only; a fractional amount cannot be
         * represented here.
         */
        private int fund_money;
        private String shop_name;
        private String brand_name;
        private String shop_add;
        /**
         * pre_month and submit_time are kept as raw strings; this class does no parsing or format
         * check on them.
         */
        private String pre_month;
        private String submit_time;
        /**
         * Primitive int fields such as score and shop_type read 0 when never set.
         */
        private int score;

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public int getShop_type() {
            return shop_type;
        }

        public void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_type_name() {
            return shop_type_name;
        }

        public void setShop_type_name(String shop_type_name) {
            this.shop_type_name = shop_type_name;
        }

        public int getFund_money() {
            return fund_money;
        }

        public void setFund_money(int fund_money) {
            this.fund_money = fund_money;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getShop_add() {
            return shop_add;
        }

        public void setShop_add(String shop_add) {
            this.shop_add = shop_add;
        }

        public String getPre_month() {
            return pre_month;
        }

        public void setPre_month(String pre_month) {
            this.pre_month = pre_month;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public static class ImgsBean {
            /**
             * img_pass is an int flag rather than a boolean, so values other than 1 are kept
             * exactly as given. pass_msg sits beside it as free text.
             */
            private int img_pass;
            private String img_url;
            private String pass_msg;
            private String img_name;

            public int getImg_pass() {
                return img_pass;
            }

            public void setImg_pass(int img_pass) {
                this.img_pass = img_pass;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getPass_msg() {
                return pass_msg;
            }

            public void setPass_msg(String pass_msg) {
                this.pass_msg = pass_msg;
            }

            public String getImg_name() {
                return img_name;
            }

            public void setImg_name(String img_name) {
                this.img_name = img_name;
            }

        }
    }
}
