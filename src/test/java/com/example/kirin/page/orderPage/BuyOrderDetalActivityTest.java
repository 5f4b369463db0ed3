/*
 * Robolectric tests of the buy-now checkout screen. Each test launches the activity from an
 * intent, waits on rendered text and recorded backend requests, then clicks through the coupon,
 * balance, points-agreement and submit controls. It then checks the shown deductions, the
 * submitted form fields and the activity started next. open() is shared by most tests: it puts
 * BUY_NOW under StatusUtil.WAY, adds an isShow flag, and blocks until the screen is loaded, so
 * assertions never run against a half-filled screen. setUp calls Backend.start() before every
 * test, and every later Backend call relies on it.
 */
package com.example.kirin.page.orderPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.pointsPage.orderDetalPage.PointOrderDetalActivity;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class BuyOrderDetalActivityTest {
    /**
     * Application context, used only to build the launch intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * The tests pass 1 for an ordinary checkout and 2 for a points checkout; the value is sent
     * unchanged as the "isShow" extra.
     */
    private BuyOrderDetalActivity open(int isShow) {
        Intent intent = new Intent(app, BuyOrderDetalActivity.class).putExtra(StatusUtil.WAY, StatusUtil.BUY_NOW).putExtra("isShow", isShow);
        BuyOrderDetalActivity activity = Robolectric.buildActivity(BuyOrderDetalActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The address and the cart load separately, so both are awaited: the consignee name for
        // the address, and exactly one adapter row for the cart.
        Backend.await(() -> "张三".equals(text(activity, R.id.tv_name)) && list.getAdapter().getItemCount() == 1);
        return activity;
    }

    private static String text(Activity a, int id) {
        // The id must belong to a TextView that is on screen, or this throws rather than returning
        // text.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The pay bar's amount (cart rows have a tv_money of their own). */
    private static String payable(Activity a) {
        // An activity-wide findViewById could return a cart row's tv_money, so the lookup starts
        // from ll_pay.
        return ((TextView) a.findViewById(R.id.ll_pay).findViewById(R.id.tv_money)).getText().toString();
    }

    @Test
    public void couponsAndBalanceAreDeductedAndTheOrderIsSubmitted() {
        BuyOrderDetalActivity activity = open(1);
        // The WAY extra from the intent must reach the cart request's query.
        assertEquals("BUY_NOW", Backend.last("trade/carts/cartSkuChecked").query.get("way"));
        // 1 tyre: one gift coupon (30); cash coupons taken greedily against 1870 (100 + 50)
        assertEquals("-¥30.00", text(activity, R.id.tv_gift_coupon));
        // Cash coupons are applied after the 30 gift coupon, so they count against 1900 − 30 =
        // 1870.
        assertEquals("-¥150.00", text(activity, R.id.tv_coupon));
        // The preferential total is the gift plus the cash coupons: 30 + 150 = 180.
        assertEquals("-¥180.00", text(activity, R.id.tv_preferential_money));
        // Payable is the 1900 cart total minus the 180 of deductions: 1900 − 180 = 1720, with no
        // decimals.
        assertEquals("1720", payable(activity));
        // the balance (80) is offered and deducted when ticked
        assertEquals("-¥80.00", text(activity, R.id.tv_rebate));
        // Goes through ButterKnifeClicks so the submit click further down is not swallowed.
        ButterKnifeClicks.click(activity.findViewById(R.id.ll_rebate));
        // Ticking the balance lowers the amount: 1720 − 80 = 1640.
        assertEquals("1640", payable(activity));

        ButterKnifeClicks.click(activity.findViewById(R.id.tv_create_order));
        // Navigation follows the submit answer, so its intent is peeked without being consumed.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The address is set through its own request before the order is submitted.
        assertEquals("/buyer/trade/checkout-params/setOrderAddressId/1", Backend.last("setOrderAddressId/1").path);
        java.util.Map<String, String> form = Backend.last("trade/submitOrder").form;
        // Each id is followed by a comma: gift coupon 21 gives "21,", and cash coupons 11 and 12
        // give "11,12,".
        assertEquals("21,", form.get("user_add_coupon_ids"));
        assertEquals("11,12,", form.get("user_cash_coupon_ids"));
        // The balance is sent in double formatting, as "80.0".
        assertEquals("80.0", form.get("user_rebate"));
        assertEquals("BUY_NOW", form.get("way"));
        // getNextStartedActivity consumes the intent that the await above only peeked at.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetalTwoActivity.class.getName(), next.getComponent().getClassName());
        // The order number comes from the submit answer and is passed on to the detail screen.
        assertEquals("S2024001", next.getStringExtra("order_sn"));
    }

    @Test
    public void aReloadWhoseGiftCouponCoversTheTotalSendsNoCashCoupon() throws Exception {
        BuyOrderDetalActivity activity = open(1);
        // This is the baseline before the reload: 150 of cash coupons are in use.
        assertEquals("-¥150.00", text(activity, R.id.tv_coupon));
        // the order is refused with code 20000 and the cart comes back at 30.00, which one gift coupon covers
        String cart = new String(Files.readAllBytes(Paths.get("stubs/server/data/GET/buyer/trade/carts/cartSkuChecked.json")), StandardCharsets.UTF_8);
        // The replacement only takes effect if the file spells "total_price": 1900.0 exactly as
        // written here; otherwise the cart text goes out unchanged.
        Backend.answer("trade/carts/cartSkuChecked", cart.replace("\"total_price\": 1900.0", "\"total_price\": 30.0"));
        Backend.answer("trade/submitOrder", "{\"success\":false,\"code\":20000,\"msg\":\"价格已变动\"}");
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_create_order));
        // The 30.00 goods amount is the sign that the reloaded cart has been rendered.
        Backend.await(() -> "¥30.00".equals(text(activity, R.id.tv_project_money)));
        // Once the gift coupon covers the whole 30, no cash coupon is deducted, and the row shows
        // a count label instead of an amount.
        assertEquals("2张代金券", text(activity, R.id.tv_coupon));
        assertEquals("-¥30.00", text(activity, R.id.tv_preferential_money));

        // Earlier requests are dropped, so the null check and the form read below see only the
        // second submit.
        Backend.clear();
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_create_order));
        Backend.await(() -> Backend.last("trade/submitOrder") != null);
        // The cash coupon field is still sent, but as an empty string.
        assertEquals("", Backend.last("trade/submitOrder").form.get("user_cash_coupon_ids"));
        assertEquals("21,", Backend.last("trade/submitOrder").form.get("user_add_coupon_ids"));
    }

    @Test
    public void aCartThatFailsToLoadLeavesTheScreenUp() {
        // A null answer makes the cart request fail.
        Backend.answer("trade/carts/cartSkuChecked", null);
        Intent intent = new Intent(app, BuyOrderDetalActivity.class).putExtra(StatusUtil.WAY, StatusUtil.BUY_NOW);
        BuyOrderDetalActivity activity = Robolectric.buildActivity(BuyOrderDetalActivity.class, intent).setup().get();
        // open() can't be used here because it waits for a cart row that never arrives; this waits
        // only for the address and for the cart request to go out.
        Backend.await(() -> "张三".equals(text(activity, R.id.tv_name)) && Backend.last("trade/carts/cartSkuChecked") != null);
        // The main looper is idled for one wall-clock second, so any posted failure handling runs
        // before the empty list is checked.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void aSecondGiftCouponForOneTyreIsRefused() {
        BuyOrderDetalActivity activity = open(1);
        // Opens the gift coupon chooser. The single tyre already carries the gift coupon picked on
        // load.
        ButterKnifeClicks.click(activity.findViewById(R.id.ll_gift_coupon));
        // Picks position 1 directly, without a row view. That is a second gift coupon for the same
        // tyre, so a toast refuses it.
        activity.onItemClick(1, null);
        assertEquals("赠券每条轮胎只能用一张", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsCheckoutDeductsPointsAndNeedsTheAgreement() {
        BuyOrderDetalActivity activity = open(2);
        // Points are valued at 0.08 each; 500 are available.
        assertEquals("可用积分500（1积分=0.08元）", text(activity, R.id.tv_point_can_using));
        // the goods ask 300 points, within the 500 available: 300 x 0.08
        assertEquals("-300", text(activity, R.id.tv_rebate_point));
        // 300 points at 0.08 each: 300 × 0.08 = 24.00.
        assertEquals("-¥24.00", text(activity, R.id.tv_preferential_money));

        // the agreement comes ticked; without it nothing is submitted
        ButterKnifeClicks.click(activity.findViewById(R.id.ll_point_agreement));
        // The click above has unticked the agreement, so this submit stops at the toast.
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_create_order));
        assertEquals("请勾选我已知悉并同意积分兑换后不退货", ShadowToast.getTextOfLatestToast());
        // Ticks the agreement again, so the next submit goes through.
        ButterKnifeClicks.click(activity.findViewById(R.id.ll_point_agreement));
        ButterKnifeClicks.click(activity.findViewById(R.id.tv_create_order));
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // In points checkout, user_rebate carries the points spent (300), not a money amount.
        assertEquals("300.0", Backend.last("trade/submitOrder").form.get("user_rebate"));
        // A points order opens the points order detail screen, not OrderDetalTwoActivity.
        assertEquals(PointOrderDetalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
