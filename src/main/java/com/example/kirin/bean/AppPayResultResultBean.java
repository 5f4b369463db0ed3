/*
 * A response whose data object carries one int, pay_status, which reads 0 when it was never
 * filled.
 */
package com.example.kirin.bean;

public class AppPayResultResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int pay_status;

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
    }
}
