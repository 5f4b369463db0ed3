/*
 * Holds sale attributes for a goods search. data carries a list of price strings and a list of
 * specs, and each spec names itself and lists its values with int ids. The types only store and
 * return what was set, with no link between the two lists.
 */
package com.example.kirin.bean;

import java.util.List;

public class SearchSkuSaleAttrResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * goodsPrice holds prices as Strings, so ordering or comparing them needs parsing first;
         * as text, "10" sorts before "9".
         */
        private List<String> goodsPrice;
        private List<GoodsSpecBean> goodsSpec;

        public List<String> getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(List<String> goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public List<GoodsSpecBean> getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(List<GoodsSpecBean> goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public static class GoodsSpecBean {
            private String spec_name;
            /**
             * A spec's values sit in their own list; spec_value_id is an int defaulting to 0 and
             * spec_value a String defaulting to null.
             */
            private List<GoodsAllAttrValueListBean> goods_all_attr_value_list;

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public List<GoodsAllAttrValueListBean> getGoods_all_attr_value_list() {
                return goods_all_attr_value_list;
            }

            public void setGoods_all_attr_value_list(List<GoodsAllAttrValueListBean> goods_all_attr_value_list) {
                this.goods_all_attr_value_list = goods_all_attr_value_list;
            }

            public static class GoodsAllAttrValueListBean {
                private int spec_value_id;
                private String spec_value;

                public int getSpec_value_id() {
                    return spec_value_id;
                }

                public void setSpec_value_id(int spec_value_id) {
                    this.spec_value_id = spec_value_id;
                }

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

            }

        }

    }
}
