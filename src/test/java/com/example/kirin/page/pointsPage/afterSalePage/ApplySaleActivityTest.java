/*
 * Robolectric tests of the points after-sale screens: applying for an after-sale on an order, and
 * sending a complaint to the supplier. The test class subscribes to EventBus itself and records
 * each MessageEvent string, so it can check that a successful application is announced. Submits
 * are checked through the JSON bodies recorded by Backend. The subscription lasts only around the
 * successful submit.
 */
package com.example.kirin.page.pointsPage.afterSalePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplySaleActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Strings from events received while this instance is registered; on() fills it.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Subscribe
    public void on(MessageEvent event) {
        events.add(event.getString());
    }

    @Test
    public void afterSaleIsAppliedAndAnnounced() {
        // The order number is passed as "sn" and sent on to the detail request.
        ApplySaleActivity activity = Robolectric.buildActivity(ApplySaleActivity.class,
                new Intent(app, ApplySaleActivity.class).putExtra("sn", "P2024004")).setup().get();
        RecyclerView goods = activity.findViewById(R.id.rv_list);
        // One goods row shows that the after-sale detail has loaded.
        Backend.await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("P2024004", Backend.last("after-sales-point/applyAfterSaleDetail").query.get("sn"));

        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting with no reason is refused with a toast.
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("轮胎有划痕");
        // Registered only now, so events from setup or from the refused submit are not recorded.
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.tv_submit).performClick();
        Backend.await(() -> events.contains("applySaleSuccess"));
        // Unregistered so the default bus does not keep this test instance after the test.
        EventBus.getDefault().unregister(this);
        String body = Backend.last("after-sales-point/applyAfterSale").body;
        // The body must carry both the source order number and the typed description.
        assertTrue(body.contains("\"source_order_sn\":\"P2024004\"") && body.contains("\"description\":\"轮胎有划痕\""));
        // The screen finishes after a successful application.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void complaintIsSentToTheSupplier() {
        SaleDetailResultBean.DataBean order = new SaleDetailResultBean.DataBean();
        order.setSn("P2024004");
        // The complaint screen takes the order as a "dataBean" extra and a contact number as
        // "PhoneNum".
        Intent intent = new Intent(app, SalesReturnInfoActivity.class).putExtra("dataBean", order).putExtra("PhoneNum", "13800000000");
        SalesReturnInfoActivity activity = Robolectric.buildActivity(SalesReturnInfoActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("发货太慢");
        activity.findViewById(R.id.tv_submit).performClick();
        // The success toast shows that the feedback request was answered.
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.last("after-sales-feedback/applyFeedBack").body.contains("\"description\":\"发货太慢\""));
    }
}
