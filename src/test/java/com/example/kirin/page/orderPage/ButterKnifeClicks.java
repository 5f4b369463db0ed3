package com.example.kirin.page.orderPage;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * ButterKnife lets one bound click through until a main-looper post re-enables clicks. Robolectric
 * drops that post when a test ends, which would leave bound clicks off for the next test.
 */
public final class ButterKnifeClicks {
    private ButterKnifeClicks() {
    }

    public static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks a bound view and runs the post that lets the next bound click through. */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
