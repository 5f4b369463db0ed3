/*
 * List response of DataBean members, each with a nickname, a mobile number and a disabled value.
 * Only DataBean is declared Serializable in this file, so single entries can be serialized.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工列表（members/r001）；disabled "0" 为可用
 */
public class MembersListResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String nickname;
        private String mobile;
        /**
         * Stored as a String, so test it with "0".equals(disabled): == compares references, and
         * calling disabled.equals on a null value throws.
         */
        private String disabled;

        public String getNickname() {
            return this.nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDisabled() {
            return this.disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }
    }
}
