/*
 * Wraps a response whose data holds one int balance; an unset balance reads as 0, the same as a
 * real zero balance.
 */
package com.example.kirin.bean;

public class PointNumResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int balance;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
