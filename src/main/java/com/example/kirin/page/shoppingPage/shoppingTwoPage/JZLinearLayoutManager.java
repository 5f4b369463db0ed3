/*
 * A LinearLayoutManager whose vertical scrolling can be turned off and on at runtime through a
 * flag that is true by default.
 */
package com.example.kirin.page.shoppingPage.shoppingTwoPage;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭竖直滚动的 LinearLayoutManager
 */
public class JZLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public JZLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal manager never scrolls vertically even with
        // the flag on.
        return isScrollEnabled && super.canScrollVertically();
    }
}
