/*
 * Holds a list of search_name strings plus an int count that is set separately from the list. The
 * count therefore need not equal getData().size(): it may report 57 while the list holds 10.
 */
package com.example.kirin.bean;

import java.util.List;

public class GoodsSearchResultBean extends BaseResultBean {
    private List<DataBean> data;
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
        private String search_name;

        public String getSearch_name() {
            return search_name;
        }

        public void setSearch_name(String search_name) {
            this.search_name = search_name;
        }

    }
}
