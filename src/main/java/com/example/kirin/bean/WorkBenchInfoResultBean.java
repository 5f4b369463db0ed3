/*
 * Maps a work bench result: the inherited BaseResultBean part, a count and one DataBean of monthly
 * figures, all held without logic.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;

public class WorkBenchInfoResultBean extends BaseResultBean {
    /**
     * Null until set; read from it only after checking that it is present.
     */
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

    /**
     * Rebate and integral use BigDecimal for exact decimals, while the stock number is an int and
     * the task ratio a double that defaults to 0.0 when unset.
     */
    public static class DataBean {
        private BigDecimal month_rebate;
        private BigDecimal month_integral;
        private int month_stock_num;
        private double month_task_ratio;

        public BigDecimal getMonth_rebate() {
            return month_rebate;
        }

        public void setMonth_rebate(BigDecimal month_rebate) {
            this.month_rebate = month_rebate;
        }

        public BigDecimal getMonth_integral() {
            return month_integral;
        }

        public void setMonth_integral(BigDecimal month_integral) {
            this.month_integral = month_integral;
        }

        public int getMonth_stock_num() {
            return month_stock_num;
        }

        public void setMonth_stock_num(int month_stock_num) {
            this.month_stock_num = month_stock_num;
        }

        public double getMonth_task_ratio() {
            return month_task_ratio;
        }

        public void setMonth_task_ratio(double month_task_ratio) {
            this.month_task_ratio = month_task_ratio;
        }
    }
}
