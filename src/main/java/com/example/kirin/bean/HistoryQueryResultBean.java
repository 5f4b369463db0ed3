/*
 * Lists records, each with a scan_type code, batch_no, creation time string, total_num, a state
 * code and a list of goods name/count pairs in gmodes. Showing the goods means a loop over
 * getData() and, inside it, a loop over each record's getGmodes(), and either list may be null.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 出入库记录（history/query）；scan_type 3 入库，4 出库
 */
public class HistoryQueryResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int scan_type;
        private String batch_no;
        private String create_datetime;
        /**
         * total_num is its own value and is not computed from gmodes here, so it need not equal
         * their sum: rows with goods_num 2 and 3 give 5 only if the sender reports 5.
         */
        private int total_num;
        /**
         * An int code whose values are not defined in this class.
         */
        private int state;
        private List<GmodesBean> gmodes;

        public int getScan_type() {
            return this.scan_type;
        }

        public void setScan_type(int scan_type) {
            this.scan_type = scan_type;
        }

        public String getBatch_no() {
            return this.batch_no;
        }

        public void setBatch_no(String batch_no) {
            this.batch_no = batch_no;
        }

        public String getCreate_datetime() {
            return this.create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public int getTotal_num() {
            return this.total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getState() {
            return this.state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<GmodesBean> getGmodes() {
            return this.gmodes;
        }

        public void setGmodes(List<GmodesBean> gmodes) {
            this.gmodes = gmodes;
        }

        public static class GmodesBean {
            private String goods_name;
            /**
             * This count applies to one goods name within one record, and a goods name that
             * appears twice stays as two separate rows.
             */
            private int goods_num;

            public String getGoods_name() {
                return this.goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_num() {
                return this.goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
