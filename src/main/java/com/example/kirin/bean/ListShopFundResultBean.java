/*
 * Carries a list result: an int count and a List of DataBean rows on top of BaseResultBean. Each
 * row holds ints for money, score, status, id and a shop type code, plus text for the month and
 * the shop type's name. Every accessor only reads or writes its own field.
 */
package com.example.kirin.bean;

import java.util.List;

public class ListShopFundResultBean extends BaseResultBean {


    /**
     * count is not derived from data and may differ from its size.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * fund_money is an int, so it holds whole numbers only and reads 0 when unset.
         */
        private int fund_money;
        private int score;
        private int apply_status;
        private int id;
        private String pre_month;
        private int shop_type;
        /**
         * Held beside shop_type but not derived from it here.
         */
        private String shop_type_name;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPre_month() {
            return pre_month;
        }

        public void setPre_month(String pre_month) {
            this.pre_month = pre_month;
        }

        public int getShop_type() {
            return shop_type;
        }

        public void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }


        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }
    }
}
