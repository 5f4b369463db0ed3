/*
 * Holds a list of entries, each with name, phone and car code strings, as the data payload of a
 * result bean.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerResultBean extends BaseResultBean {
    /**
     * Null until setData is called, so a missing list and an empty one are different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Handed back to OutStoreActivity as the "dataBean" extra, hence Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * No serialVersionUID is declared, so Java derives one from these fields; any field added
         * here must itself be Serializable or writing the bean fails.
         */
        private String suser_name;
        private String suser_phone;
        private String suser_car_code;

        public String getSuser_name() {
            return this.suser_name;
        }

        public void setSuser_name(String suser_name) {
            this.suser_name = suser_name;
        }

        public String getSuser_phone() {
            return this.suser_phone;
        }

        public void setSuser_phone(String suser_phone) {
            this.suser_phone = suser_phone;
        }

        public String getSuser_car_code() {
            return this.suser_car_code;
        }

        public void setSuser_car_code(String suser_car_code) {
            this.suser_car_code = suser_car_code;
        }
    }
}
