/*
 * Carries a single int status in data, which reads 0 if never set.
 */
package com.example.kirin.bean;

public class ShowStatusResultBean extends BaseResultBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
