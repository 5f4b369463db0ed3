/*
 * Response whose data is a list of name and value pairs. Both are Strings, so numeric values
 * arrive as text and the caller must parse them.
 */
package com.example.kirin.bean;

import java.util.List;

public class OperateDataResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Null when absent; nothing here parses it.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
