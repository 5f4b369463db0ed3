/*
 * Forms the request body for submitting a shop fund application. Unlike the result beans, it
 * extends nothing. It nests its own ImgsBean type, which is separate from ShopFundInfoResultBean's
 * ImgsBean of the same name.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 提交门店基金申请：图片（img_order 从 1 开始）、定位地址、申请 id。
 */
public class SubmitShopFundRequestBean {
    /**
     * The list is kept by reference, so edits the caller makes after setImgs still reach this
     * request.
     */
    private List<ImgsBean> imgs;
    private String shop_add;
    private int id;

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public String getShop_add() {
        return shop_add;
    }

    public void setShop_add(String shop_add) {
        this.shop_add = shop_add;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class ImgsBean {
        /**
         * Nothing here assigns or checks img_order, so the caller has to number the entries
         * itself.
         */
        private int img_order;
        private String img_url;
        private String img_name;

        public int getImg_order() {
            return img_order;
        }

        public void setImg_order(int img_order) {
            this.img_order = img_order;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getImg_name() {
            return img_name;
        }

        public void setImg_name(String img_name) {
            this.img_name = img_name;
        }

    }
}
