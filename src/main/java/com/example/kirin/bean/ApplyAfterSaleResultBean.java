/*
 * A response whose data is a bare string rather than an object.
 */
package com.example.kirin.bean;

public class ApplyAfterSaleResultBean extends BaseResultBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
