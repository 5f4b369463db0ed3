/*
 * Runs TimeUtil.time countdowns on a TextView under Robolectric, advancing the main looper's clock
 * by hand, and checks the text written and the orderPayQuery event sent when the countdown ends.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void orderCountdownCountsDaysPastTwentyFour() {
        TextView tv = new TextView(ApplicationProvider.getApplicationContext());
        // 25 × 86400 + 3600 = 2,163,600 seconds, which is 25 days and 1 hour. The day count is
        // shown in full, giving "剩余25天1小时", followed by the suffix.
        new TimeUtil().time(tv, 25 * 86400L + 3600, "后关闭");
        // Moves the main looper's clock forward by one second so that the pending tick runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("剩余25天1小时后关闭", tv.getText().toString());
    }

    @Test
    public void countdownEndIsNotReadAsPaid() {
        Collector events = new Collector();
        EventBus.getDefault().register(events);
        try {
            TextView tv = new TextView(ApplicationProvider.getApplicationContext());
            new TimeUtil().time(tv, 1, "跳过");
            // A one-second countdown has reached its end after two seconds, so the text shows the
            // suffix with "(00)".
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals("跳过(00)", tv.getText().toString());
            // The end of the countdown must post exactly one orderPayQuery event.
            assertEquals(1, events.payTypes.size());
            // PayResultActivity shows "paid" for type 0 only.
            assertEquals(-1, (int) events.payTypes.get(0));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * Records the pay type of each orderPayQuery event and ignores every other event.
     */
    public static class Collector {
        final List<Integer> payTypes = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            if (event.getString().equals("orderPayQuery")) payTypes.add(event.getOrderPayType());
        }
    }
}
