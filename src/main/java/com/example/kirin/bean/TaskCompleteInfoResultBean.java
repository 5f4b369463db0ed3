/*
 * Maps a task completion result: the inherited BaseResultBean part plus a count and one DataBean
 * that holds period numbers, an amount and a per-month list of VosBean entries. All three classes
 * are plain mutable beans with no logic. The nested classes are static, so they can be created
 * without an outer instance.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;
import java.util.List;

public class TaskCompleteInfoResultBean extends BaseResultBean {
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stays null until set, so callers must check getData before reading from it.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Holds the period details; the int fields default to 0 and the String, BigDecimal and List
     * fields to null when not set.
     */
    public static class DataBean {
        private int cur_quater;
        /**
         * BigDecimal keeps the amount exact, so a value such as 0.10 is not approximated the way a
         * double would store it.
         */
        private BigDecimal amount;
        private int cal_pre_num;
        private int cal_pre_num_q;
        private int complete_flag;
        private int shop_task_m;
        private int shop_task_q;
        private String cur_year;
        private String id;
        private String busi_date_str;
        private String cal_pre_month;
        /**
         * May be null or empty. Each VosBean carries its own cal_pre_month and complete_flag,
         * separate from the fields of the same names on DataBean.
         */
        private List<VosBean> month_integral_bill_vos;


        public int getCur_quater() {
            return cur_quater;
        }

        public void setCur_quater(int cur_quater) {
            this.cur_quater = cur_quater;
        }

        public String getCur_year() {
            return cur_year;
        }

        public void setCur_year(String cur_year) {
            this.cur_year = cur_year;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getBusi_date_str() {
            return busi_date_str;
        }

        public void setBusi_date_str(String busi_date_str) {
            this.busi_date_str = busi_date_str;
        }

        public int getComplete_flag() {
            return complete_flag;
        }

        public void setComplete_flag(int complete_flag) {
            this.complete_flag = complete_flag;
        }

        public int getShop_task_m() {
            return shop_task_m;
        }

        public void setShop_task_m(int shop_task_m) {
            this.shop_task_m = shop_task_m;
        }

        public int getShop_task_q() {
            return shop_task_q;
        }

        public void setShop_task_q(int shop_task_q) {
            this.shop_task_q = shop_task_q;
        }

        public int getCal_pre_num() {
            return cal_pre_num;
        }

        public void setCal_pre_num(int cal_pre_num) {
            this.cal_pre_num = cal_pre_num;
        }

        public int getCal_pre_num_q() {
            return cal_pre_num_q;
        }

        public void setCal_pre_num_q(int cal_pre_num_q) {
            this.cal_pre_num_q = cal_pre_num_q;
        }

        public String getCal_pre_month() {
            return cal_pre_month;
        }

        public void setCal_pre_month(String cal_pre_month) {
            this.cal_pre_month = cal_pre_month;
        }

        public List<VosBean> getMonth_integral_bill_vos() {
            return month_integral_bill_vos;
        }

        /**
         * Stores the given list reference as is, so later changes to that list are seen through
         * the getter.
         */
        public void setMonth_integral_bill_vos(List<VosBean> month_integral_bill_vos) {
            this.month_integral_bill_vos = month_integral_bill_vos;
        }

        /**
         * One entry of the monthly list; both fields are simply held, and complete_flag reads 0
         * when absent.
         */
        public static class VosBean {
            private String cal_pre_month;
            private int complete_flag;

            public int getComplete_flag() {
                return complete_flag;
            }

            public void setComplete_flag(int complete_flag) {
                this.complete_flag = complete_flag;
            }


            public String getCal_pre_month() {
                return cal_pre_month;
            }

            public void setCal_pre_month(String cal_pre_month) {
                this.cal_pre_month = cal_pre_month;
            }
        }
    }
}
