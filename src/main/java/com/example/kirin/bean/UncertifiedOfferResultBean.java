/*
 * Carries one DataBean of shop account information under data. It holds two image strings, a
 * permission flag, a list of text lines, a shop type code and name, several int status codes, a
 * phone string and a set of BigDecimal amounts. All accessors store or return fields directly and
 * the class performs no validation, so consumers must handle nulls and unexpected codes
 * themselves.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;
import java.util.List;

public class UncertifiedOfferResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * img1 and img4 are plain strings kept as set; nothing here checks that they are present.
         */
        private String img1;
        private String img4;
        /**
         * permission is an int, not a boolean, so any number may arrive; an unset value reads 0.
         */
        private int permission;
        /**
         * The text list is stored by reference and may be null, which differs from an empty list.
         */
        private List<String> text;
        private int shop_type;
        private String shop_type_name;
        /**
         * iou_state, shop_check_status and approval_status are separate int codes. Each reads 0
         * when never set, so a missing code looks the same as a real 0.
         */
        private int iou_state;
        private int shop_check_status;
        private int approval_status;
        private String factory_cm_phone;
        /**
         * The amount fields from rebate to usable_amount are BigDecimal and read null when absent.
         * Compare them with compareTo rather than equals, because equals treats 1.0 and 1.00 as
         * different.
         */
        private BigDecimal rebate;
        private BigDecimal ex_rebate;
        private BigDecimal integral;
        private BigDecimal ex_integral;
        private BigDecimal shop_fund;
        private BigDecimal cash_coupon;
        private BigDecimal coupon;
        private BigDecimal exchange_coupon;
        /**
         * usable_amount is stored on its own; nothing here derives it from the other amounts, so
         * it can disagree with them.
         */
        private BigDecimal usable_amount;

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getImg4() {
            return img4;
        }

        public void setImg4(String img4) {
            this.img4 = img4;
        }

        public int getPermission() {
            return permission;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }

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

        public int getIou_state() {
            return iou_state;
        }

        public void setIou_state(int iou_state) {
            this.iou_state = iou_state;
        }

        public int getShop_check_status() {
            return shop_check_status;
        }

        public void setShop_check_status(int shop_check_status) {
            this.shop_check_status = shop_check_status;
        }

        public int getApproval_status() {
            return approval_status;
        }

        public void setApproval_status(int approval_status) {
            this.approval_status = approval_status;
        }

        public String getFactory_cm_phone() {
            return factory_cm_phone;
        }

        public void setFactory_cm_phone(String factory_cm_phone) {
            this.factory_cm_phone = factory_cm_phone;
        }

        public BigDecimal getRebate() {
            return rebate;
        }

        public void setRebate(BigDecimal rebate) {
            this.rebate = rebate;
        }

        public BigDecimal getEx_rebate() {
            return ex_rebate;
        }

        public void setEx_rebate(BigDecimal ex_rebate) {
            this.ex_rebate = ex_rebate;
        }

        public BigDecimal getIntegral() {
            return integral;
        }

        public void setIntegral(BigDecimal integral) {
            this.integral = integral;
        }

        public BigDecimal getEx_integral() {
            return ex_integral;
        }

        public void setEx_integral(BigDecimal ex_integral) {
            this.ex_integral = ex_integral;
        }

        public BigDecimal getShop_fund() {
            return shop_fund;
        }

        public void setShop_fund(BigDecimal shop_fund) {
            this.shop_fund = shop_fund;
        }

        public BigDecimal getCash_coupon() {
            return cash_coupon;
        }

        public void setCash_coupon(BigDecimal cash_coupon) {
            this.cash_coupon = cash_coupon;
        }

        public BigDecimal getCoupon() {
            return coupon;
        }

        public void setCoupon(BigDecimal coupon) {
            this.coupon = coupon;
        }

        public BigDecimal getExchange_coupon() {
            return exchange_coupon;
        }

        public void setExchange_coupon(BigDecimal exchange_coupon) {
            this.exchange_coupon = exchange_coupon;
        }

        public BigDecimal getUsable_amount() {
            return usable_amount;
        }

        public void setUsable_amount(BigDecimal usable_amount) {
            this.usable_amount = usable_amount;
        }

    }
}
