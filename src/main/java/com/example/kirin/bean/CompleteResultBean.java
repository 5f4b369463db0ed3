/*
 * Result holder with a count and one DataBean of two parallel a/b pairs, each a completion value
 * and a scan-in count, plus a month count.
 */
package com.example.kirin.bean;

public class CompleteResultBean extends BaseResultBean {
    /**
     * Stored on its own; nothing here derives it from data.
     */
    private int count;
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {
        /**
         * The completion values are Strings while the scan counts are ints, so parse them before
         * any arithmetic and expect parsing to fail on non-numeric text.
         */
        private String complete_a;
        private String complete_b;
        /**
         * An int that reads 0 when unset; nothing here ties it to the a and b values.
         */
        private int month_num;
        private int scan_in_num_a;
        private int scan_in_num_b;

        public String getComplete_a() {
            return this.complete_a;
        }

        public void setComplete_a(String complete_a) {
            this.complete_a = complete_a;
        }

        public int getScan_in_num_a() {
            return this.scan_in_num_a;
        }

        public void setScan_in_num_a(int scan_in_num_a) {
            this.scan_in_num_a = scan_in_num_a;
        }

        public String getComplete_b() {
            return this.complete_b;
        }

        public void setComplete_b(String complete_b) {
            this.complete_b = complete_b;
        }

        public int getScan_in_num_b() {
            return this.scan_in_num_b;
        }

        public void setScan_in_num_b(int scan_in_num_b) {
            this.scan_in_num_b = scan_in_num_b;
        }

        public int getMonth_num() {
            return this.month_num;
        }

        public void setMonth_num(int month_num) {
            this.month_num = month_num;
        }
    }
}
