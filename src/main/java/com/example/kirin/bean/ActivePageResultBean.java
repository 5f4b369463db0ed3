/*
 * A response whose data is a list of entries, each holding only an image path string, next to the
 * inherited status fields.
 */
package com.example.kirin.bean;

import java.util.List;

public class ActivePageResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String image_path;

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }
}
