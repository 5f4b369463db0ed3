/*
 * Response for a bill query: BaseResultBean plus a count and a list of DataBean rows. Each row
 * holds a business type code and name, a completion flag, a pre-month calculation month, number
 * and maximum, an amount and a creation time.
 */
package com.example.kirin.bean;

import java.util.List;
import java.math.BigDecimal;

public class IntegralBillInfoResultBean extends BaseResultBean {
    /**
     * Stored separately from data and never derived from it, so count and data.size() may differ.
     */
    private int count;
    /**
     * The getter returns this stored list itself; it is null when the response omits it.
     */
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
         * Int flags and counters default to 0 when the response omits them, so a 0 cannot be told
         * apart from a missing value.
         */
        private int busi_type_code;
        private int complete_flag;
        private String cal_pre_month;
        private int cal_pre_num;
        /**
         * cal_pre_num and max_cal_pre_num are independent ints; the bean does not keep cal_pre_num
         * at or below the maximum.
         */
        private int max_cal_pre_num;
        /**
         * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
         * checks scale: new BigDecimal("2.0") and new BigDecimal("2.00") are not equal, yet
         * compareTo returns 0.
         */
        private BigDecimal amount;
        private String busi_type_name;
        private String create_time;

        public String getBusi_type_name() {
            return busi_type_name;
        }

        public void setBusi_type_name(String busi_type_name) {
            this.busi_type_name = busi_type_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getBusi_type_code() {
            return busi_type_code;
        }

        public void setBusi_type_code(int busi_type_code) {
            this.busi_type_code = busi_type_code;
        }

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

        public int getCal_pre_num() {
            return cal_pre_num;
        }

        public void setCal_pre_num(int cal_pre_num) {
            this.cal_pre_num = cal_pre_num;
        }

        public int getMax_cal_pre_num() {
            return max_cal_pre_num;
        }

        public void setMax_cal_pre_num(int max_cal_pre_num) {
            this.max_cal_pre_num = max_cal_pre_num;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }
}
