/*
 * Holds two money amounts inside a nested data object, which is read through getData() first.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;

/**
 * 可用/冻结余额（shops/getDiscountInfo2）
 */
public class DiscountInfoResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * BigDecimal keeps exact decimal amounts, but equals also checks scale, so 1.0 and 1.00
         * are not equal there; compareTo returns 0 for them.
         */
        private BigDecimal balance;
        private BigDecimal freeze;

        public BigDecimal getBalance() {
            return this.balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public BigDecimal getFreeze() {
            return this.freeze;
        }

        public void setFreeze(BigDecimal freeze) {
            this.freeze = freeze;
        }
    }
}
