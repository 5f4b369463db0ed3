/*
 * Holds one display item: an activity name and two label-and-amount pairs, one left and one right.
 * It extends nothing and has no behavior beyond its accessors.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;

public class TicketResultBean {
    private String activity_name;
    private String str_left;
    /**
     * The amounts are BigDecimal, so they stay exact in decimal but read null until set. toString
     * may print scientific notation for some scales, while toPlainString does not.
     */
    private BigDecimal money_left;
    private String str_right;
    private BigDecimal money_right;

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getStr_left() {
        return str_left;
    }

    public void setStr_left(String str_left) {
        this.str_left = str_left;
    }

    public BigDecimal getMoney_left() {
        return money_left;
    }

    public void setMoney_left(BigDecimal money_left) {
        this.money_left = money_left;
    }

    public String getStr_right() {
        return str_right;
    }

    public void setStr_right(String str_right) {
        this.str_right = str_right;
    }

    public BigDecimal getMoney_right() {
        return money_right;
    }

    public void setMoney_right(BigDecimal money_right) {
        this.money_right = money_right;
    }
}
