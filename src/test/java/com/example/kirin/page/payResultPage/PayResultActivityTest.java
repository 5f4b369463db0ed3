/*
 * Robolectric tests of the payment result screen. For a WeChat payment, the status query waits for
 * an EventBus event whose string is exactly "PayResultActivity"; other event strings are ignored.
 * Without a trade number the screen shows failure at once, with no request. image() maps the
 * result ImageView to the resource id of its drawable, or to null while nothing is shown.
 */
package com.example.kirin.page.payResultPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;


import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    private static Integer image(ImageView view) {
        // Returns null when no drawable is set, so "no result yet" can be asserted directly.
        return view.getDrawable() == null ? null : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weChatPaymentPollsAfterReturningAndShowsUnpaid() {
        // The tradeNo and ship_dealer_code extras end up in the query path and its dealer_code
        // parameter.
        Intent intent = new Intent(app, PayResultActivity.class).putExtra("payType", "WX").putExtra("tradeNo", "WX2024001")
                .putExtra("ship_dealer_code", "D10001").putExtra("mch_no", "M10001").putExtra("order_price", "1280.0")
                .putExtra("ship_dealer_name", "杭州轮胎经销商").putExtra("cbu", "cbu001");
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        ImageView result = activity.findViewById(R.id.img_pay_result);

        // a list refresh posted elsewhere is not a payment answer
        MessageEvent refresh = new MessageEvent();
        refresh.setString("orderPayQuery");
        EventBus.getDefault().post(refresh);
        // Checked right after posting: this event string must not set any result image.
        assertNull(image(result));

        MessageEvent back = new MessageEvent();
        back.setString("PayResultActivity");
        EventBus.getDefault().post(back);
        // Waits for the query answer to set a result image.
        Backend.await(() -> image(result) != null);
        // An unpaid answer shows the waiting image, not failure.
        assertEquals(R.mipmap.pay_waiting, (int) image(result));
        assertEquals("/buyer/order/pay/order/pay/query/ORDER/WX2024001", Backend.last("query/ORDER/WX2024001").path);
        assertEquals("D10001", Backend.last("query/ORDER/WX2024001").query.get("dealer_code"));

        activity.findViewById(R.id.tv_address).performClick();
        // The tv_address button sets RESULT_OK as the activity result.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void missingTradeNumberShowsFailure() {
        // Only payType is given; with no tradeNo the screen shows failure.
        Intent intent = new Intent(app, PayResultActivity.class).putExtra("payType", "ZFB");
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        // The failure image is asserted without waiting, because it is set during setup.
        assertEquals(R.mipmap.pay_failure, (int) image(activity.findViewById(R.id.img_pay_result)));
    }
}
