/*
 * A single data object of four strings. data.msg is a different field from the msg the result
 * itself inherits, so the two must be kept apart.
 */
package com.example.kirin.bean;

/**
 * 营业执照上传识别：图片地址、统一社会编码、营业范围，msg 为识别提示。
 */
public class BuslicenseUploadResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * url, licence_no and licence_scope are all strings and are null until set.
         */
        private String url;
        private String licence_no;
        private String licence_scope;
        private String msg;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLicence_no() {
            return licence_no;
        }

        public void setLicence_no(String licence_no) {
            this.licence_no = licence_no;
        }

        public String getLicence_scope() {
            return licence_scope;
        }

        public void setLicence_scope(String licence_scope) {
            this.licence_scope = licence_scope;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
