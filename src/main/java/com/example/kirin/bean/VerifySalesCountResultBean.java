/*
 * Returns two int counts inside one DataBean under data; the outer data is null until set.
 */
package com.example.kirin.bean;

public class VerifySalesCountResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both counts are ints that read 0 when never set, so an absent count cannot be told from
         * a real zero.
         */
        private int not_rece_num;
        private int under_guara_num;

        public int getNot_rece_num() {
            return this.not_rece_num;
        }

        public void setNot_rece_num(int not_rece_num) {
            this.not_rece_num = not_rece_num;
        }

        public int getUnder_guara_num() {
            return this.under_guara_num;
        }

        public void setUnder_guara_num(int under_guara_num) {
            this.under_guara_num = under_guara_num;
        }
    }
}
