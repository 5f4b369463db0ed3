/*
 * Login response: BaseResultBean plus a DataBean with a uid, an access token, an openId and a
 * sub-member flag. Both classes declare Serializable, so they can go through Java serialization.
 */
package com.example.kirin.bean;

import java.io.Serializable;

public class LoginResultBean extends BaseResultBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int id that is 0 when the response omits it.
         */
        private int uid;
        private String access_token;
        private String openId;
        /**
         * Defaults to false when absent; its getter follows the boolean form isSub_member.
         */
        private boolean sub_member;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public boolean isSub_member() {
            return sub_member;
        }

        public void setSub_member(boolean sub_member) {
            this.sub_member = sub_member;
        }
    }
}
