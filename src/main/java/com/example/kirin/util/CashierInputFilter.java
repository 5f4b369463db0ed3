package com.example.kirin.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银输入过滤处理
 *
 */
public class CashierInputFilter implements InputFilter {
    //小数点后只能两位
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * Matches only digits with at most one dot, and also matches the empty string.
     */
    Pattern mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");

    /**
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标，一般为0
     * @param end    新输入的字符串终点下标，一般为source长度
     * @param dest   原先显示的内容
     * @param dstart 原先光标所在的位置
     * @param dend   被替换内容的终点下标
     * @return 实际要插入的内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String etVal = source.toString();
        String destStr = dest.toString();
        //空值不处理
        if (TextUtils.isEmpty(etVal)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destStr.contains(POINTER)) {//已经存在小数点的情况下，只能输入数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (etVal.contains(POINTER)) {  //已存在小数点的情况下，不能再输入小数点
                    return "";
                }
                int index = destStr.indexOf(POINTER); //已存在小数点的情况下，限制小数长度
                // Counts characters after the point up to the replaced end. Example: with dest
                // "12.34", dend 5 and index 2, len is 3, which is over 2, so the input is dropped.
                // Insertions before the point pass.
                int len = dend - index;
                if (len > POINTER_LENGTH) {
                    // Returning the replaced span unchanged rejects the new input.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {//未存在小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destStr)) { //首位不能输入小数点
                    return "";
                }
                if (!POINTER.equals(source.toString()) && ZERO.equals(destStr)) { //首位为0时只能输入小数点
                    return "";
                }
            }
        }
        // The new text is appended to the end for this check, whatever the cursor position.
        // Example: "2147483647" followed by "1" exceeds Integer.MAX_VALUE and is rejected.
        Double init = Double.parseDouble(destStr + etVal);  //原本的值 + 新输入的值
        if (init > MAX_VALUE) {  //禁止输入太长的数字
            return dest.subSequence(dstart, dend);
        }
        return null;  //按原样接受输入（替换选中的内容）
    }
}
