/*
 * Gathers values to send as a request; unlike the result beans it extends nothing and has no count
 * or data. It carries dealer, device and customer text, a single bar code and a list of bar codes,
 * and two int codes for scan and operation type, each with a plain getter and setter.
 */
package com.example.kirin.bean;

import java.util.List;

public class OutBoundRequestBean {
    private String dealer_code;
    private String bar_code;
    private String pda_mac;
    private String position;
    private String car_number;
    private String car_photo;
    private String customer_name;
    private String customer_phone;
    /**
     * total_price is text, not a number; nothing here parses or checks it.
     */
    private String total_price;
    /**
     * A single bar_code and this list exist side by side with nothing here keeping them
     * consistent, and the list is stored and returned by reference.
     */
    private List<String> bar_codes;
    /**
     * scan_type and oper_type are ints that read 0 unless set.
     */
    private  int scan_type;
    private  int oper_type;

    public String getPhone_mac() {
        return phone_mac;
    }

    public void setPhone_mac(String phone_mac) {
        this.phone_mac = phone_mac;
    }

    /**
     * Declared after its accessors; for an instance field without an initializer, its position
     * does not change how the class behaves.
     */
    private String phone_mac;

    public int getOper_type() {
        return oper_type;
    }

    public void setOper_type(int oper_type) {
        this.oper_type = oper_type;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getPda_mac() {
        return pda_mac;
    }

    public void setPda_mac(String pda_mac) {
        this.pda_mac = pda_mac;
    }

    public int getScan_type() {
        return scan_type;
    }

    public void setScan_type(int scan_type) {
        this.scan_type = scan_type;
    }

    public List<String> getBar_codes() {
        return bar_codes;
    }

    public void setBar_codes(List<String> bar_codes) {
        this.bar_codes = bar_codes;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_photo() {
        return car_photo;
    }

    public void setCar_photo(String car_photo) {
        this.car_photo = car_photo;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
