/*
 * Result holder for a budget record: BaseResultBean plus a count and one DataBean with names, a
 * contact number, a confirm link and two image lists. Both lists hold image records with the same
 * seven fields, declared as two separate nested classes. Every accessor stores or returns values
 * as given, with no checks or copying.
 */
package com.example.kirin.bean;

import java.util.List;

public class FitmentBudgetResultBean extends BaseResultBean {
    /**
     * Stored on its own; nothing here sets it from the list sizes.
     */
    private int count;
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {
        private String adver_name;
        /**
         * Null until set; the getter returns this same list, so changes through it show in the
         * bean.
         */
        private List<EffectImagesBean> effect_images;
        private String link_mobile;
        private String result_confirm_name;
        private String result_confirm_url;
        /**
         * Holds SizeImagesBean items, so it cannot take EffectImagesBean items even though their
         * fields match.
         */
        private List<SizeImagesBean> size_images;

        public String getResult_confirm_name() {
            return this.result_confirm_name;
        }

        public void setResult_confirm_name(String result_confirm_name) {
            this.result_confirm_name = result_confirm_name;
        }

        public String getResult_confirm_url() {
            return this.result_confirm_url;
        }

        public void setResult_confirm_url(String result_confirm_url) {
            this.result_confirm_url = result_confirm_url;
        }

        public String getAdver_name() {
            return this.adver_name;
        }

        public void setAdver_name(String adver_name) {
            this.adver_name = adver_name;
        }

        public String getLink_mobile() {
            return this.link_mobile;
        }

        public void setLink_mobile(String link_mobile) {
            this.link_mobile = link_mobile;
        }

        /**
         * May return null, so check before iterating.
         */
        public List<EffectImagesBean> getEffect_images() {
            return this.effect_images;
        }

        public void setEffect_images(List<EffectImagesBean> effect_images) {
            this.effect_images = effect_images;
        }

        public List<SizeImagesBean> getSize_images() {
            return this.size_images;
        }

        public void setSize_images(List<SizeImagesBean> size_images) {
            this.size_images = size_images;
        }

        /**
         * Same fields as EffectImagesBean but a distinct type, so a List of one cannot be assigned
         * to a List of the other, and a field added to one must be added to the other by hand to
         * keep them alike.
         */
        public static class SizeImagesBean {
            private String figure_id;
            /**
             * id and figure_id are Strings while type and img_order are ints; compare the ids with
             * equals.
             */
            private String id;
            private String img_name;
            /**
             * Only a stored number: nothing here sorts a list by it, so items with orders 3, 1, 2
             * stay in that sequence until a caller sorts them.
             */
            private int img_order;
            private String img_url;
            /**
             * Typed Object, so its runtime type is whatever was set; check with instanceof before
             * casting.
             */
            private Object special_remark;
            private int type;

            public String getId() {
                return this.id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFigure_id() {
                return this.figure_id;
            }

            public void setFigure_id(String figure_id) {
                this.figure_id = figure_id;
            }

            public int getType() {
                return this.type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getImg_order() {
                return this.img_order;
            }

            public void setImg_order(int img_order) {
                this.img_order = img_order;
            }

            public String getImg_url() {
                return this.img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getImg_name() {
                return this.img_name;
            }

            public void setImg_name(String img_name) {
                this.img_name = img_name;
            }

            public Object getSpecial_remark() {
                return this.special_remark;
            }

            public void setSpecial_remark(Object special_remark) {
                this.special_remark = special_remark;
            }
        }

        /**
         * Mirror of SizeImagesBean; make edits to both classes so the two lists stay readable by
         * the same code.
         */
        public static class EffectImagesBean {
            private String figure_id;
            private String id;
            private String img_name;
            /**
             * As in SizeImagesBean, list order is the order set, not img_order.
             */
            private int img_order;
            private String img_url;
            private Object special_remark;
            private int type;

            public String getId() {
                return this.id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFigure_id() {
                return this.figure_id;
            }

            public void setFigure_id(String figure_id) {
                this.figure_id = figure_id;
            }

            public int getType() {
                return this.type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getImg_order() {
                return this.img_order;
            }

            public void setImg_order(int img_order) {
                this.img_order = img_order;
            }

            public String getImg_url() {
                return this.img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getImg_name() {
                return this.img_name;
            }

            public void setImg_name(String img_name) {
                this.img_name = img_name;
            }

            public Object getSpecial_remark() {
                return this.special_remark;
            }

            public void setSpecial_remark(Object special_remark) {
                this.special_remark = special_remark;
            }
        }
    }
}
