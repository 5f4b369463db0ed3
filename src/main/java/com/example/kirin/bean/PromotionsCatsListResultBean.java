/*
 * Holds data directly as a list of DataBean entries, each an int id and a String name, with no
 * paging wrapper around them.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 兑换分类（promotions/exchange/cats/list）
 */
public class PromotionsCatsListResultBean extends BaseResultBean {
    /**
     * Null unless assigned; an empty list and a null one are different states that callers must
     * check separately.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
