/*
 * Robolectric tests for the points order detail screen, one for a shipped order and one for a
 * pending order. Each test opens the screen through open, which returns only once the header shows
 * the requested order number, so every later assert reads a loaded order. Buttons are pressed with
 * ButterKnifeClicks.click or performClick, and dialogs are accepted through confirm. Each server
 * call is checked by reading the form or query of the last request Backend recorded for its path.
 */
package com.example.kirin.page.pointsPage.orderDetalPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.orderPage.ButterKnifeClicks;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.page.pointsPage.afterSalePage.SalesReturnInfoActivity;
import com.example.kirin.page.pointsPage.logisticsPage.LogisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointOrderDetalActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Returns only when tv_order_sn reads the "订单编号：" prefix followed by sn, for example
     * "订单编号：P2024004", so callers never act on a screen whose detail reply has not been applied.
     */
    private PointOrderDetalActivity open(String sn) {
        Intent intent = new Intent(app, PointOrderDetalActivity.class).putExtra("order_sn", sn);
        PointOrderDetalActivity activity = Robolectric.buildActivity(PointOrderDetalActivity.class, intent).setup().get();
        TextView sn2 = activity.findViewById(R.id.tv_order_sn);
        Backend.await(() -> ("订单编号：" + sn).equals(sn2.getText().toString()));
        return activity;
    }

    /**
     * Idles the main looper first so that a dialog shown by the preceding click exists before
     * getLatestDialog looks it up. Clicking its tv_sure button then accepts.
     */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void shippedPointsOrderButtons() {
        PointOrderDetalActivity activity = open("P2024004");
        assertEquals("订单备注：请尽快发货", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        // A shipped order has no left action, so tv_left is gone rather than merely disabled.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_left).getVisibility());

        // The logistics button must pass logi_id 1 and ship_no as extras, the same extras
        // LogisticsActivityTest starts LogisticsActivity with.
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_logistics));
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(1, logistics.getIntExtra("logi_id", 0));
        assertEquals("SF1234567890", logistics.getStringExtra("ship_no"));

        // An after-sale request before receipt is refused with a toast instead of starting a
        // screen.
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_after));
        assertEquals("请确认收货后再提交售后", ShadowToast.getTextOfLatestToast());

        TextView right = activity.findViewById(R.id.tv_right);
        assertEquals("确认收货", right.getText().toString());
        ButterKnifeClicks.click(right);
        confirm();
        // The confirm-receipt call answers after the dialog click, so the test waits for the
        // success toast before reading the recorded form.
        Backend.await(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P2024004", Backend.last("trade/orders/confirmReceipt").form.get("order_sn"));

        // Clicking tv_time opens a popup window. Its img_complaint entry starts
        // SalesReturnInfoActivity with the order passed as a serializable
        // SaleDetailResultBean.DataBean whose sn is the order number.
        activity.findViewById(R.id.tv_time).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_complaint).performClick();
        Intent complaint = shadowOf(activity).getNextStartedActivity();
        assertEquals(SalesReturnInfoActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals("P2024004", ((SaleDetailResultBean.DataBean) complaint.getSerializableExtra("dataBean")).getSn());
    }

    @Test
    public void pendingPointsOrderCancelsAndPays() {
        PointOrderDetalActivity activity = open("P2024001");
        // The amount due for pending order P2024001 is shown with the currency sign and two
        // decimals.
        assertEquals("¥40.00", ((TextView) activity.findViewById(R.id.tv_need_money)).getText().toString());
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_left));
        confirm();
        Backend.await(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P2024001", Backend.last("trade/orders/cancelAppOrder").form.get("order_sn"));

        // On a pending order tv_right opens the payment popup, not a dialog, so the popup is read
        // from the shadow application.
        activity.findViewById(R.id.tv_right).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // no IOU for points orders
        assertEquals(View.GONE, pop.findViewById(R.id.rl_pay_ious).getVisibility());
    }
}
