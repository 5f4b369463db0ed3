/*
 * Tests ChangeBrandActivity, which fills ll_brand with one row per brand from the Backend.
 * Clicking a row sends a cutBrand request with that brand's code and name, saves the new brand
 * code and finishes.
 */
package com.example.kirin.page.changeBrandPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeBrandActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        // The current brand is set to 1 so that picking brand 2 is a real switch.
        SharedPreferencesUtil.putBrand(app, 1);
    }

    @Test
    public void pickingABrandSwitchesIt() {
        ChangeBrandActivity activity = Robolectric.buildActivity(ChangeBrandActivity.class).setup().get();
        ViewGroup brands = activity.findViewById(R.id.ll_brand);
        // The two brand rows appear only after the Backend's answer has been handled.
        Backend.await(() -> brands.getChildCount() == 2);
        assertEquals("品牌二", ((TextView) brands.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        brands.getChildAt(1).performClick();
        // Finishing follows the cutBrand answer, so the request and the saved brand are checked
        // after it.
        Backend.await(activity::isFinishing);
        assertEquals("2", Backend.last("brand/cutBrand").query.get("brand_code"));
        assertEquals("品牌二", Backend.last("brand/cutBrand").query.get("brand_name"));
        // The saved brand code matches the code sent in the request.
        assertEquals(2, SharedPreferencesUtil.getBrand(app));
    }
}
