/*
 * Debounces clicks with one timestamp and view id shared across the whole app.
 */
package com.example.kirin.util;

/**
 * 防止重复点击
 */
public class OnClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static int lastViewId = -1;

    /**
     * 同一个 View 在 1 秒内再次点击返回 true（忽略这次点击）
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A different view, or the very first click (lastClickTime 0), passes. The same view again
        // after 400 ms is blocked and does not reset the timer.
        if (lastViewId == viewId && lastClickTime > 0 && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
