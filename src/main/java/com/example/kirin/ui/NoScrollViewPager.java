package com.example.kirin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollViewPager(Context context) {
        super(context);
    }

    /*Consumes touch events so the pager cannot be swiped.*/
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning true without calling super consumes every touch, so swipes never change page.
        // setCurrentItem still works.
        return true;
    }

    /*Never takes touches from the pages' children, so a drag that starts on one cannot scroll the pager.*/
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
