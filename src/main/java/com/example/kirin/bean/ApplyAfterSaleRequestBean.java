/*
 * An outgoing request body rather than a result: it does not extend BaseResultBean. It carries an
 * address id, a reason code, a count, the source order number and a free-text description.
 */
package com.example.kirin.bean;

public class ApplyAfterSaleRequestBean {
    /**
     * All three int fields default to 0, so a value the caller never sets reads 0 rather than
     * null.
     */
    private int address_id;
    private int after_sale_reason;
    private int after_sale_num;
    private String source_order_sn;
    private String description;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getAfter_sale_reason() {
        return after_sale_reason;
    }

    public void setAfter_sale_reason(int after_sale_reason) {
        this.after_sale_reason = after_sale_reason;
    }

    public int getAfter_sale_num() {
        return after_sale_num;
    }

    public void setAfter_sale_num(int after_sale_num) {
        this.after_sale_num = after_sale_num;
    }

    public String getSource_order_sn() {
        return source_order_sn;
    }

    public void setSource_order_sn(String source_order_sn) {
        this.source_order_sn = source_order_sn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
