/*
 * Order detail response: BaseResultBean plus one DataBean. It holds order and trade numbers, type
 * and status, price figures, payment, cancel, completion and creation texts, seller and shipping
 * details, a DiscountInfoVoBean and a List of OrderSkuListBean lines. Every value is stored as
 * given and the bean computes nothing, so relations such as need_pay_money against goods_price and
 * the discounts are not checked here.
 */
package com.example.kirin.bean;

import java.util.List;

public class OrdersDetailResultBean extends BaseResultBean {
    /**
     * Null when the response lacks a payload, and every detail read goes through getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * sn and trade_sn are two separate identifiers; neither is derived from the other.
         */
        private String sn;
        private String trade_sn;
        private String order_type;
        /**
         * The int status and its text are set separately and can disagree; the bean does not keep
         * them in sync.
         */
        private int order_status_main;
        private String order_status_text;
        /**
         * A primitive long, so an absent key leaves 0 rather than null, unlike the Long in
         * OrderResultBean; 0 cannot be told apart from a real zero.
         */
        private long cancel_left_time;
        /**
         * Money values are doubles that default to 0.0. The bean does not compute need_pay_money
         * from goods_price and discount_price, so each holds exactly what was set.
         */
        private double goods_price;
        private double discount_price;
        private double need_pay_money;
        /**
         * Separate from discount_info_vo.rebate_amount, and setting one never changes the other,
         * so code that shows a rebate must choose which field it reads.
         */
        private double rebate_amount;
        private String payment_name;
        /**
         * The *_text fields and complete_time are display strings, not parsed dates, so ordering
         * them requires parsing by the caller.
         */
        private String payment_time_text;
        private String cancel_date_time_text;
        private String complete_time;
        private String create_time_text;
        /**
         * 0 when absent; this class gives its values no meaning.
         */
        private int shop_status;
        private String seller_name;
        /**
         * logi_id, ship_no and ship_name are independent values, and a logi_id of 0 may come from
         * an absent key.
         */
        private int logi_id;
        private String ship_no;
        private String ship_name;
        private String ship_mobile;
        /**
         * The address arrives as province, city, county, town and street strings with no combined
         * field, so the caller must join these five parts to get a full address.
         */
        private String ship_province;
        private String ship_city;
        private String ship_county;
        private String ship_town;
        private String ship_addr;
        /**
         * Kept as text and never parsed.
         */
        private String mch_no;
        /**
         * Dealer name and code are stored apart and not checked against each other.
         */
        private String ship_dealer_name;
        private String ship_dealer_code;
        /**
         * Null when absent, so getDiscount_info_vo().getCoupons_price() needs a null check first.
         */
        private DiscountInfoVoBean discount_info_vo;
        /**
         * The getter returns this stored list, not a copy, so changes made through it show in the
         * bean.
         */
        private List<OrderSkuListBean> order_sku_list;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTrade_sn() {
            return trade_sn;
        }

        public void setTrade_sn(String trade_sn) {
            this.trade_sn = trade_sn;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public int getOrder_status_main() {
            return order_status_main;
        }

        public void setOrder_status_main(int order_status_main) {
            this.order_status_main = order_status_main;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        /**
         * Returns 0 when no value was set, never null.
         */
        public long getCancel_left_time() {
            return cancel_left_time;
        }

        public void setCancel_left_time(long cancel_left_time) {
            this.cancel_left_time = cancel_left_time;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }

        public double getNeed_pay_money() {
            return need_pay_money;
        }

        public void setNeed_pay_money(double need_pay_money) {
            this.need_pay_money = need_pay_money;
        }

        public double getRebate_amount() {
            return rebate_amount;
        }

        public void setRebate_amount(double rebate_amount) {
            this.rebate_amount = rebate_amount;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public String getPayment_time_text() {
            return payment_time_text;
        }

        public void setPayment_time_text(String payment_time_text) {
            this.payment_time_text = payment_time_text;
        }

        public String getCancel_date_time_text() {
            return cancel_date_time_text;
        }

        public void setCancel_date_time_text(String cancel_date_time_text) {
            this.cancel_date_time_text = cancel_date_time_text;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public void setCreate_time_text(String create_time_text) {
            this.create_time_text = create_time_text;
        }

        public int getShop_status() {
            return shop_status;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public int getLogi_id() {
            return logi_id;
        }

        public void setLogi_id(int logi_id) {
            this.logi_id = logi_id;
        }

        public String getShip_no() {
            return ship_no;
        }

        public void setShip_no(String ship_no) {
            this.ship_no = ship_no;
        }

        public String getShip_name() {
            return ship_name;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public String getShip_mobile() {
            return ship_mobile;
        }

        public void setShip_mobile(String ship_mobile) {
            this.ship_mobile = ship_mobile;
        }

        public String getShip_province() {
            return ship_province;
        }

        public void setShip_province(String ship_province) {
            this.ship_province = ship_province;
        }

        public String getShip_city() {
            return ship_city;
        }

        public void setShip_city(String ship_city) {
            this.ship_city = ship_city;
        }

        public String getShip_county() {
            return ship_county;
        }

        public void setShip_county(String ship_county) {
            this.ship_county = ship_county;
        }

        public String getShip_town() {
            return ship_town;
        }

        public void setShip_town(String ship_town) {
            this.ship_town = ship_town;
        }

        public String getShip_addr() {
            return ship_addr;
        }

        public void setShip_addr(String ship_addr) {
            this.ship_addr = ship_addr;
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

        /**
         * Returns the stored object itself, so setting its fields changes this order detail.
         */
        public DiscountInfoVoBean getDiscount_info_vo() {
            return discount_info_vo;
        }

        public void setDiscount_info_vo(DiscountInfoVoBean discount_info_vo) {
            this.discount_info_vo = discount_info_vo;
        }

        public List<OrderSkuListBean> getOrder_sku_list() {
            return order_sku_list;
        }

        /**
         * Stores the given list without copying, so a later change to the caller's list shows
         * here.
         */
        public void setOrder_sku_list(List<OrderSkuListBean> order_sku_list) {
            this.order_sku_list = order_sku_list;
        }

        /**
         * Three discount figures as doubles that default to 0.0; the bean neither sums them nor
         * ties them to discount_price on the parent.
         */
        public static class DiscountInfoVoBean {
            private double coupons_price;
            private double cash_coupons_price;
            private double rebate_amount;

            public double getCoupons_price() {
                return coupons_price;
            }

            public void setCoupons_price(double coupons_price) {
                this.coupons_price = coupons_price;
            }

            public double getCash_coupons_price() {
                return cash_coupons_price;
            }

            public void setCash_coupons_price(double cash_coupons_price) {
                this.cash_coupons_price = cash_coupons_price;
            }

            /**
             * Distinct from the parent DataBean's getRebate_amount, and the two can return
             * different values.
             */
            public double getRebate_amount() {
                return rebate_amount;
            }

            public void setRebate_amount(double rebate_amount) {
                this.rebate_amount = rebate_amount;
            }
        }

        /**
         * One order line: goods id, name, image string, quantity and purchase_price. No line total
         * is stored, so num 3 at purchase_price 2.5 gives 7.5 only if the caller multiplies them.
         */
        public static class OrderSkuListBean {
            /**
             * 0 when the key is absent, which cannot be told apart from a real id of 0.
             */
            private int goods_id;
            private String name;
            private String goods_image;
            /**
             * An int quantity that is 0 when absent; nothing checks that it is positive.
             */
            private int num;
            private double purchase_price;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(double purchase_price) {
                this.purchase_price = purchase_price;
            }
        }
    }
}
