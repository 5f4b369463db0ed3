/*
 * Result holder for a claim: BaseResultBean plus a count and one DataBean with the shop's name and
 * address, four photo slots and a list of approval entries. Each photo slot is a URL, an int
 * status and a message kept in three parallel fields. The beans only store values; no accessor
 * validates or derives anything.
 */
package com.example.kirin.bean;

import java.util.List;

public class ClaimResultBean extends BaseResultBean {
    /**
     * Stored on its own; data is a single object here, so count is not derived from any size.
     */
    private int count;
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {
        /**
         * Null until set; the getter returns the stored list itself, in the order it was set.
         */
        private List<ApprovalVosBean> approval_vos;
        /**
         * A String id, so compare it with equals, not ==.
         */
        private String claim_id;
        /**
         * Slots are separate fields, not an array, so code handling all four must call the pic1 to
         * pic4 accessors by name; adding a fifth slot means three new fields and six accessors.
         */
        private String pic1;
        private String pic1_msg;
        /**
         * Reads 0 when unset, the same as a stored 0.
         */
        private int pic1_status;
        private String pic2;
        /**
         * Each message pairs with the status of the same slot number; nothing here clears it when
         * that status changes.
         */
        private String pic2_msg;
        private int pic2_status;
        private String pic3;
        private String pic3_msg;
        private int pic3_status;
        private String pic4;
        private String pic4_msg;
        private int pic4_status;
        /**
         * Address parts are kept separately and any may be null; joining them for display is left
         * to callers.
         */
        private String shop_add;
        private String shop_city;
        private String shop_county;
        private String shop_name;
        private String shop_province;

        public String getShop_name() {
            return this.shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_province() {
            return this.shop_province;
        }

        public void setShop_province(String shop_province) {
            this.shop_province = shop_province;
        }

        public String getShop_city() {
            return this.shop_city;
        }

        public void setShop_city(String shop_city) {
            this.shop_city = shop_city;
        }

        public String getShop_county() {
            return this.shop_county;
        }

        public void setShop_county(String shop_county) {
            this.shop_county = shop_county;
        }

        public String getShop_add() {
            return this.shop_add;
        }

        public void setShop_add(String shop_add) {
            this.shop_add = shop_add;
        }

        public String getPic1() {
            return this.pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public int getPic1_status() {
            return this.pic1_status;
        }

        public void setPic1_status(int pic1_status) {
            this.pic1_status = pic1_status;
        }

        public String getPic1_msg() {
            return this.pic1_msg;
        }

        public void setPic1_msg(String pic1_msg) {
            this.pic1_msg = pic1_msg;
        }

        public String getPic2() {
            return this.pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public int getPic2_status() {
            return this.pic2_status;
        }

        public void setPic2_status(int pic2_status) {
            this.pic2_status = pic2_status;
        }

        public String getPic2_msg() {
            return this.pic2_msg;
        }

        public void setPic2_msg(String pic2_msg) {
            this.pic2_msg = pic2_msg;
        }

        public String getPic3() {
            return this.pic3;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public int getPic3_status() {
            return this.pic3_status;
        }

        public void setPic3_status(int pic3_status) {
            this.pic3_status = pic3_status;
        }

        public String getPic3_msg() {
            return this.pic3_msg;
        }

        public void setPic3_msg(String pic3_msg) {
            this.pic3_msg = pic3_msg;
        }

        public String getPic4() {
            return this.pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public int getPic4_status() {
            return this.pic4_status;
        }

        public void setPic4_status(int pic4_status) {
            this.pic4_status = pic4_status;
        }

        public String getPic4_msg() {
            return this.pic4_msg;
        }

        public void setPic4_msg(String pic4_msg) {
            this.pic4_msg = pic4_msg;
        }

        public String getClaim_id() {
            return this.claim_id;
        }

        public void setClaim_id(String claim_id) {
            this.claim_id = claim_id;
        }

        /**
         * May return null, so check before looping over the entries.
         */
        public List<ApprovalVosBean> getApproval_vos() {
            return this.approval_vos;
        }

        public void setApproval_vos(List<ApprovalVosBean> approval_vos) {
            this.approval_vos = approval_vos;
        }

        /**
         * One approval entry with int type and status codes. create_time is a String, so sorting
         * entries by it is textual and matches time order only when every value uses one
         * fixed-width format; a day written 9 rather than 09 sorts after 10.
         */
        public static class ApprovalVosBean {
            private int approval_status;
            private int approval_type;
            private String create_time;

            public int getApproval_type() {
                return this.approval_type;
            }

            public void setApproval_type(int approval_type) {
                this.approval_type = approval_type;
            }

            public int getApproval_status() {
                return this.approval_status;
            }

            public void setApproval_status(int approval_status) {
                this.approval_status = approval_status;
            }

            public String getCreate_time() {
                return this.create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
