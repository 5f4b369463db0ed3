/*
 * Response with a count and a list of DataBean entries, each pairing a picture URL string with an
 * operation parameter string.
 */
package com.example.kirin.bean;

import java.util.List;

public class ListFocusPictureResultBean extends BaseResultBean {
    private List<DataBean> data;
    /**
     * Kept apart from data, so it need not equal data.size().
     */
    private int count;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {
        private String pic_url;
        /**
         * Kept as raw text; the bean does not parse or split it.
         */
        private String operation_param;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getOperation_param() {
            return operation_param;
        }

        public void setOperation_param(String operation_param) {
            this.operation_param = operation_param;
        }

    }
}
