/*
 * Robolectric tests of the order detail screen, opened by the order_sn extra. They cover a pending
 * order's countdown, amounts and IOU payment popup, a shipped order's receipt confirmation, and a
 * points order's own layout and logistics link. setUp stores a login whose uid 1001 later appears
 * in the IOU payment path. open() waits until the goods list has rows, so the detail request has
 * been answered before any assertion.
 */
package com.example.kirin.page.orderPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.page.pointsPage.logisticsPage.LogisticsActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OrderDetalTwoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        LoginResultBean login = new Gson().fromJson("{\"success\":true,\"data\":{\"uid\":1001}}", LoginResultBean.class);
        // The login is stored as a one-element list, which is the shape putLoginResultBean takes.
        SharedPreferencesUtil.putLoginResultBean(app, new ArrayList<>(Collections.singletonList(login)));
    }

    private OrderDetalTwoActivity open(String sn) {
        Intent intent = new Intent(app, OrderDetalTwoActivity.class).putExtra("order_sn", sn);
        OrderDetalTwoActivity activity = Robolectric.buildActivity(OrderDetalTwoActivity.class, intent).setup().get();
        // Rows in the goods list show that the detail answer has been rendered.
        Backend.await(() -> ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingOrderShowsCountdownAmountsAndPaysByIou() {
        OrderDetalTwoActivity activity = open("S2024001");
        assertEquals("订单还剩", text(activity, R.id.tv_order_status));
        // Advances one second of main-looper time so the countdown ticks and renders as HH:MM:SS
        // followed by the closing suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(activity, R.id.tv_order_time).matches("\\d\\d:\\d\\d:\\d\\d关闭"));
        assertEquals("张三", text(activity, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区文三路100号", text(activity, R.id.tv_specific_address));
        assertEquals("¥1300.00", text(activity, R.id.tv_project_money));
        assertEquals("-¥20.00", text(activity, R.id.tv_coupon));
        // The 20 coupon is the only deduction, which leaves 1300 − 20 = 1280 to pay.
        assertEquals("-¥20.00", text(activity, R.id.tv_preferential_money));
        assertEquals("订单编号：S2024001", text(activity, R.id.tv_order_sn));

        activity.findViewById(R.id.tv_create_order).performClick();
        // The pay popup appears only after a request returns, so the test waits for it.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // credit state 1, 5000 usable >= 1280 and the agreement signed: IOU is offered and chosen
        assertEquals(View.VISIBLE, pop.findViewById(R.id.rl_pay_ious).getVisibility());
        assertEquals("(可用¥5000.00)", ((TextView) pop.findViewById(R.id.tv_pay_ious_money)).getText().toString());
        pop.findViewById(R.id.tv_pay_buy).performClick();
        // The payment path is built from the stored uid (1001) and the trade number TS2024001.
        Backend.await(() -> Backend.last("order/pay/app/iou/1001/TS2024001") != null);
        assertEquals("/buyer/order/pay/app/iou/1001/TS2024001", Backend.last("order/pay/app/iou/1001/TS2024001").path);
        // the stand-in answers unpaid
        Backend.await(() -> "欠条支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid answer leaves the screen in place and starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shippedOrderConfirmsReceiptAtStatusFour() {
        OrderDetalTwoActivity activity = open("S2024004");
        TextView button = activity.findViewById(R.id.tv_create_order);
        // At status 4 the pay bar is visible and its button confirms receipt.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay).getVisibility());
        assertEquals("确认收货", button.getText().toString());
        button.performClick();
        // Queued work runs before the latest dialog is looked up and confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> Backend.last("trade/orders/confirmReceipt") != null);
        assertEquals("S2024004", Backend.last("trade/orders/confirmReceipt").form.get("order_sn"));
    }

    @Test
    public void pointsOrderGetsItsOwnListAndShowsLogistics() {
        OrderDetalTwoActivity activity = open("P2024004");
        // The points layout uses its own button, tv_create_order_point, not tv_create_order.
        assertEquals("确认收货", text(activity, R.id.tv_create_order_point));
        // Points spent on the order are shown as a negative count.
        assertEquals("-500", text(activity, R.id.tv_rebate_point));
        // The express link is a bound view, so the click goes through ButterKnifeClicks.
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_check_express));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("logi_id", 0));
        assertEquals("SF1234567890", next.getStringExtra("ship_no"));
        // The logistics screen gets the carrier id, the shipment number and the goods number "1"
        // as a string.
        assertEquals("1", next.getStringExtra("goods_no"));
    }
}
