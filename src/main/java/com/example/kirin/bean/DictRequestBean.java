/*
 * A single-field request holder; setPara_codes keeps the caller's list reference rather than a
 * copy, so later changes to that list show through, and the field is null until it is set.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * 字典请求：para_codes 为字典编码列表。
 */
public class DictRequestBean {
    private List<String> para_codes;

    public List<String> getPara_codes() {
        return para_codes;
    }

    public void setPara_codes(List<String> para_codes) {
        this.para_codes = para_codes;
    }

}
