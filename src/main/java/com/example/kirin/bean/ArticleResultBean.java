/*
 * A paged list of articles, each a name and a content string, with a count kept beside the list.
 */
package com.example.kirin.bean;

import java.util.List;

public class ArticleResultBean extends BaseResultBean {
    private List<DataBean> data;
    /**
     * Kept apart from the list, so it is not derived from data.size().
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
        private String article_name;
        private String content;

        public String getArticle_name() {
            return article_name;
        }

        public void setArticle_name(String article_name) {
            this.article_name = article_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
