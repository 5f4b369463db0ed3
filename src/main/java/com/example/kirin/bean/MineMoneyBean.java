/*
 * A row of a title, a BigDecimal money amount and an int image id. Unlike the result beans it does
 * not extend BaseResultBean, and imgId is 0 until set.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;

public class MineMoneyBean {
    private String title;
    private BigDecimal money;
    private int imgId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
