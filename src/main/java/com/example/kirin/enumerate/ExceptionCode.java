/*
 * Pairs status codes with display messages for several separate status groups, read through
 * getCode and getMsg. Codes repeat across groups, as 3 does in pageAuditStatus3 and
 * shopAuditStatus3, so a code identifies a message only together with its group.
 */
package com.example.kirin.enumerate;

/**
 * 状态码与对应的文字
 */
public enum ExceptionCode {

    afterSaleReason1(1, "商品质量问题"),
    afterSaleReason2(2, "其他原因"),

    applyStatus10(10, "待提交"),
    applyStatus30(30, "审核中"),
    applyStatus60(60, "审核通过"),
    applyStatus61(61, "审核未通过"),
    applyStatus63(63, "已过期"),

    pageAuditStatus3(3, "已通过"),

    shopAuditStatus0(0, "待提交"),
    shopAuditStatus1(1, "审核中"),
    shopAuditStatus2(2, "审核通过"),
    shopAuditStatus3(3, "审核未通过"),
    shopAuditStatus4(4, "验收未通过"),
    shopAuditStatus5(5, "验收通过");

    private int code;
    private String msg;

    ExceptionCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
