/*
 * Checks that ActivityDialog.scaleImage gives a plain view a background once the view has been
 * measured 100 px wide and 20000 px tall and its pre-draw listeners have run.
 */
package com.example.kirin.dialog;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.example.kirin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityDialogTest {

    @Test
    public void aViewTallerThanTheScaledImageGetsTheWholeImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View v = new View(activity);
        ActivityDialog.scaleImage(activity, v, R.mipmap.decorate_door_left);
        v.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));

        // dispatchOnPreDraw runs pre-draw listeners without a real draw pass, so anything
        // scaleImage left for that point has happened before the assertion.
        v.getViewTreeObserver().dispatchOnPreDraw();
        assertNotNull(v.getBackground());
    }
}
