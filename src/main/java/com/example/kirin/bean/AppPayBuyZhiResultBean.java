/*
 * A payment response whose data object pairs a trade number with a qrcode string. Here data is a
 * single object, not a list.
 */
package com.example.kirin.bean;

public class AppPayBuyZhiResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String tradeNo;
        private String qrcode;

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
