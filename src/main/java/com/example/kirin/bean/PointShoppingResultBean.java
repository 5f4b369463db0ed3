/*
 * Carries one response whose data groups four independent lists: goods rows with seller fields,
 * goods rows without them, shops and categories. The lists share no references or counts, each is
 * set and read on its own, and any of them may be null while the others are filled. The element
 * types are plain holders whose int ids default to 0 and whose String fields default to null when
 * never set.
 */
package com.example.kirin.bean;

import java.util.List;

public class PointShoppingResultBean extends BaseResultBean {
    /**
     * Null unless assigned; the four lists are reachable only through it, so a null here means
     * none of them is available.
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
         * The two goods lists use different element types, so a row cannot move from one list to
         * the other without copying its four shared fields into a new object.
         */
        private List<GoodsListBean> goods_list;
        private List<SelfGoodsListBean> self_goods_list;
        private List<ShopListBean> shop_list;
        private List<CategoryListBean> category_list;

        /**
         * Returns the stored list itself, so edits through it alter this bean; a later
         * setGoods_list swaps the reference without affecting lists already handed out.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public List<SelfGoodsListBean> getSelf_goods_list() {
            return self_goods_list;
        }

        public void setSelf_goods_list(List<SelfGoodsListBean> self_goods_list) {
            this.self_goods_list = self_goods_list;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public void setShop_list(List<ShopListBean> shop_list) {
            this.shop_list = shop_list;
        }

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public void setCategory_list(List<CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        /**
         * Has the same four goods fields as SelfGoodsListBean plus seller_id and seller_name. The
         * two classes are unrelated types, so code handling both cannot share one method signature
         * without converting.
         */
        public static class GoodsListBean {
            private int goods_id;
            private String goods_name;
            private String thumbnail;
            /**
             * exchange_point is an int: only whole numbers fit, and an unset value reads as 0.
             */
            private int exchange_point;
            private int seller_id;
            private String seller_name;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public int getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(int exchange_point) {
                this.exchange_point = exchange_point;
            }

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
        }

        /**
         * Holds only goods_id, goods_name, thumbnail and exchange_point; with no seller fields,
         * these rows carry nothing to group by seller.
         */
        public static class SelfGoodsListBean {
            private int goods_id;
            private String goods_name;
            private String thumbnail;
            private int exchange_point;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public int getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(int exchange_point) {
                this.exchange_point = exchange_point;
            }
        }

        /**
         * shop_id defaults to 0 when unset, while shop_name and shop_logo stay null, so display
         * code must handle missing text.
         */
        public static class ShopListBean {
            private int shop_id;
            private String shop_name;
            private String shop_logo;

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

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }
        }

        /**
         * category_id is an int, so an absent id and an id of 0 read the same; name and image are
         * null when missing.
         */
        public static class CategoryListBean {
            private int category_id;
            private String name;
            private String image;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
