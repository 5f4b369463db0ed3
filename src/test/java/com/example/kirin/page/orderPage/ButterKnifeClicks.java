package com.example.kirin.page.orderPage;

import android.os.Looper;
import android.view.View;

import org.robolectric.Shadows;

/**
 * ButterKnife lets one bound click through until a main-looper post re-enables clicks.
 */
public final class ButterKnifeClicks {
    private ButterKnifeClicks() {
    }

    /** Clicks a bound view and runs the post that lets the next bound click through. */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
