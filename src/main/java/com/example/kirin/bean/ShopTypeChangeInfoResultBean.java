/*
 * Describes a shop's type-change state. The outer bean wraps one DataBean holding the current type
 * name and task value, a second name and task pair (shop_type_change_name, shop_task_mchange), an
 * approval status with a remark, and a list of ShopTypeVosBean entries. Each entry pairs a
 * shop_type code with its name and task value. Every member is a plain field with pass-through
 * accessors, so nothing checks that the fields agree with one another.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 门店等级变更信息，approval_status：0 审核中、1 可申请变更、2 驳回。
 */
public class ShopTypeChangeInfoResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored as a raw int, so a code outside the listed values is kept unchanged. An unset
         * field reads 0, the same as an explicit 0.
         */
        private int approval_status;
        private String brand_name;
        private String shop_name;
        private String shop_keeper_phone;
        private String shop_type_name;
        /**
         * last_approval_time is a plain string with no parsing here, so its format is whatever was
         * set.
         */
        private String last_approval_time;
        /**
         * shop_task_m and shop_task_mchange are ints that read 0 when never set, so a missing
         * value cannot be told apart from zero.
         */
        private int shop_task_m;
        private String shop_type_change_name;
        private int shop_task_mchange;
        private String remark;
        /**
         * Held by reference as set. It is null when no list was given, so iterate only after a
         * null check.
         */
        private List<ShopTypeVosBean> shop_type_vos;

        public int getApproval_status() {
            return approval_status;
        }

        public void setApproval_status(int approval_status) {
            this.approval_status = approval_status;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_keeper_phone() {
            return shop_keeper_phone;
        }

        public void setShop_keeper_phone(String shop_keeper_phone) {
            this.shop_keeper_phone = shop_keeper_phone;
        }

        public String getShop_type_name() {
            return shop_type_name;
        }

        public void setShop_type_name(String shop_type_name) {
            this.shop_type_name = shop_type_name;
        }

        public String getLast_approval_time() {
            return last_approval_time;
        }

        public void setLast_approval_time(String last_approval_time) {
            this.last_approval_time = last_approval_time;
        }

        public int getShop_task_m() {
            return shop_task_m;
        }

        public void setShop_task_m(int shop_task_m) {
            this.shop_task_m = shop_task_m;
        }

        public String getShop_type_change_name() {
            return shop_type_change_name;
        }

        public void setShop_type_change_name(String shop_type_change_name) {
            this.shop_type_change_name = shop_type_change_name;
        }

        public int getShop_task_mchange() {
            return shop_task_mchange;
        }

        public void setShop_task_mchange(int shop_task_mchange) {
            this.shop_task_mchange = shop_task_mchange;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ShopTypeVosBean> getShop_type_vos() {
            return shop_type_vos;
        }

        public void setShop_type_vos(List<ShopTypeVosBean> shop_type_vos) {
            this.shop_type_vos = shop_type_vos;
        }

        public static class ShopTypeVosBean {
            /**
             * shop_type is an int code, and shop_task_m reuses the outer field's name for each
             * entry. Nothing here links an entry to the outer shop_type_name.
             */
            private int shop_type;
            private String shop_type_name;
            private int shop_task_m;

            public int getShop_type() {
                return shop_type;
            }

            public void setShop_type(int shop_type) {
                this.shop_type = shop_type;
            }

            public String getShop_type_name() {
                return shop_type_name;
            }

            public void setShop_type_name(String shop_type_name) {
                this.shop_type_name = shop_type_name;
            }

            public int getShop_task_m() {
                return shop_task_m;
            }

            public void setShop_task_m(int shop_task_m) {
                this.shop_task_m = shop_task_m;
            }

        }
    }
}
