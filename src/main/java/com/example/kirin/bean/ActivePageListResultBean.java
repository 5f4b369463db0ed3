/*
 * A paged response holding a list of entries and a count, next to the shared status fields of
 * BaseResultBean. Each entry carries an id, a name, a picture string, an enable_click value and
 * its own msg.
 */
package com.example.kirin.bean;

import java.util.List;

public class ActivePageListResultBean extends BaseResultBean {
    private List<DataBean> data;
    /**
     * A primitive, so it reads 0 until set.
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
        private String activity_name;
        private String activity_pic;
        /**
         * Stored as an int, not a boolean, and reads 0 until set.
         */
        private int enable_click;
        /**
         * A different field from the msg the outer result inherits; this one belongs to a single
         * entry.
         */
        private String msg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getActivity_pic() {
            return activity_pic;
        }

        public void setActivity_pic(String activity_pic) {
            this.activity_pic = activity_pic;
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
