/*
 * Holds the url string returned for an upload, which is null until set.
 */
package com.example.kirin.bean;

public class UpImageResultBean extends BaseResultBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
