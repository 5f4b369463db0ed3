/*
 * A payment response whose single data object holds a trade number string and an attach object,
 * which in turn carries only the cbu string.
 */
package com.example.kirin.bean;

public class AppPayBuyWXResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String tradeNo;
        /**
         * One level deeper than tradeNo, so reading cbu needs two null checks, first on data and
         * then on attach.
         */
        private AttachBean attach;

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public AttachBean getAttach() {
            return attach;
        }

        public void setAttach(AttachBean attach) {
            this.attach = attach;
        }

        public static class AttachBean {
            private String cbu;

            public String getCbu() {
                return cbu;
            }

            public void setCbu(String cbu) {
                this.cbu = cbu;
            }
        }
    }
}
