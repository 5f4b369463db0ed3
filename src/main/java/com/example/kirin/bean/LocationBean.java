/*
 * latitude and longitude are static, so every instance and caller shares one pair of values.
 * address belongs to each instance, and getLongitude returns the shared static value.
 */
package com.example.kirin.bean;

/**
 * 定位结果。经纬度为最近一次定位的值，全局可读。
 */
public class LocationBean {
    public static double latitude;
    public static double longitude;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }
}
