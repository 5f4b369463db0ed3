/*
 * A list response of DataBean tags, each holding an int code and a name.
 */
package com.example.kirin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 账单筛选标签（shops/listSelectTags）
 */
public class ListSelectTagsResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson reads the JSON key "code" into codeX, e.g. {"code":3,"name":"A"} gives codeX 3.
         * Renaming the field keeps this mapping, but changing the annotation value does not.
         */
        @SerializedName("code")
        private int codeX;
        private String name;

        public int getCodeX() {
            return this.codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
