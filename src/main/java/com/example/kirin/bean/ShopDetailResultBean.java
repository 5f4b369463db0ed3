/*
 * Holds one decoded shop-detail response: an outer result with a single DataBean that describes
 * one shop. The DataBean stores ids, names, location ids and names, contact and keeper fields,
 * image references, status ints and several lists. Beside the shop's own values it carries lists
 * whose names end in _all (shop_rescue_all, shop_service_all, brand_all, shop_type_all).
 * dealer_cm_info_vo reuses an element type declared in DealerCmInfoResultBean. Setters store what
 * they are given, getters return the same references, and nothing validates or links one field to
 * another.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * Unlike RankingResultBean and ScannerSubmitResultBean, it has no count field, only data, which
 * stays null until set.
 */
public class ShopDetailResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer instance. Its implicit no-argument constructor
     * leaves ints and longs at 0, every list null, and every String null except the two that carry
     * initializers.
     */
    public static class DataBean {

        /**
         * shop_id is an int, while the three location ids below are long. A value above 2147483647
         * fits only the long fields.
         */
        private int shop_id;
        private String shop_name;
        private String shop_type_name;
        private String brand_code;
        private String brand_name;
        private String dealer_code;
        private String dealer_name;
        /**
         * Location ids and their names are stored side by side. Nothing checks that shop_city
         * names the place that shop_city_id identifies.
         */
        private long shop_province_id;
        private long shop_city_id;
        private long shop_county_id;
        private String shop_province;
        private String shop_city;
        private String shop_county;
        private String large_area_code;
        private String large_area;
        /**
         * dealer_cm_id is a String, while factory_cm_id further down is an int. Code comparing the
         * two must convert one of them.
         */
        private String dealer_cm_id;
        private String dealer_cm_name;
        private String dealer_cm_phone;
        /**
         * shop_type and shop_type_name are set independently. The bean never looks up the name for
         * a type in shop_type_all, so the two can disagree.
         */
        private int shop_type;
        private String legal_name;
        private String shop_keeper;
        private String shop_keeper_phone;
        private String keeper_img;
        /**
         * A separate field; setting keeper_img does not copy into it, nor the other way round.
         */
        private String keeper_img_bak;
        private String keeper_id_number;
        private String keeper_birthday;
        /**
         * Stored as one raw String; nothing here splits or parses it.
         */
        private String warp_weft;
        private String shop_add;
        private String shop_busi_time;
        /**
         * These two start non-null, unlike every other String field, so their getters return a
         * non-null value until a setter stores null. The setters accept null without any check.
         */
        private String shop_rescue_radius = "";
        private String shop_rescue_img = "";
        private String shop_img;
        private int factory_cm_id;
        private String factory_cm_name;
        private String factory_cm_phone;
        /**
         * shop_status, shop_is_rescue and is_member_alone are plain ints with no allowed values
         * defined here.
         */
        private int shop_status;
        private int member_id;
        private String rec_msg;
        private int shop_is_rescue;
        private int is_member_alone;
        private String licence_no;
        private String licence_img;
        /**
         * The _contents lists and the matching _all lists are independent. Nothing checks that
         * each entry of shop_rescue_contents also appears in shop_rescue_all.
         */
        private List<String> shop_rescue_contents;
        private List<String> shop_service_contents;
        private List<String> shop_rescue_all;
        private List<String> shop_service_all;
        /**
         * Each BrandAllBean element has its own brand_code and brand_name. The single brand_code
         * and brand_name above are not derived from this list.
         */
        private List<BrandAllBean> brand_all;
        private List<ShopTypeAllBean> shop_type_all;
        /**
         * The element type belongs to DealerCmInfoResultBean, so changes to that nested class
         * change what this list holds. It sits beside the single dealer_cm_id, dealer_cm_name and
         * dealer_cm_phone fields with no link between them.
         */
        private List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> dealer_cm_info_vo;

        public String getLicence_no() {
            return licence_no;
        }

        public void setLicence_no(String licence_no) {
            this.licence_no = licence_no;
        }

        public List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> getDealer_cm_info_vo() {
            return dealer_cm_info_vo;
        }

        public void setDealer_cm_info_vo(List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> dealer_cm_info_vo) {
            this.dealer_cm_info_vo = dealer_cm_info_vo;
        }

        public int getIs_member_alone() {
            return is_member_alone;
        }

        public void setIs_member_alone(int is_member_alone) {
            this.is_member_alone = is_member_alone;
        }

        public String getRec_msg() {
            return rec_msg;
        }

        public void setRec_msg(String rec_msg) {
            this.rec_msg = rec_msg;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to it changes this bean's data.
         */
        public List<String> getShop_rescue_all() {
            return shop_rescue_all;
        }

        public void setShop_rescue_all(List<String> shop_rescue_all) {
            this.shop_rescue_all = shop_rescue_all;
        }

        public List<String> getShop_service_all() {
            return shop_service_all;
        }

        public void setShop_service_all(List<String> shop_service_all) {
            this.shop_service_all = shop_service_all;
        }

        public List<BrandAllBean> getBrand_all() {
            return brand_all;
        }

        public void setBrand_all(List<BrandAllBean> brand_all) {
            this.brand_all = brand_all;
        }

        public String getShop_type_name() {
            return shop_type_name;
        }

        public void setShop_type_name(String shop_type_name) {
            this.shop_type_name = shop_type_name;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getBrand_code() {
            return brand_code;
        }

        public void setBrand_code(String brand_code) {
            this.brand_code = brand_code;
        }

        public int getShop_task_m() {
            return shop_task_m;
        }

        public void setShop_task_m(int shop_task_m) {
            this.shop_task_m = shop_task_m;
        }

        /**
         * Its position among the accessors has no effect, since no initializer depends on order.
         * It is not read from the shop_task_m of any ShopTypeAllBean in shop_type_all.
         */
        private int shop_task_m;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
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

        public long getShop_province_id() {
            return shop_province_id;
        }

        public void setShop_province_id(long shop_province_id) {
            this.shop_province_id = shop_province_id;
        }

        public long getShop_city_id() {
            return shop_city_id;
        }

        public void setShop_city_id(long shop_city_id) {
            this.shop_city_id = shop_city_id;
        }

        public long getShop_county_id() {
            return shop_county_id;
        }

        public void setShop_county_id(long shop_county_id) {
            this.shop_county_id = shop_county_id;
        }

        public String getShop_province() {
            return shop_province;
        }

        public void setShop_province(String shop_province) {
            this.shop_province = shop_province;
        }

        public String getShop_city() {
            return shop_city;
        }

        public void setShop_city(String shop_city) {
            this.shop_city = shop_city;
        }

        public String getShop_county() {
            return shop_county;
        }

        public void setShop_county(String shop_county) {
            this.shop_county = shop_county;
        }

        public String getLarge_area_code() {
            return large_area_code;
        }

        public void setLarge_area_code(String large_area_code) {
            this.large_area_code = large_area_code;
        }

        public String getLarge_area() {
            return large_area;
        }

        public void setLarge_area(String large_area) {
            this.large_area = large_area;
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

        public int getShop_type() {
            return shop_type;
        }

        public void setShop_type(int shop_type) {
            this.shop_type = shop_type;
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

        public String getKeeper_id_number() {
            return keeper_id_number;
        }

        public void setKeeper_id_number(String keeper_id_number) {
            this.keeper_id_number = keeper_id_number;
        }

        public String getKeeper_birthday() {
            return keeper_birthday;
        }

        public void setKeeper_birthday(String keeper_birthday) {
            this.keeper_birthday = keeper_birthday;
        }

        public String getWarp_weft() {
            return warp_weft;
        }

        public void setWarp_weft(String warp_weft) {
            this.warp_weft = warp_weft;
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

        public int getShop_is_rescue() {
            return shop_is_rescue;
        }

        public void setShop_is_rescue(int shop_is_rescue) {
            this.shop_is_rescue = shop_is_rescue;
        }

        public String getShop_rescue_radius() {
            return shop_rescue_radius;
        }

        public void setShop_rescue_radius(String shop_rescue_radius) {
            this.shop_rescue_radius = shop_rescue_radius;
        }

        public String getShop_rescue_img() {
            return shop_rescue_img;
        }

        public void setShop_rescue_img(String shop_rescue_img) {
            this.shop_rescue_img = shop_rescue_img;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public int getFactory_cm_id() {
            return factory_cm_id;
        }

        public void setFactory_cm_id(int factory_cm_id) {
            this.factory_cm_id = factory_cm_id;
        }

        public String getFactory_cm_name() {
            return factory_cm_name;
        }

        public void setFactory_cm_name(String factory_cm_name) {
            this.factory_cm_name = factory_cm_name;
        }

        public String getFactory_cm_phone() {
            return factory_cm_phone;
        }

        public void setFactory_cm_phone(String factory_cm_phone) {
            this.factory_cm_phone = factory_cm_phone;
        }

        public int getShop_status() {
            return shop_status;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        /**
         * The setter does not copy the list either, so two beans set with the same list share it
         * and see each other's changes.
         */
        public List<String> getShop_rescue_contents() {
            return shop_rescue_contents;
        }

        public void setShop_rescue_contents(List<String> shop_rescue_contents) {
            this.shop_rescue_contents = shop_rescue_contents;
        }

        public List<String> getShop_service_contents() {
            return shop_service_contents;
        }

        public void setShop_service_contents(List<String> shop_service_contents) {
            this.shop_service_contents = shop_service_contents;
        }

        public List<ShopTypeAllBean> getShop_type_all() {
            return shop_type_all;
        }

        public void setShop_type_all(List<ShopTypeAllBean> shop_type_all) {
            this.shop_type_all = shop_type_all;
        }

        /**
         * Element of shop_type_all. Each entry pairs a shop_type int with its own shop_type_name
         * and shop_task_m, the same three names DataBean also holds as single fields.
         */
        public static class ShopTypeAllBean {

            private int shop_type;
            private String shop_type_name;
            private int shop_task_m;

            public int getShop_type() {
                return shop_type;
            }

            public void setShop_type(int shop_type) {
                this.shop_type = shop_type;
            }

            public String getShop_type_name() {
                return shop_type_name;
            }

            public void setShop_type_name(String shop_type_name) {
                this.shop_type_name = shop_type_name;
            }

            public int getShop_task_m() {
                return shop_task_m;
            }

            public void setShop_task_m(int shop_task_m) {
                this.shop_task_m = shop_task_m;
            }
        }

        /**
         * Element of brand_all: a pair of strings with no equals or hashCode. Two entries with
         * equal codes are therefore still different objects to a List or Set.
         */
        public static class BrandAllBean {

            private String brand_code;
            private String brand_name;

            public String getBrand_code() {
                return brand_code;
            }

            public void setBrand_code(String brand_code) {
                this.brand_code = brand_code;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }
        }
    }
}
