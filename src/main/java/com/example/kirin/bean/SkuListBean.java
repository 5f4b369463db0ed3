/*
 * Holds one SKU row with price, quantity and a checked marker, and implements Serializable for
 * Java serialization. It declares no serialVersionUID, so the JVM computes one from the class
 * shape. Adding or renaming a field therefore changes that value and breaks reading of earlier
 * serialized forms.
 */
package com.example.kirin.bean;

import java.io.Serializable;

public class SkuListBean implements Serializable {
    private int goods_id;
    private String goods_image;
    private String name;
    private double purchase_price;
    private int num;
    private int sku_id;
    /**
     * checked is an int rather than a boolean, so any value may be stored; when unset it reads 0.
     */
    private int checked;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(double purchase_price) {
        this.purchase_price = purchase_price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
