/*
 * Reuses LoginResultBean.DataBean as its data, so this result carries the same payload shape as
 * the login result.
 */
package com.example.kirin.bean;

public class BandPhoneResultBean extends BaseResultBean {
    private LoginResultBean.DataBean data;

    public LoginResultBean.DataBean getData() {
        return data;
    }

    public void setData(LoginResultBean.DataBean data) {
        this.data = data;
    }
}
