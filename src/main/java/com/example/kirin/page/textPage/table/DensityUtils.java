/*
 * Converts an sp size to whole pixels using the screen's scaled density, which includes the user's
 * font-size setting.
 */
package com.example.kirin.page.textPage.table;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 13sp at a scale of 1.5 is
        // 19.5, plus 0.5 gives 20.
        return (int) (spValue * fontScale + 0.5f);
    }
}
