/*
 * Carries a list result: on top of BaseResultBean it holds an int count and a List of DataBean
 * rows, each with plain accessors. A row mixes amounts (four BigDecimal, two double), codes with
 * their names, many time, date and serial strings, and a boolean select flag. Most string fields
 * start as an empty string, so a row that never receives them yields "" rather than null, and
 * accessors only read or write their own field.
 */
package com.example.kirin.bean;

import java.math.BigDecimal;
import java.util.List;

public class ListIouAccountResultBean extends BaseResultBean {

    /**
     * count is stored apart from data and is not derived from its size; it can differ from
     * data.size() and stays 0 if never set.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, or null if setData never ran, so a caller must check for
     * null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Mutable row with no constructor of its own; its field initializers run when a row is created
     * with new, giving the empty-string defaults below.
     */
    public static class DataBean {
        /**
         * order_price, adjust_amount, operation_amount and order_amount are BigDecimal and start
         * null; before_amount and present_amount are doubles that start at 0.0, so the two groups
         * differ in both null handling and exactness.
         */
        private BigDecimal order_price;

        private double before_amount;
        private BigDecimal adjust_amount;
        /**
         * operator_time, adjust_desc and operator_type_name have no initializer, so unlike the
         * other strings they start null.
         */
        private String operator_time;
        private double present_amount;
        private String adjust_desc;
        private String operator_type_name;
        private int operator_type;
        /**
         * The empty-string default for this and the other initialized strings holds only until a
         * setter runs; setBusi_type_name(null) stores null, so these fields are not guaranteed
         * non-null.
         */
        private String busi_type_name = "";
        /**
         * A code paired with busi_type_name; the name is not looked up from the code here.
         */
        private int busi_type_code;
        private BigDecimal operation_amount;
        private int bill_type;
        private String create_time = "";
        private String busi_sn = "";
        private String create_date = "";
        private String payment_method_name = "";
        private String order_sn = "";
        private String complete_time = "";
        private String complete_date = "";
        private BigDecimal order_amount;
        private String buy_type_name = "";
        private String sn = "";
        private String payment_time = "";
        private String payment_date = "";
        private String order_id = "";
        /**
         * Starts false and is read through isSelect; it is the only boolean on the row, and only
         * setSelect changes it.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getBusi_sn() {
            return busi_sn;
        }

        public void setBusi_sn(String busi_sn) {
            this.busi_sn = busi_sn;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        /**
         * Returns "" rather than null for a row where setCreate_time never ran.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getBill_type() {
            return bill_type;
        }

        public void setBill_type(int bill_type) {
            this.bill_type = bill_type;
        }

        public int getBusi_type_code() {
            return busi_type_code;
        }

        public void setBusi_type_code(int busi_type_code) {
            this.busi_type_code = busi_type_code;
        }

        public String getBusi_type_name() {
            return busi_type_name;
        }

        public void setBusi_type_name(String busi_type_name) {
            this.busi_type_name = busi_type_name;
        }

        /**
         * Returns null when no operation amount was set, so a caller doing BigDecimal arithmetic
         * on it must check first.
         */
        public BigDecimal getOperation_amount() {
            return operation_amount;
        }

        public void setOperation_amount(BigDecimal operation_amount) {
            this.operation_amount = operation_amount;
        }

        public int getOperator_type() {
            return operator_type;
        }

        public void setOperator_type(int operator_type) {
            this.operator_type = operator_type;
        }

        public String getOperator_type_name() {
            return operator_type_name;
        }

        public void setOperator_type_name(String operator_type_name) {
            this.operator_type_name = operator_type_name;
        }

        /**
         * Returns 0.0 when unset, so an unset before_amount reads the same as a real zero.
         */
        public double getBefore_amount() {
            return before_amount;
        }

        public void setBefore_amount(double before_amount) {
            this.before_amount = before_amount;
        }

        public double getPresent_amount() {
            return present_amount;
        }

        public void setPresent_amount(double present_amount) {
            this.present_amount = present_amount;
        }

        public String getOperator_time() {
            return operator_time;
        }

        public void setOperator_time(String operator_time) {
            this.operator_time = operator_time;
        }

        public BigDecimal getAdjust_amount() {
            return adjust_amount;
        }

        public void setAdjust_amount(BigDecimal adjust_amount) {
            this.adjust_amount = adjust_amount;
        }

        public String getAdjust_desc() {
            return adjust_desc;
        }

        public void setAdjust_desc(String adjust_desc) {
            this.adjust_desc = adjust_desc;
        }

        public String getPayment_method_name() {
            return payment_method_name;
        }

        public void setPayment_method_name(String payment_method_name) {
            this.payment_method_name = payment_method_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getComplete_date() {
            return complete_date;
        }

        public void setComplete_date(String complete_date) {
            this.complete_date = complete_date;
        }

        public BigDecimal getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(BigDecimal order_amount) {
            this.order_amount = order_amount;
        }

        public String getBuy_type_name() {
            return buy_type_name;
        }

        public void setBuy_type_name(String buy_type_name) {
            this.buy_type_name = buy_type_name;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getPayment_date() {
            return payment_date;
        }

        public void setPayment_date(String payment_date) {
            this.payment_date = payment_date;
        }

        public BigDecimal getOrder_price() {
            return order_price;
        }

        public void setOrder_price(BigDecimal order_price) {
            this.order_price = order_price;
        }
    }
}
