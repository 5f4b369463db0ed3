/*
 * Small string helpers: an MD5 hex digest, a six-digit random string, two-decimal money formatting
 * and rounding, whitespace stripping and a blank check. Each method is static and independent of
 * the others.
 */
package com.example.kirin.util;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 32 位小写 md5
     */
    public static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0 to 255, and a single hex digit
                // gets a leading zero, so every byte gives two characters and the result is always
                // 32 long.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    builder.append("0");
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // On failure an empty string is returned instead of throwing.
            return "";
        }
    }

    /**
     * 6 位随机数字（请求签名的 nonce）
     */
    public static String getRandomNumber() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * 金额保留两位小数，如 12.5 -> "12.50"
     */
    public static String moneyNeedTwo(double money) {
        // Going through String.valueOf keeps the decimal the double prints as, so 2.675 becomes
        // "2.68"; new BigDecimal(2.675) would see the slightly smaller binary value and give
        // "2.67".
        return moneyNeedTwo(new BigDecimal(String.valueOf(money)));
    }

    public static String moneyNeedTwo(BigDecimal money) {
        if (money == null) {
            return "0.00";
        }
        return money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double doubleWithTwo(double d) {
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 去掉条码中的空白字符（制表、换行、回车、空格）
     */
    public static String changeString(String string) {
        if (string == null) {
            return "";
        }
        // A code with a space, tab and line break between its digits comes out as the digits
        // alone.
        return string.replaceAll("[\\t\\n\\f\\r]", "").replaceAll(" ", "");
    }

    public static boolean isEmpty(String string) {
        // Because of trim(), a string of only spaces counts as empty.
        return string == null || string.trim().length() == 0;
    }
}
