/*
 * Result holder with a count and one DataBean of five int coupon tallies, one per state.
 */
package com.example.kirin.bean;

public class CouponCountResultBean extends BaseResultBean {
    /**
     * Stored on its own; nothing here sets it from the tallies.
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

    /**
     * Each tally reads 0 until set, and no total is kept; summing the five is left to callers,
     * e.g. 3 + 1 + 0 + 2 + 4 = 10. The setters accept negatives without a check.
     */
    public static class DataBean {
        private int invalid_num;
        private int not_active_num;
        private int not_used_num;
        /**
         * Counted apart from used_num and not_used_num; nothing here keeps the tallies exclusive.
         */
        private int occupied_num;
        private int used_num;

        public int getNot_active_num() {
            return this.not_active_num;
        }

        public void setNot_active_num(int not_active_num) {
            this.not_active_num = not_active_num;
        }

        public int getNot_used_num() {
            return this.not_used_num;
        }

        public void setNot_used_num(int not_used_num) {
            this.not_used_num = not_used_num;
        }

        public int getOccupied_num() {
            return this.occupied_num;
        }

        public void setOccupied_num(int occupied_num) {
            this.occupied_num = occupied_num;
        }

        public int getUsed_num() {
            return this.used_num;
        }

        public void setUsed_num(int used_num) {
            this.used_num = used_num;
        }

        public int getInvalid_num() {
            return this.invalid_num;
        }

        public void setInvalid_num(int invalid_num) {
            this.invalid_num = invalid_num;
        }
    }
}
