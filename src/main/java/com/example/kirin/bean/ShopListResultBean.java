/*
 * Holds a shop list nested two levels deep. data is a DataBean whose own data field is the List of
 * ListBean rows, each with an id, name, logo and address. Accessors pass references straight
 * through, so code reading rows calls getData().getData() and must allow for null at either step.
 */
package com.example.kirin.bean;

import java.util.List;

public class ShopListResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list is stored by reference, not copied, so a caller that keeps and edits the list
         * it passed in changes what this bean returns.
         */
        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        public void setData(List<ListBean> data) {
            this.data = data;
        }

        public static class ListBean {
            private int shop_id;
            private String shop_name;
            private String shop_logo;
            private String shop_add;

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

            public String getShop_add() {
                return shop_add;
            }

            public void setShop_add(String shop_add) {
                this.shop_add = shop_add;
            }
        }
    }
}
