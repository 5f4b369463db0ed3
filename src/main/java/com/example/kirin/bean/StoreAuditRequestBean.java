/*
 * Carries the fields of a store audit request as a plain mutable bean with no logic of its own:
 * text values are held as String, the three region ids as Long and the two coded values as
 * Integer. Callers fill it through the setters and read it back through the getters. Nothing here
 * validates, trims or parses any value. The boxed fields have primitive accessors, so a caller
 * must set each of them before reading it back.
 */
package com.example.kirin.bean;

/**
 * Every String field starts as null and stays so until its setter runs. Dates, phone numbers,
 * image references and the rescue radius are all kept as unparsed text, so any format check
 * belongs to the caller.
 */
public class StoreAuditRequestBean {
    private String licence_no;
    private String licence_scope;
    private String warp_weft;
    private String brand_code;
    private String dealer_cm_id;
    private String dealer_cm_name;
    private String dealer_cm_phone;
    private String dealer_code;
    private String dealer_name;
    private String keeper_birthday;
    private String keeper_id_number;
    private String keeper_img;
    private String keeper_img_bak;
    private String legal_name;
    private String licence_img;
    private String shop_add;
    private String shop_busi_time;
    private String shop_city;
    /**
     * The region ids are boxed, so an id that was never set stays null and Gson leaves it out of
     * the request. The same applies to shop_county_id and shop_province_id.
     */
    private Long shop_city_id;
    private String shop_county;
    private Long shop_county_id;
    private String shop_img;
    /**
     * Boxed like the region ids: null when never set, so a change request that leaves rescue
     * unchanged does not send 0.
     */
    private Integer shop_is_rescue;
    private String shop_keeper;
    private String shop_keeper_phone;
    private String shop_name;
    private String shop_province;
    private Long shop_province_id;
    private String shop_rescue_content;
    private String shop_rescue_img;
    private String shop_rescue_radius;
    private String shop_service_content;
    /**
     * This follows the same rule as shop_is_rescue: it stays null if it was never set.
     */
    private Integer shop_type;

    public String getLicence_no() {
        return licence_no;
    }

    public void setLicence_no(String licence_no) {
        this.licence_no = licence_no;
    }

    public String getLicence_scope() {
        return licence_scope;
    }

    public void setLicence_scope(String licence_scope) {
        this.licence_scope = licence_scope;
    }

    public String getWarp_weft() {
        return warp_weft;
    }

    public void setWarp_weft(String warp_weft) {
        this.warp_weft = warp_weft;
    }

    public String getBrand_code() {
        return brand_code;
    }

    public void setBrand_code(String brand_code) {
        this.brand_code = brand_code;
    }

    public String getDealer_cm_id() {
        return dealer_cm_id;
    }

    public void setDealer_cm_id(String dealer_cm_id) {
        this.dealer_cm_id = dealer_cm_id;
    }

    public String getDealer_cm_name() {
        return dealer_cm_name;
    }

    public void setDealer_cm_name(String dealer_cm_name) {
        this.dealer_cm_name = dealer_cm_name;
    }

    public String getDealer_cm_phone() {
        return dealer_cm_phone;
    }

    public void setDealer_cm_phone(String dealer_cm_phone) {
        this.dealer_cm_phone = dealer_cm_phone;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getKeeper_birthday() {
        return keeper_birthday;
    }

    public void setKeeper_birthday(String keeper_birthday) {
        this.keeper_birthday = keeper_birthday;
    }

    public String getKeeper_id_number() {
        return keeper_id_number;
    }

    public void setKeeper_id_number(String keeper_id_number) {
        this.keeper_id_number = keeper_id_number;
    }

    public String getKeeper_img() {
        return keeper_img;
    }

    public void setKeeper_img(String keeper_img) {
        this.keeper_img = keeper_img;
    }

    public String getKeeper_img_bak() {
        return keeper_img_bak;
    }

    public void setKeeper_img_bak(String keeper_img_bak) {
        this.keeper_img_bak = keeper_img_bak;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getLicence_img() {
        return licence_img;
    }

    public void setLicence_img(String licence_img) {
        this.licence_img = licence_img;
    }

    public String getShop_add() {
        return shop_add;
    }

    public void setShop_add(String shop_add) {
        this.shop_add = shop_add;
    }

    public String getShop_busi_time() {
        return shop_busi_time;
    }

    public void setShop_busi_time(String shop_busi_time) {
        this.shop_busi_time = shop_busi_time;
    }

    public String getShop_city() {
        return shop_city;
    }

    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    /**
     * Auto-unboxes the Long field, so calling this before setShop_city_id throws
     * NullPointerException instead of returning 0.
     */
    public long getShop_city_id() {
        return shop_city_id;
    }

    /**
     * Takes a primitive, which is boxed on store; once set, the field can no longer be returned to
     * null through this bean.
     */
    public void setShop_city_id(long shop_city_id) {
        this.shop_city_id = shop_city_id;
    }

    public String getShop_county() {
        return shop_county;
    }

    public void setShop_county(String shop_county) {
        this.shop_county = shop_county;
    }

    /**
     * Has the same precondition as getShop_city_id: the county id must have been set first, or the
     * unboxing throws NullPointerException.
     */
    public long getShop_county_id() {
        return shop_county_id;
    }

    /**
     * Boxes the value; for example, setShop_county_id(0) stores Long 0, which is distinct from the
     * unset null state.
     */
    public void setShop_county_id(long shop_county_id) {
        this.shop_county_id = shop_county_id;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    /**
     * Unboxes the Integer, so it throws NullPointerException while shop_is_rescue is still unset.
     * It has no way to report the unset state to the caller.
     */
    public int getShop_is_rescue() {
        return shop_is_rescue;
    }

    /**
     * Any int is accepted; no range or code check is made here.
     */
    public void setShop_is_rescue(int shop_is_rescue) {
        this.shop_is_rescue = shop_is_rescue;
    }

    public String getShop_keeper() {
        return shop_keeper;
    }

    public void setShop_keeper(String shop_keeper) {
        this.shop_keeper = shop_keeper;
    }

    public String getShop_keeper_phone() {
        return shop_keeper_phone;
    }

    public void setShop_keeper_phone(String shop_keeper_phone) {
        this.shop_keeper_phone = shop_keeper_phone;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_province() {
        return shop_province;
    }

    public void setShop_province(String shop_province) {
        this.shop_province = shop_province;
    }

    /**
     * Unboxes like the other region-id getters and so requires setShop_province_id to have been
     * called.
     */
    public long getShop_province_id() {
        return shop_province_id;
    }

    /**
     * Boxes the value into the Long field. The three region ids are set independently, so nothing
     * ties a province id to its city or county id.
     */
    public void setShop_province_id(long shop_province_id) {
        this.shop_province_id = shop_province_id;
    }

    public String getShop_rescue_content() {
        return shop_rescue_content;
    }

    public void setShop_rescue_content(String shop_rescue_content) {
        this.shop_rescue_content = shop_rescue_content;
    }

    public String getShop_rescue_img() {
        return shop_rescue_img;
    }

    public void setShop_rescue_img(String shop_rescue_img) {
        this.shop_rescue_img = shop_rescue_img;
    }

    public String getShop_rescue_radius() {
        return shop_rescue_radius;
    }

    public void setShop_rescue_radius(String shop_rescue_radius) {
        this.shop_rescue_radius = shop_rescue_radius;
    }

    public String getShop_service_content() {
        return shop_service_content;
    }

    public void setShop_service_content(String shop_service_content) {
        this.shop_service_content = shop_service_content;
    }

    /**
     * Throws NullPointerException through unboxing until setShop_type has run, because the field
     * has no default.
     */
    public int getShop_type() {
        return shop_type;
    }

    /**
     * Stores any int as the type code without checking it against a list of allowed values.
     */
    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }
}
