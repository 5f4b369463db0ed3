/*
 * A mutable event object that screens post and receive through EventBus; a sender sets only the
 * fields its receivers read, and every other field keeps its default. Receivers switch on the text
 * in string, as BandPhoneActivity does with "finish" and "TimeDown". Numeric fields are -1 or 0 by
 * default, booleans false, and most strings null.
 */
package com.example.kirin.evenbus;

import com.example.kirin.bean.LocationBean;

public class MessageEvent {
    /**
     * Starts at -1 instead of 0, so an event that never calls setId does not carry id 0.
     */
    private int id = -1;
    /**
     * Starts as an empty string instead of null, so a subscriber can call getString().equals(...)
     * on any event that never called setString.
     */
    private String string = "";
    /**
     * -1 until set, so an event that never sets it carries no list position, not position 0.
     */
    private int itemChangePos = -1;
    private String goPage;
    private int peopleType;
    private LocationBean locationBean;
    private boolean loginAgain = false;
    private boolean canClick = false;//是否可以跳转页面
    private String cbu;
    private int num;
    /**
     * Parent and child positions both start at -1, so an event that never sets them carries no
     * position, not row 0.
     */
    private int parent_position = -1;
    private int child_position = -1;
    private double distance;//距离
    /**
     * -1 until set; distance, by contrast, starts at 0.0.
     */
    private double order_price = -1;//商品实际金额
    private String qrcode;
    private String tradeNo;
    private String code;
    private int orderPayType;
    private String mch_no;
    private String ship_dealer_name;
    private String ship_dealer_code;
    private String pay_mode;

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public boolean isLoginAgain() {
        return loginAgain;
    }

    public void setLoginAgain(boolean loginAgain) {
        this.loginAgain = loginAgain;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getParent_position() {
        return parent_position;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }

    public int getChild_position() {
        return child_position;
    }

    public void setChild_position(int child_position) {
        this.child_position = child_position;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getItemChangePos() {
        return itemChangePos;
    }

    public void setItemChangePos(int itemChangePos) {
        this.itemChangePos = itemChangePos;
    }

    public String getString() {
        return string;
    }

    /**
     * Passing null makes getString() return null, and subscribers that call equals on it, such as
     * BandPhoneActivity.messageEventBus, would then throw.
     */
    public void setString(String string) {
        this.string = string;
    }

    public String getGoPage() {
        return goPage;
    }

    public void setGoPage(String goPage) {
        this.goPage = goPage;
    }

    public int getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(int peopleType) {
        this.peopleType = peopleType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    public String getCbu() {
        return cbu;
    }

    public void setCbu(String cbu) {
        this.cbu = cbu;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public String getMch_no() {
        return mch_no;
    }

    public void setMch_no(String mch_no) {
        this.mch_no = mch_no;
    }

    public String getShip_dealer_name() {
        return ship_dealer_name;
    }

    public void setShip_dealer_name(String ship_dealer_name) {
        this.ship_dealer_name = ship_dealer_name;
    }

    public String getShip_dealer_code() {
        return ship_dealer_code;
    }

    public void setShip_dealer_code(String ship_dealer_code) {
        this.ship_dealer_code = ship_dealer_code;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }
}
