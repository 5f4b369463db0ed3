/*
 * Checks that NoScrollViewPager does not move when a horizontal drag starts on a Button inside a
 * page. A two-page pager whose pages are Buttons is laid out at 300 by 400, and a 100 px leftward
 * drag is sent through dispatchTouchEvent. The pager must then have no scroll offset and still be
 * on page 0.
 */
package com.example.kirin.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoScrollViewPagerTest {

    @Test
    public void aDragStartingOnAButtonInAPageDoesNotScrollThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is also its own key object, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A Button page makes the down event land on a clickable child, which is the case
                // under test.
                Button page = new Button(container.getContext());
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        // Exact 300 by 400 specs plus layout give the pages bounds, so the touches hit a page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 400);

        long t = SystemClock.uptimeMillis();
        // The down event at (200, 100) falls inside page 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        // Five moves at x 180, 160, 140, 120 and 100, each 20 px left, then the up event at 100.
        for (int x = 180; x >= 100; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));

        assertEquals(0, pager.getScrollX());
        // Page 0 with scrollX 0 shows that neither a scroll nor a page change happened.
        assertEquals(0, pager.getCurrentItem());
    }
}
