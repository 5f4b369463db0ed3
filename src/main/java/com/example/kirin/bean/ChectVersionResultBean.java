/*
 * A version-check response: one data object with an int version code, an update description, an
 * int force_update value and a download URL string.
 */
package com.example.kirin.bean;

public class ChectVersionResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it compares numerically; a missing value reads 0, which is never greater than
         * any positive code.
         */
        private int version_code;
        private String update_description;
        /**
         * An int rather than a boolean, and reads 0 until set.
         */
        private int force_update;
        private String download_url;

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getUpdate_description() {
            return update_description;
        }

        public void setUpdate_description(String update_description) {
            this.update_description = update_description;
        }

        public int getForce_update() {
            return force_update;
        }

        public void setForce_update(int force_update) {
            this.force_update = force_update;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }
    }
}
