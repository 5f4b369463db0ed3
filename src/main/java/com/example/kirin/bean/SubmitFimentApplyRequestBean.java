/*
 * Holds an apply request as a mutable bean whose three choice fields start at -1, so that an
 * unselected choice can be told apart from a real code, while the optional id starts as null.
 * Measurements, counts and image references stay as text and are not parsed or checked here.
 * toString writes every field in declaration order.
 */
package com.example.kirin.bean;

public class SubmitFimentApplyRequestBean {
    //适用店铺类型，-1 表示未选择
    private int apply_shop_type = -1;
    //营业面积
    private String busi_area;
    //门头长
    private String door_head_length;
    //门头宽
    private String door_head_width;
    //檐长
    private String eaves_length;
    //临街面数
    private String facade_number;
    //品牌形象申请类型，-1 表示未选择
    private int figure_apply_type = -1;
    //申请id
    private Integer id;
    //租赁期
    private String lease_term;
    //备注
    private String remark;
    private String shop_img1;
    private String shop_img2;
    private String shop_img3;
    private String shop_img4;
    //店铺性质，-1 表示未选择
    private int shop_nature = -1;
    //岗位数
    private String station_number;

    @Override
    public String toString() {
        // Builds the text by plain concatenation: String fields are wrapped in single quotes and
        // the int fields and id are not. So an unset remark prints as remark='null', an unset id
        // prints as id=null, and an untouched shop_nature prints as shop_nature=-1.
        return "SubmitFimentApplyRequestBean{" +
                "apply_shop_type=" + apply_shop_type +
                ", busi_area='" + busi_area + '\'' +
                ", door_head_length='" + door_head_length + '\'' +
                ", door_head_width='" + door_head_width + '\'' +
                ", eaves_length='" + eaves_length + '\'' +
                ", facade_number='" + facade_number + '\'' +
                ", figure_apply_type=" + figure_apply_type +
                ", id=" + id +
                ", lease_term='" + lease_term + '\'' +
                ", remark='" + remark + '\'' +
                ", shop_img1='" + shop_img1 + '\'' +
                ", shop_img2='" + shop_img2 + '\'' +
                ", shop_img3='" + shop_img3 + '\'' +
                ", shop_img4='" + shop_img4 + '\'' +
                ", shop_nature=" + shop_nature +
                ", station_number='" + station_number + '\'' +
                '}';
    }

    /**
     * Returns -1 until a type is set, because of the field initializer; the setter stores any int.
     */
    public int getApply_shop_type() {
        return apply_shop_type;
    }

    public void setApply_shop_type(int apply_shop_type) {
        this.apply_shop_type = apply_shop_type;
    }

    public String getBusi_area() {
        return busi_area;
    }

    public void setBusi_area(String busi_area) {
        this.busi_area = busi_area;
    }

    /**
     * Returns -1 until setFigure_apply_type runs, the same unset marker as apply_shop_type.
     */
    public int getFigure_apply_type() {
        return figure_apply_type;
    }

    public void setFigure_apply_type(int figure_apply_type) {
        this.figure_apply_type = figure_apply_type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLease_term() {
        return lease_term;
    }

    public void setLease_term(String lease_term) {
        this.lease_term = lease_term;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The four shop image fields are independent: none is required before another, and each stays
     * null until set.
     */
    public String getShop_img1() {
        return shop_img1;
    }

    public void setShop_img1(String shop_img1) {
        this.shop_img1 = shop_img1;
    }

    public String getShop_img2() {
        return shop_img2;
    }

    public void setShop_img2(String shop_img2) {
        this.shop_img2 = shop_img2;
    }

    public String getShop_img3() {
        return shop_img3;
    }

    public void setShop_img3(String shop_img3) {
        this.shop_img3 = shop_img3;
    }

    public String getShop_img4() {
        return shop_img4;
    }

    public void setShop_img4(String shop_img4) {
        this.shop_img4 = shop_img4;
    }

    /**
     * Returns -1 until set, matching the other two choice fields.
     */
    public int getShop_nature() {
        return shop_nature;
    }

    public void setShop_nature(int shop_nature) {
        this.shop_nature = shop_nature;
    }

    /**
     * Door head sizes are text, so a value like "3.5" is returned exactly as given, with no unit
     * or number conversion.
     */
    public String getDoor_head_length() {
        return door_head_length;
    }

    public void setDoor_head_length(String door_head_length) {
        this.door_head_length = door_head_length;
    }

    public String getDoor_head_width() {
        return door_head_width;
    }

    public void setDoor_head_width(String door_head_width) {
        this.door_head_width = door_head_width;
    }

    public String getEaves_length() {
        return eaves_length;
    }

    public void setEaves_length(String eaves_length) {
        this.eaves_length = eaves_length;
    }

    public String getFacade_number() {
        return facade_number;
    }

    public void setFacade_number(String facade_number) {
        this.facade_number = facade_number;
    }

    public String getStation_number() {
        return station_number;
    }

    public void setStation_number(String station_number) {
        this.station_number = station_number;
    }
}
