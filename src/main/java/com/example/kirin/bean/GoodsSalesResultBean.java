/*
 * Wraps a list of rows (buyer_name, pay_time, num) two levels deep: the result's data object holds
 * its own data list.
 */
package com.example.kirin.bean;

import java.util.List;

public class GoodsSalesResultBean extends BaseResultBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Reached as getData().getData(), and both levels default to null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String buyer_name;
            /**
             * pay_time stays an unparsed string, so any date parsing or ordering happens in
             * callers.
             */
            private String pay_time;
            /**
             * A primitive int, so an omitted value reads as 0.
             */
            private int num;

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

        }

    }
}
