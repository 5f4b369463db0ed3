/*
 * A list of brands, each a code and a name, both held as strings.
 */
package com.example.kirin.bean;

import java.util.List;

public class BrandResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The code is a String, not a number, so leading zeros and letters survive unchanged.
         */
        private String brand_code;
        private String brand_name;

        public String getBrand_code() {
            return brand_code;
        }

        public void setBrand_code(String brand_code) {
            this.brand_code = brand_code;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

    }
}
