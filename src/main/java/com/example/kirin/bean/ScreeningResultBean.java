/*
 * Groups a named set of SkuBean options, each with an id, a name and two independent boolean
 * flags; it does not extend BaseResultBean.
 */
package com.example.kirin.bean;

import java.util.List;

public class ScreeningResultBean {
    private String name;
    private List<SkuBean> skuBeanList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SkuBean> getSkuBeanList() {
        return skuBeanList;
    }

    public void setSkuBeanList(List<SkuBean> skuBeanList) {
        this.skuBeanList = skuBeanList;
    }

    public static class SkuBean {
        private int id;
        private String name;
        /**
         * select and sureSelect are separate flags that both start false; setting one never
         * changes the other, so any copying between them is up to the caller.
         */
        private boolean select;
        private boolean sureSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSureSelect() {
            return sureSelect;
        }

        public void setSureSelect(boolean sureSelect) {
            this.sureSelect = sureSelect;
        }

    }
}
