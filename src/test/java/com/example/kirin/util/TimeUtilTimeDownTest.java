/*
 * Checks TimeUtil.timeDown: the %s in the format is filled with the remaining seconds as two
 * digits, one TimeDown event is posted at zero, and removeMessages stops a running countdown so
 * that neither later text nor the event follows.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTimeDownTest {

    @Test
    public void codeCountdownEndsWithTimeDownUnlessRemoved() {
        Collector events = new Collector();
        EventBus.getDefault().register(events);
        try {
            TextView tv = new TextView(RuntimeEnvironment.getApplication());
            TimeUtil timeUtil = new TimeUtil();
            timeUtil.timeDown(tv, 2, "验证码已发送(%sS)");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // One second in, the text still shows the starting value, 02.
            assertEquals("验证码已发送(02S)", tv.getText().toString());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals("验证码已发送(00S)", tv.getText().toString());
            assertEquals(1, events.timeDown);

            // Reuses the same TimeUtil, so removeMessages below acts on this second countdown.
            timeUtil.timeDown(tv, 5, "(%s)");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            timeUtil.removeMessages();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // Ten seconds after removeMessages, the text is still "(05)" and the count is still 1.
            // The pending ticks and the end event were both dropped.
            assertEquals("(05)", tv.getText().toString());
            assertEquals(1, events.timeDown);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    public static class Collector {
        int timeDown;

        @Subscribe
        public void on(MessageEvent event) {
            if (event.getString().equals("TimeDown")) timeDown++;
        }
    }
}
