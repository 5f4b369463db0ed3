/*
 * Maps numeric brand codes to display names. getByCode scans every constant in order and returns
 * an empty string, not null, for a code that none of them has.
 */
package com.example.kirin.enumerate;

/**
 * 品牌编码与名称
 */
public enum BrandEnum {

    BRAND_ONE(1, "品牌一"),
    BRAND_TWO(2, "品牌二"),
    BRAND_THREE(3, "品牌三");

    private int code;
    private String name;

    BrandEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static String getByCode(int code) {
        for (BrandEnum brandEnum : values()) {
            if (brandEnum.code == code) {
                return brandEnum.name;
            }
        }
        return "";
    }
}
