/*
 * A cart snapshot in one data object: a list of per-seller groups, a total price, the member's
 * coupon list and a list of integral balances. Each seller group carries its id, name, logo
 * string, a price object and a sku_list. Reading a seller's point figure means going through data,
 * cart_list, price and then exchange_point, and each step is null until set.
 */
package com.example.kirin.bean;

import java.util.List;

public class CartAllSkuResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One entry per seller, not per item; the items sit inside each entry's sku_list.
         */
        private List<CartListBean> cart_list;
        /**
         * An object wrapping a single double rather than a bare number, so the figure is read as
         * data.getTotal_price().getTotal_price().
         */
        private TotalPriceBean total_price;
        /**
         * These coupon entries have the same mc_id, title, coupon_price, end_time, coupon_sn and
         * coupon_type fields as CouponInfoResultBean.DataBean. They are a separate class, though,
         * so one cannot be passed where the other is expected.
         */
        private List<MemberCouponListBean> member_coupon_list;
        /**
         * Each entry pairs an int integral_type with a double balance.
         */
        private List<MemberIntegralVolistBean> member_integral_volist;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public TotalPriceBean getTotal_price() {
            return total_price;
        }

        public void setTotal_price(TotalPriceBean total_price) {
            this.total_price = total_price;
        }

        public List<MemberCouponListBean> getMember_coupon_list() {
            return member_coupon_list;
        }

        public void setMember_coupon_list(List<MemberCouponListBean> member_coupon_list) {
            this.member_coupon_list = member_coupon_list;
        }

        public List<MemberIntegralVolistBean> getMember_integral_volist() {
            return member_integral_volist;
        }

        public void setMember_integral_volist(List<MemberIntegralVolistBean> member_integral_volist) {
            this.member_integral_volist = member_integral_volist;
        }

        public static class CartListBean {
            private int seller_id;
            private String seller_name;
            private String shop_logo;
            /**
             * A per-seller price object that holds only exchange_point.
             */
            private PriceBean price;
            private List<SkuListBean> sku_list;

            public int getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(int seller_id) {
                this.seller_id = seller_id;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public PriceBean getPrice() {
                return price;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            public List<SkuListBean> getSku_list() {
                return sku_list;
            }

            public void setSku_list(List<SkuListBean> sku_list) {
                this.sku_list = sku_list;
            }

            public static class PriceBean {
                /**
                 * An int, unlike the double totals and coupon prices, so it holds whole points
                 * only.
                 */
                private int exchange_point;

                public int getExchange_point() {
                    return exchange_point;
                }

                public void setExchange_point(int exchange_point) {
                    this.exchange_point = exchange_point;
                }
            }
        }

        public static class TotalPriceBean {
            /**
             * A double, so sums and comparisons made with it are open to binary rounding.
             */
            private double total_price;

            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }
        }

        public static class MemberCouponListBean {
            /**
             * mc_id reads 0 until set, so 0 cannot tell a real id from a missing one.
             */
            private int mc_id;
            private String title;
            /**
             * A double, like total_price; end_time stays a string and is not parsed here.
             */
            private double coupon_price;
            private String end_time;
            private String coupon_sn;
            private int coupon_type;

            public int getMc_id() {
                return mc_id;
            }

            public void setMc_id(int mc_id) {
                this.mc_id = mc_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(double coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCoupon_sn() {
                return coupon_sn;
            }

            public void setCoupon_sn(String coupon_sn) {
                this.coupon_sn = coupon_sn;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }
        }

        public static class MemberIntegralVolistBean {
            private int integral_type;
            /**
             * A double, so a balance can be fractional, unlike exchange_point.
             */
            private double balance;

            public int getIntegral_type() {
                return integral_type;
            }

            public void setIntegral_type(int integral_type) {
                this.integral_type = integral_type;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }
        }
    }
}
