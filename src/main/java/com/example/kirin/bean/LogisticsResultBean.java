/*
 * Response whose data is a DataBean holding express_company_vos, a List of ExpressCompanyVosBean
 * entries, each with an int id, a name and a select flag.
 */
package com.example.kirin.bean;

import java.util.List;

public class LogisticsResultBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Read as getData().getExpress_company_vos(); either level may be null, and the list
         * returned is the stored one, not a copy.
         */
        private List<ExpressCompanyVosBean> express_company_vos;

        public List<ExpressCompanyVosBean> getExpress_company_vos() {
            return express_company_vos;
        }

        public void setExpress_company_vos(List<ExpressCompanyVosBean> express_company_vos) {
            this.express_company_vos = express_company_vos;
        }

        public static class ExpressCompanyVosBean {
            private int id;
            private String name;
            /**
             * A writable flag that defaults to false. setSelect changes only this entry, so
             * keeping a single selection across the list is left to the caller.
             */
            private boolean select;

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
        }
    }
}
