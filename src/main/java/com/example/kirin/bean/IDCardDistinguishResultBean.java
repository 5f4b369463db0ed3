/*
 * Holds the response of an ID card recognition call: a BaseResultBean subclass whose one payload
 * field, data, carries the recognised values as a DataBean.
 */
package com.example.kirin.bean;

public class IDCardDistinguishResultBean extends BaseResultBean {
    /**
     * Null until it is set or filled from a response, so callers reading getData().getUrl() and
     * the like must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value is kept as a plain String with no parsing or checks, so birthday, for instance,
     * keeps whatever text format it arrived in.
     */
    public static class DataBean {
        private String url;
        private String carNum;
        private String idCardNum;
        private String birthday;
        private String msg;

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCarNum() {
            return this.carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getIdCardNum() {
            return this.idCardNum;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMsg() {
            return this.msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
