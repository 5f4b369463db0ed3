/*
 * Holds the result of a scan under data as one DataBean with six fields; nothing here checks them
 * or links enable_save to check_state.
 */
package com.example.kirin.bean;

public class ScanOutboundResultBean extends BaseResultBean {
    /**
     * Null unless assigned, so check getData() for null before using any of the six fields.
     */
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * scan_bar_code is the code as scanned, bar_code the one the server keeps; enable_save equal to
     * StatusUtil.CANPUSH marks a row that may be submitted.
     */
    public static class DataBean {
        private String scan_bar_code;
        private String bar_code;
        private String goods_name;
        /**
         * enable_save and check_state are ints that default to 0 when unset, and each is set on
         * its own, so a row's save flag is not derived from its check result here.
         */
        private int enable_save;
        private int check_state;
        /**
         * check_msg is null unless set, so display code must handle a missing message.
         */
        private String check_msg;

        public String getScan_bar_code() {
            return this.scan_bar_code;
        }

        public void setScan_bar_code(String scan_bar_code) {
            this.scan_bar_code = scan_bar_code;
        }

        public String getBar_code() {
            return this.bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getEnable_save() {
            return this.enable_save;
        }

        public void setEnable_save(int enable_save) {
            this.enable_save = enable_save;
        }

        public int getCheck_state() {
            return this.check_state;
        }

        public void setCheck_state(int check_state) {
            this.check_state = check_state;
        }

        public String getCheck_msg() {
            return this.check_msg;
        }

        public void setCheck_msg(String check_msg) {
            this.check_msg = check_msg;
        }
    }
}
