/*
 * Checks that a PayPopWindow registers itself on EventBus's default bus when built, and that
 * tapping its close image both dismisses the popup and unregisters it. The constructor gets fixed
 * sample values and is anchored on the activity's decor view.
 */
package com.example.kirin.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayPopWindowTest {

    @Test
    public void closingThePopupUnregistersIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayPopWindow pay = new PayPopWindow(activity.getWindow().getDecorView(), activity, 80, "M1", "店", "D1", "TS1", "1", false, -1, -1);
        assertTrue(EventBus.getDefault().isRegistered(pay));

        // The shown popup is reached through the shadow application as its latest PopupWindow,
        // which gives access to the close button.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.img_close).performClick();
        assertFalse(pop.isShowing());
        assertFalse(EventBus.getDefault().isRegistered(pay));
    }
}
