/*
 * Three-level region tree. Each top-level entry holds a name, a long code and a list of
 * second-level entries, and each of those holds its own list of third-level entries. The third
 * level has only a name and a code. Reaching a third-level entry means walking data, then
 * city_vos, then area_vo_list.
 */
package com.example.kirin.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 地区（省、市、区三级），codeX 为地区编码。
 */
public class AddressResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Gson fills codeX from the JSON key "code", so the field can be renamed, but the
         * annotation must keep saying code.
         */
        @SerializedName("code")
        private long codeX;
        /**
         * Null until set, so code that reads a region without subregions must allow for that.
         */
        private List<CityVosBean> city_vos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getCodeX() {
            return codeX;
        }

        public void setCodeX(long codeX) {
            this.codeX = codeX;
        }

        public List<CityVosBean> getCity_vos() {
            return city_vos;
        }

        public void setCity_vos(List<CityVosBean> city_vos) {
            this.city_vos = city_vos;
        }

        public static class CityVosBean {
            private String name;
            /**
             * Same key mapping as the level above.
             */
            @SerializedName("code")
            private long codeX;
            private List<AreaVoListBean> area_vo_list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getCodeX() {
                return codeX;
            }

            public void setCodeX(long codeX) {
                this.codeX = codeX;
            }

            public List<AreaVoListBean> getArea_vo_list() {
                return area_vo_list;
            }

            public void setArea_vo_list(List<AreaVoListBean> area_vo_list) {
                this.area_vo_list = area_vo_list;
            }

            public static class AreaVoListBean {
                private String name;
                /**
                 * The third level has no child list; the tree ends here.
                 */
                @SerializedName("code")
                private long codeX;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public long getCodeX() {
                    return codeX;
                }

                public void setCodeX(long codeX) {
                    this.codeX = codeX;
                }

            }
        }
    }
}
