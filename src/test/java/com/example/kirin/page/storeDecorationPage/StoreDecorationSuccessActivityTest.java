/*
 * Robolectric tests for the store decoration result screen, run against the stub backend that
 * setUp starts before each test. The first test opens the screen and waits for the fitment list to
 * be built. It checks the rows, opens the effect screen and checks the extras it gets. It then
 * re-serves the page reply without the remark and returns RESULT_OK, and expects the screen to
 * reload and hide the remark row. The second test answers the dictionary request with null and
 * expects the screen to report it in a toast.
 */
package com.example.kirin.page.storeDecorationPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.enumerate.ExceptionCode;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StoreDecorationSuccessActivityTest {
    /**
     * Shared by both tests for building intents; this is the application context Robolectric
     * creates for each test.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsTheProgressAndReloadsAfterTheEffectIsConfirmed() throws Exception {
        Intent intent = new Intent(app, StoreDecorationSuccessActivity.class).putExtra(StatusUtil.TITLE, "门店装修");
        StoreDecorationSuccessActivity activity = Robolectric.buildActivity(StoreDecorationSuccessActivity.class, intent).setup().get();
        LinearLayout fitment = activity.findViewById(R.id.ll_store_fitment);
        // The list is filled from the stubbed reply after setup returns, so the test waits for 11
        // children. Reading rows by index before then could hit missing children.
        Backend.await(() -> fitment.getChildCount() == 11);
        ViewGroup state = activity.findViewById(R.id.ll_store_state);
        assertEquals(ExceptionCode.shopAuditStatus1.getMsg(), ((TextView) state.findViewById(R.id.tv_effect)).getText().toString());
        // Rows are read by fixed position, so any change to the order of rows in the layout or the
        // stub data breaks these indexes.
        assertEquals("SSS", ((TextView) fitment.getChildAt(1).findViewById(R.id.tv_store_message)).getText().toString());
        assertEquals("8.50", ((TextView) fitment.getChildAt(3).findViewById(R.id.tv_store_message)).getText().toString());
        assertEquals(View.VISIBLE, fitment.getChildAt(8).getVisibility());
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.ll_store_panorama)).getChildCount());
        assertEquals("门头需加灯箱", ((TextView) activity.findViewById(R.id.ll_remark).findViewById(R.id.tv_store_message)).getText().toString());

        // Tapping the effect check must start StoreEffectActivity for a result, which is why the
        // next started activity is read with getNextStartedActivityForResult.
        state.findViewById(R.id.tv_effect_check).performClick();
        Intent effect = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StoreEffectActivity.class.getName(), effect.getComponent().getClassName());
        // The id is read back as a boxed Integer through getSerializableExtra, so both its type
        // and its value 12 must match.
        assertEquals(Integer.valueOf(12), effect.getSerializableExtra("id"));
        assertEquals(1, effect.getIntExtra("shop_audit_status", -1));
        // Recorded requests are cleared before the reload, so the later Backend.last call can only
        // see the initPage request sent after the result comes back.
        Backend.clear();
        // The stock initPage stub reply is read from the stub server's data folder and served
        // again with the remark text removed, so an empty remark should hide ll_remark after the
        // reload.
        String page = new String(Files.readAllBytes(Paths.get("stubs/server/data/POST/buyer/figureshop/fitment/initPage.json")), "UTF-8");
        Backend.answer("figureshop/fitment/initPage", page.replace("门头需加灯箱", ""));
        shadowOf(activity).receiveResult(effect, Activity.RESULT_OK, null);
        // Both conditions are needed: a new initPage request proves the reload happened, and the
        // hidden remark row proves its reply was applied.
        Backend.await(() -> Backend.last("figureshop/fitment/initPage") != null && activity.findViewById(R.id.ll_remark).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedDictionaryIsReported() {
        // The dictionary endpoint is answered with null, and the screen is expected to show its
        // dictionary parse-error toast rather than crash.
        Backend.answer("dict/getDictApp", null);
        Robolectric.buildActivity(StoreDecorationSuccessActivity.class, new Intent(app, StoreDecorationSuccessActivity.class)).setup();
        Backend.await(() -> "字典解析错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
