/*
 * Robolectric test for the verify-code screen with shop id 88 stored. An empty search shows a
 * toast and sends no request. A code search lists its matches and shows the push bar. Pushing
 * sends the shop id and the code, then clears the input and hides the bar. tv_time opens the
 * verification records.
 */
package com.example.kirin.page.qlProtectPage.verificationPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        // Shop id 88 is what the verify request below sends as seller_id.
        SharedPreferencesUtil.putShopId(RuntimeEnvironment.getApplication(), 88);
    }

    @Test
    public void aCodeIsFoundAndVerifiedForThisStore() {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        View search = verify.findViewById(R.id.tv_search);
        search.performClick();
        // The main looper is idled so the toast has been shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        // assertNull holds only if the empty search recorded no listVerifySales request since
        // setUp.
        assertNull(Backend.last("qlb/instanceDoc/listVerifySales"));

        EditText code = verify.findViewById(R.id.et_search_thing);
        code.setText("HX8801");
        search.performClick();
        RecyclerView list = verify.findViewById(R.id.rv_list);
        // Code HX8801 yields two matching rows.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.ll_list_push).getVisibility());

        verify.findViewById(R.id.tv_push).performClick();
        Backend.await(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("88", Backend.last("members/issue/displaceCouponByVerifyCode").query.get("seller_id"));
        assertEquals("HX8801", Backend.last("members/issue/displaceCouponByVerifyCode").query.get("verify_code"));
        // After success the input is emptied and the push bar hidden, so another push needs a new
        // search first.
        assertEquals("", code.getText().toString());
        assertEquals(View.GONE, verify.findViewById(R.id.ll_list_push).getVisibility());

        verify.findViewById(R.id.tv_time).performClick();
        assertEquals(VerificationActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }
}
