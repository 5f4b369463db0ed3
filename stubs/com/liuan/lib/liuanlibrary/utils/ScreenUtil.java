// Stand-in for ScreenUtil of the personal "liuanlibrary" utility library, which no public registry
// serves. RankingListActivity converts dp to px with it.
package com.liuan.lib.liuanlibrary.utils;

import android.content.Context;

public class ScreenUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
