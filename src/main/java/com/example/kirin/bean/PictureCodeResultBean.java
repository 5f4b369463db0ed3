/*
 * Extends BaseResultBean with a single String payload, data, which is null unless assigned.
 */
package com.example.kirin.bean;

public class PictureCodeResultBean extends BaseResultBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
