// Stand-in for DateUtils of AndroidPicker (cn.qqtheme.framework.util), a support-library build that
// Maven Central does not serve. PickUtil pads hour numbers with it.
package cn.qqtheme.framework.util;

public class DateUtils {

    /** 5 -> "05", 12 -> "12". */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
