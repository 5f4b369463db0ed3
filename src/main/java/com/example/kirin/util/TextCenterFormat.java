/*
 * Spreads a short label across a fixed number of character widths by putting full-width spaces
 * between its characters.
 */
package com.example.kirin.util;

/**
 * 文字两端对齐：按 width 个字的宽度在字间补全角空格，如 ("姓名", 4) -> "姓　　名"
 */
public class TextCenterFormat {

    public static String formatText(String text, int width) {
        // Null, one-character text and text already at least width long are returned unchanged.
        if (text == null || text.length() >= width || text.length() < 2) {
            return text;
        }
        int gaps = text.length() - 1;
        int spaces = width - text.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i < gaps) {
                // Spare spaces go to the earliest gaps first: ("ABC", 6) has 3 spaces over 2 gaps,
                // giving 2 after A and 1 after B.
                int n = spaces / gaps + (i < spaces % gaps ? 1 : 0);
                for (int j = 0; j < n; j++) {
                    builder.append('\u3000');
                }
            }
        }
        return builder.toString();
    }
}
