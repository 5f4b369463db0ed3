/*
 * Models one response whose data object gathers header fields (shop_name, total_count,
 * total_price, goods_name, num, total_cpa_add_amount) next to two lists: rows in list and order
 * rows nested under eleven_order_volist. Only the keys a response carries are filled, and the rest
 * keep Java defaults (null, 0, 0.0). ListBean uses Gson's SerializedName to bind JSON keys to
 * X-suffixed fields. The other beans rely on Gson's default naming, which maps each key to the
 * field of the same name.
 */
package com.example.kirin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 店铺盲盒列表 / 单个盲盒的奖励订单
 */
public class ElevenGoodsResultBean extends BaseResultBean {
    /**
     * Null until a response or setData supplies it, so every read chain starts with a null check
     * here.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return this.data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String shop_name;
        /**
         * Primitive ints and doubles default to 0 and 0.0, so an omitted key reads as zero and
         * cannot be told apart from a real zero.
         */
        private int total_count;
        private double total_price;
        private String goods_name;
        private int num;
        /**
         * Amounts are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, and values need formatting before display.
         */
        private double total_cpa_add_amount;
        /**
         * Null when the key is absent, which is a different state from an empty list.
         */
        private List<ListBean> list;
        /**
         * Despite its name this is an object, not a list: the order rows sit one level deeper,
         * under getEleven_order_volist().getData().
         */
        private ElevenOrderVolistBean eleven_order_volist;

        public String getShop_name() {
            return this.shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getTotal_count() {
            return this.total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public double getTotal_price() {
            return this.total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getNum() {
            return this.num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getTotal_cpa_add_amount() {
            return this.total_cpa_add_amount;
        }

        public void setTotal_cpa_add_amount(double total_cpa_add_amount) {
            this.total_cpa_add_amount = total_cpa_add_amount;
        }

        public List<ListBean> getList() {
            return this.list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ElevenOrderVolistBean getEleven_order_volist() {
            return this.eleven_order_volist;
        }

        public void setEleven_order_volist(ElevenOrderVolistBean eleven_order_volist) {
            this.eleven_order_volist = eleven_order_volist;
        }

        public static class ListBean {
            /**
             * Gson reads the spu_sn key into spu_snX, and the accessors keep the X suffix;
             * renaming the field is harmless, but changing the annotation value changes which key
             * is read.
             */
            @SerializedName("spu_sn")
            private String spu_snX;
            private String goods_name;
            private int order_num;
            /**
             * These keys share names with DataBeanX fields, and the annotations let the fields
             * here carry an X suffix while still binding to the plain keys num and
             * total_cpa_add_amount.
             */
            @SerializedName("num")
            private int numX;
            @SerializedName("total_cpa_add_amount")
            private double total_cpa_add_amountX;

            public String getSpu_snX() {
                return this.spu_snX;
            }

            public void setSpu_snX(String spu_snX) {
                this.spu_snX = spu_snX;
            }

            public String getGoods_name() {
                return this.goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getOrder_num() {
                return this.order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public int getNumX() {
                return this.numX;
            }

            public void setNumX(int numX) {
                this.numX = numX;
            }

            public double getTotal_cpa_add_amountX() {
                return this.total_cpa_add_amountX;
            }

            public void setTotal_cpa_add_amountX(double total_cpa_add_amountX) {
                this.total_cpa_add_amountX = total_cpa_add_amountX;
            }
        }

        public static class ElevenOrderVolistBean {
            /**
             * Wrapped list of order rows; getEleven_order_volist().getData() yields them, and each
             * step in that chain may be null.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return this.data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Unlike ListBean, this bean uses plain field names, so num and total_cpa_add_amount
             * bind directly to keys of the same name.
             */
            public static class DataBean {
                private String order_sn;
                private int order_num;
                private int num;
                private double total_cpa_add_amount;

                public String getOrder_sn() {
                    return this.order_sn;
                }

                public void setOrder_sn(String order_sn) {
                    this.order_sn = order_sn;
                }

                public int getOrder_num() {
                    return this.order_num;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public int getNum() {
                    return this.num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public double getTotal_cpa_add_amount() {
                    return this.total_cpa_add_amount;
                }

                public void setTotal_cpa_add_amount(double total_cpa_add_amount) {
                    this.total_cpa_add_amount = total_cpa_add_amount;
                }
            }
        }
    }
}
