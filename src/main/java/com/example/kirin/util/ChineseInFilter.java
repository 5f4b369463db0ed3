/*
 * InputFilter that drops every typed character InputLenLimit.isChinese rejects.
 */
package com.example.kirin.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入汉字
 */
public class ChineseInFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < end; i++) {
            // Each character is tested alone, so any character outside the range that test accepts
            // is removed.
            if (InputLenLimit.isChinese(source.charAt(i))) {
                builder.append(source.charAt(i));
            }
        }
        // Null tells the EditText to accept the input unchanged; that also covers deletions, where
        // start equals end and both lengths are 0. Typing "中a文" gives "中文".
        if (builder.length() == end - start) {
            return null;
        }
        return builder.toString();
    }
}
