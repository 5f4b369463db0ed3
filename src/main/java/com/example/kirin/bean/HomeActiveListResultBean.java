/*
 * Holds a list of entries, each with an int id, a picture string, a width, an int enable_click
 * code and a message, plus a separate int count.
 */
package com.example.kirin.bean;

import java.util.List;

public class HomeActiveListResultBean extends BaseResultBean {
    private List<DataBean> data;
    /**
     * count is set apart from the list, so it can differ from getData().size().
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
        private int id;
        private String home_page_pic;
        /**
         * Unlike the other numeric fields this is a boxed Integer, so a missing width stays null,
         * and unboxing it into an int without a check throws NullPointerException.
         */
        private Integer imgWidth;
        private int enable_click;
        private String msg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHome_page_pic() {
            return home_page_pic;
        }

        public void setHome_page_pic(String home_page_pic) {
            this.home_page_pic = home_page_pic;
        }

        public Integer getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(Integer imgWidth) {
            this.imgWidth = imgWidth;
        }

        public int getEnable_click() {
            return enable_click;
        }

        public void setEnable_click(int enable_click) {
            this.enable_click = enable_click;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
