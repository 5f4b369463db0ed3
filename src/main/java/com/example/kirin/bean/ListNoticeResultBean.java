/*
 * The payload is nested two levels deep. The response's data is a DataBeanX, and that DataBeanX's
 * own data is the List of DataBean notices, so the list is read as getData().getData(). Each
 * notice carries an int type, send time text, a title and content.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 消息列表（members/member-nocice-logs/listNotice）
 */
public class ListNoticeResultBean extends BaseResultBean {
    /**
     * Either level may be null when the response lacks it, so check getData() before calling
     * getData() on its result.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return this.data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return this.data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * 0 when the key is absent; this class gives the values no meaning.
             */
            private int notice_type;
            private String send_time_text;
            private String content;
            private String title;

            public int getNotice_type() {
                return this.notice_type;
            }

            public void setNotice_type(int notice_type) {
                this.notice_type = notice_type;
            }

            public String getSend_time_text() {
                return this.send_time_text;
            }

            public void setSend_time_text(String send_time_text) {
                this.send_time_text = send_time_text;
            }

            public String getContent() {
                return this.content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return this.title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
