/*
 * Static helpers for nickname input: a fixed length cap on an EditText and a test for CJK
 * ideograph characters.
 */
package com.example.kirin.util;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 昵称输入限制
 */
public class InputLenLimit {

    /**
     * 最多 14 个字
     */
    public static void lengthFilter(EditText editText) {
        // Replaces any filters already on the field; LengthFilter counts UTF-16 chars, so 14 is a
        // char count, not a byte count.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
    }

    /**
     * 是否为汉字
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A;
    }
}
