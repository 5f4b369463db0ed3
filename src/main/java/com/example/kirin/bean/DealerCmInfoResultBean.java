/*
 * Wraps a single data object whose only content is a list of records. Each record pairs a
 * dealer_cm id, name and phone with a dealer_code and dealer_name. Reaching a record takes two
 * steps, getData() and then getDealer_cm_info_vo(), and either can return null because neither
 * level is initialised.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 经销商道具（区域经理）信息。
 */
public class DealerCmInfoResultBean extends BaseResultBean {
    /**
     * Null until set; the record list is reachable only through this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One entry per dealer_cm record; nothing here enforces uniqueness, so the same
         * dealer_code can repeat across entries.
         */
        private List<DealerCmInfoVoBean> dealer_cm_info_vo;

        public List<DealerCmInfoVoBean> getDealer_cm_info_vo() {
            return dealer_cm_info_vo;
        }

        public void setDealer_cm_info_vo(List<DealerCmInfoVoBean> dealer_cm_info_vo) {
            this.dealer_cm_info_vo = dealer_cm_info_vo;
        }

        public static class DealerCmInfoVoBean {
            /**
             * Identifiers are held as strings, so compare them with equals rather than
             * numerically; leading zeros and non-digit characters are kept unchanged.
             */
            private String dealer_cm_id;
            private String dealer_cm_name;
            private String dealer_cm_phone;
            private String dealer_code;
            private String dealer_name;

            public String getDealer_cm_id() {
                return dealer_cm_id;
            }

            public void setDealer_cm_id(String dealer_cm_id) {
                this.dealer_cm_id = dealer_cm_id;
            }

            public String getDealer_cm_name() {
                return dealer_cm_name;
            }

            public void setDealer_cm_name(String dealer_cm_name) {
                this.dealer_cm_name = dealer_cm_name;
            }

            public String getDealer_cm_phone() {
                return dealer_cm_phone;
            }

            public void setDealer_cm_phone(String dealer_cm_phone) {
                this.dealer_cm_phone = dealer_cm_phone;
            }

            public String getDealer_code() {
                return dealer_code;
            }

            public void setDealer_code(String dealer_code) {
                this.dealer_code = dealer_code;
            }

            public String getDealer_name() {
                return dealer_name;
            }

            public void setDealer_name(String dealer_name) {
                this.dealer_name = dealer_name;
            }

        }
    }
}
