/*
 * Tests the effect screen against the stub backend. It is opened with store id 12 and audit status
 * 1, and must request the fitment budget for that id, show two effect images and show the
 * advertiser name. On confirm it must send the typed remark and the same status, then finish with
 * RESULT_OK.
 */
package com.example.kirin.page.storeDecorationPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreEffectActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsTheEffectImagesAndConfirmsThem() {
        // The id is put as a boxed Integer, the same type the decoration screen test expects to
        // find in this extra.
        Intent intent = new Intent(app, StoreEffectActivity.class).putExtra("id", Integer.valueOf(12)).putExtra("shop_audit_status", 1);
        StoreEffectActivity activity = Robolectric.buildActivity(StoreEffectActivity.class, intent).setup().get();
        ViewGroup images = activity.findViewById(R.id.ll_effect_img);
        // The images come from the stubbed budget reply, so the count is awaited rather than
        // asserted at once.
        Backend.await(() -> images.getChildCount() == 2);
        assertEquals("12", Backend.last("figureshop/fitment/getFitmentBudget").query.get("id"));
        assertEquals("杭州广告公司", ((TextView) activity.findViewById(R.id.tv_adver_name)).getText().toString());

        ((TextView) activity.findViewById(R.id.et_remark)).setText("同意");
        activity.findViewById(R.id.tv_confirm).performClick();
        // The confirm request runs asynchronously. Finishing is the sign that its reply was
        // handled, so the result code and the recorded request are checked only after that.
        Backend.await(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("同意", Backend.last("figureshop/fitment/confirmEffect").query.get("remark"));
        assertEquals("1", Backend.last("figureshop/fitment/confirmEffect").query.get("shop_audit_status"));
    }
}
