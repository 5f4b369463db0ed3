/*
 * Holds one record with a name, a courier_num and a list of time/context entries, all inside a
 * data object returned by getData().
 */
package com.example.kirin.bean;

import java.util.List;

public class ExpressResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String courier_num;
        /**
         * This field is named data inside a class that is itself reached through getData(), so
         * getData().getData() returns the entry list, and either step can be null.
         */
        private List<DataListBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCourier_num() {
            return courier_num;
        }

        public void setCourier_num(String courier_num) {
            this.courier_num = courier_num;
        }

        public List<DataListBean> getData() {
            return data;
        }

        public void setData(List<DataListBean> data) {
            this.data = data;
        }

        public static class DataListBean {
            /**
             * Time is kept as the raw string, so sorting entries by it is textual and is only
             * chronological if the string format happens to sort that way.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
