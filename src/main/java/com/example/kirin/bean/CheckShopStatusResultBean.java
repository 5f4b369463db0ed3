/*
 * Result holder for a shop status check: BaseResultBean plus one DataBean with the shop's ids and
 * integer status codes and a nested WalletVoBean of balances. Money values in the wallet are
 * BigDecimal, while ids, states and types are ints. Every field is private with a plain getter and
 * setter and no checks, so any value, including null for objects, is stored as given.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;

public class CheckShopStatusResultBean extends BaseResultBean {
    /**
     * Null until setData runs, so callers reading getData().getShop_id() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Ints read 0 when never set, so a 0 status cannot be told apart from a missing one; strings
     * and wallet_vo read null.
     */
    public static class DataBean {
        private int approval_type;
        private int brand_id;
        private String dealer_code;
        private int demo_status;
        /**
         * Holds whole numbers only; a fractional value has no place in this field.
         */
        private int fund_distance;
        /**
         * Held as an int rather than a boolean, so callers compare it with a number instead of
         * testing it directly.
         */
        private int is_member_alone;
        private String mobile;
        /**
         * shop_check_status and approval_type are separate codes; nothing here ties one to the
         * other.
         */
        private int shop_check_status;
        private int shop_id;
        /**
         * May be null; read its amounts only after a null check.
         */
        private WalletVoBean wallet_vo;
        /**
         * Kept as a single String with no parsing here.
         */
        private String warp_weft;

        public int getApproval_type() {
            return this.approval_type;
        }

        public void setApproval_type(int approval_type) {
            this.approval_type = approval_type;
        }

        public int getDemo_status() {
            return this.demo_status;
        }

        public void setDemo_status(int demo_status) {
            this.demo_status = demo_status;
        }

        public int getShop_id() {
            return this.shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getFund_distance() {
            return this.fund_distance;
        }

        public void setFund_distance(int fund_distance) {
            this.fund_distance = fund_distance;
        }

        public int getIs_member_alone() {
            return this.is_member_alone;
        }

        public void setIs_member_alone(int is_member_alone) {
            this.is_member_alone = is_member_alone;
        }

        public int getBrand_id() {
            return this.brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public int getShop_check_status() {
            return this.shop_check_status;
        }

        public void setShop_check_status(int shop_check_status) {
            this.shop_check_status = shop_check_status;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the stored wallet object itself, so setters called on it change this bean.
         */
        public WalletVoBean getWallet_vo() {
            return this.wallet_vo;
        }

        public void setWallet_vo(WalletVoBean wallet_vo) {
            this.wallet_vo = wallet_vo;
        }

        public String getWarp_weft() {
            return this.warp_weft;
        }

        public void setWarp_weft(String warp_weft) {
            this.warp_weft = warp_weft;
        }

        public String getDealer_code() {
            return this.dealer_code;
        }

        public void setDealer_code(String dealer_code) {
            this.dealer_code = dealer_code;
        }

        /**
         * Wallet balances. BigDecimal keeps exact decimal values, but equals also compares scale:
         * 2.0 and 2.00 are unequal by equals yet compareTo returns 0, so compare amounts with
         * compareTo. Unset amounts are null, not zero, so add(null) would throw
         * NullPointerException.
         */
        public static class WalletVoBean {
            /**
             * Stored apart from DataBean.brand_id; nothing here keeps the two equal.
             */
            private int brand_id;
            private BigDecimal cash_coupon;
            private BigDecimal coupon;
            /**
             * Both phone numbers are plain Strings with no format check.
             */
            private String dealer_cm_phone;
            private BigDecimal ex_integral;
            private BigDecimal ex_rebate;
            private BigDecimal exchange_coupon;
            private String factory_cm_phone;
            private BigDecimal integral;
            /**
             * An int code; the bean does not restrict it to any range.
             */
            private int iou_state;
            private BigDecimal rebate;
            private BigDecimal shop_fund;
            private String shop_img;
            private String shop_name;
            /**
             * Stored apart from shop_type_name; nothing here derives one from the other.
             */
            private int shop_type;
            private String shop_type_name;
            /**
             * A String, so any ordering by it is textual: "10" sorts before "9".
             */
            private String sort;
            /**
             * Stored as given, not computed from the other balances here.
             */
            private BigDecimal usable_amount;

            public BigDecimal getExchange_coupon() {
                return this.exchange_coupon;
            }

            public void setExchange_coupon(BigDecimal exchange_coupon) {
                this.exchange_coupon = exchange_coupon;
            }

            public BigDecimal getShop_fund() {
                return this.shop_fund;
            }

            public void setShop_fund(BigDecimal shop_fund) {
                this.shop_fund = shop_fund;
            }

            public int getIou_state() {
                return this.iou_state;
            }

            public void setIou_state(int iou_state) {
                this.iou_state = iou_state;
            }

            /**
             * BigDecimal is immutable, so callers cannot change the stored amount through the
             * returned value.
             */
            public BigDecimal getUsable_amount() {
                return this.usable_amount;
            }

            /**
             * Stores the value as given, null included, with no scale or sign check.
             */
            public void setUsable_amount(BigDecimal usable_amount) {
                this.usable_amount = usable_amount;
            }

            public BigDecimal getEx_integral() {
                return this.ex_integral;
            }

            public void setEx_integral(BigDecimal ex_integral) {
                this.ex_integral = ex_integral;
            }

            public BigDecimal getEx_rebate() {
                return this.ex_rebate;
            }

            public void setEx_rebate(BigDecimal ex_rebate) {
                this.ex_rebate = ex_rebate;
            }

            public int getBrand_id() {
                return this.brand_id;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public String getShop_type_name() {
                return this.shop_type_name;
            }

            public void setShop_type_name(String shop_type_name) {
                this.shop_type_name = shop_type_name;
            }

            public String getShop_name() {
                return this.shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public BigDecimal getCash_coupon() {
                return this.cash_coupon;
            }

            public void setCash_coupon(BigDecimal cash_coupon) {
                this.cash_coupon = cash_coupon;
            }

            public BigDecimal getCoupon() {
                return this.coupon;
            }

            public void setCoupon(BigDecimal coupon) {
                this.coupon = coupon;
            }

            public BigDecimal getIntegral() {
                return this.integral;
            }

            public void setIntegral(BigDecimal integral) {
                this.integral = integral;
            }

            public BigDecimal getRebate() {
                return this.rebate;
            }

            public void setRebate(BigDecimal rebate) {
                this.rebate = rebate;
            }

            public String getDealer_cm_phone() {
                return this.dealer_cm_phone;
            }

            public void setDealer_cm_phone(String dealer_cm_phone) {
                this.dealer_cm_phone = dealer_cm_phone;
            }

            public String getFactory_cm_phone() {
                return this.factory_cm_phone;
            }

            public void setFactory_cm_phone(String factory_cm_phone) {
                this.factory_cm_phone = factory_cm_phone;
            }

            public int getShop_type() {
                return this.shop_type;
            }

            public void setShop_type(int shop_type) {
                this.shop_type = shop_type;
            }

            public String getShop_img() {
                return this.shop_img;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            public String getSort() {
                return this.sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }
}
