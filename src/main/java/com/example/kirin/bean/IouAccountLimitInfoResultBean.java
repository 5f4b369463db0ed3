/*
 * Carries one record of three amounts and two int codes on top of BaseResultBean: a nested
 * DataBean plus an int count, each with a plain getter and setter. DataBean holds an int state, an
 * int user_agreeent and three BigDecimal amounts, and every accessor only reads or writes its own
 * field.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;

public class IouAccountLimitInfoResultBean extends BaseResultBean {

    private DataBean data;
    private int count;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {

        private int state;
        /**
         * The three amounts are BigDecimal, so each stays null until set and keeps exact decimal
         * digits; nothing here relates one amount to another or checks their values.
         */
        private BigDecimal usable_amount;
        private BigDecimal executed_amount;
        private BigDecimal total_amount;
        private int user_agreeent;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public BigDecimal getUsable_amount() {
            return usable_amount;
        }

        public void setUsable_amount(BigDecimal usable_amount) {
            this.usable_amount = usable_amount;
        }

        public BigDecimal getExecuted_amount() {
            return executed_amount;
        }

        public void setExecuted_amount(BigDecimal executed_amount) {
            this.executed_amount = executed_amount;
        }

        public BigDecimal getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(BigDecimal total_amount) {
            this.total_amount = total_amount;
        }

        public int getUser_agreeent() {
            return user_agreeent;
        }

        public void setUser_agreeent(int user_agreeent) {
            this.user_agreeent = user_agreeent;
        }
    }
}
