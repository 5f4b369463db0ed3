/*
 * A list of saved address entries. Each entry has a contact name, a mobile number, province, city
 * and county text, a county id, an addr string and a def_addr value. The entry class is
 * Serializable, so a single entry can go through Java serialization on its own.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

public class AddressesResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself, because being nested inside a Serializable result class does
     * not make it serializable.
     */
    public static class DataBean implements Serializable {
        private int addr_id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String county;
        /**
         * Stored as a long rather than an int, so values beyond the int range fit.
         */
        private long county_id;
        private String addr;
        /**
         * An int, not a boolean, and reads 0 until set.
         */
        private int def_addr;

        public int getAddr_id() {
            return addr_id;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public long getCounty_id() {
            return county_id;
        }

        public void setCounty_id(long county_id) {
            this.county_id = county_id;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getDef_addr() {
            return def_addr;
        }

        public void setDef_addr(int def_addr) {
            this.def_addr = def_addr;
        }
    }
}
