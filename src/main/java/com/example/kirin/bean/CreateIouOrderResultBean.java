/*
 * Result holder with a count and one DataBean holding dealer details, two order numbers, a
 * merchant number and the total amount.
 */
package com.example.kirin.bean;

public class CreateIouOrderResultBean extends BaseResultBean {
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
        private String dealerCode;
        private String dealerName;
        private String mchNo;
        /**
         * sn and trade_sn are separate Strings; nothing here derives one from the other.
         */
        private String sn;
        /**
         * A binary double, so the amount is approximate for most decimal values; format or round
         * it before showing it as money.
         */
        private double totalAmount;
        /**
         * The only snake_case field; its accessors are getTrade_sn and setTrade_sn, so keep the
         * name when changing the class.
         */
        private String trade_sn;

        public double getTotalAmount() {
            return this.totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getDealerName() {
            return this.dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getTrade_sn() {
            return this.trade_sn;
        }

        public void setTrade_sn(String trade_sn) {
            this.trade_sn = trade_sn;
        }

        public String getDealerCode() {
            return this.dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getSn() {
            return this.sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getMchNo() {
            return this.mchNo;
        }

        public void setMchNo(String mchNo) {
            this.mchNo = mchNo;
        }
    }
}
