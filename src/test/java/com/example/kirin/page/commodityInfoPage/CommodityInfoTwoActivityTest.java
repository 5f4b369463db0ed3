/*
 * Robolectric tests of the goods detail screen for goods id 101, with shop type 2 stored before
 * each test. open() starts the screen with the goods id and isShow 1, then waits until one
 * countdown row is added, so the SKU, SPU and sales answers have been applied. The tests cover the
 * detail layout, the cart and buy-now popups with their quantity limits, ticket rows rebuilt after
 * a restart, a null SKU list, an SPU without an end time, and a start with no goods id.
 */
package com.example.kirin.page.commodityInfoPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.page.shoppingCartPage.ShoppingCartTwoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommodityInfoTwoActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Kept by open() so that a test can later drive the same activity through pause, stop and
     * restart.
     */
    private ActivityController<CommodityInfoTwoActivity> controller;

    @Before
    public void setUp() {
        Backend.start();
        // The stored shop type 2 comes back as the shop_type query of the SKU request, as the
        // first test checks.
        SharedPreferencesUtil.putShopType(app, 2);
    }

    private CommodityInfoTwoActivity open() {
        Intent intent = new Intent(app, CommodityInfoTwoActivity.class).putExtra(StatusUtil.GOODSID, 101).putExtra("isShow", 1);
        controller = Robolectric.buildActivity(CommodityInfoTwoActivity.class, intent).setup();
        CommodityInfoTwoActivity activity = controller.get();
        LinearLayout time = activity.findViewById(R.id.ll_time_add);
        // One child in ll_time_add is the countdown row. In these answers it appears only once the
        // activity has an end time, so it marks a finished load.
        Backend.await(() -> time.getChildCount() == 1);
        return activity;
    }

    /**
     * Typed lookup so assertions can read getText without a cast at each call.
     */
    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Measures at an exact 1080 px width and at most 2000 px height, then lays out, so the
     * RecyclerView creates its child rows; without this, getChildAt(0) has nothing to return.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void detailShowsSkuSpuRewardsTicketsAndCountdown() {
        CommodityInfoTwoActivity activity = open();
        assertEquals("经典舒适型轮胎 205/55R16", text(activity.getWindow().getDecorView(), R.id.tv_goods_name).getText().toString());
        // The detail is built from three requests: the SKU request carries shop_type, the SPU
        // request is only checked for being sent, and the sales list request asks for 10 items.
        assertEquals("2", Backend.last("goods/getGoodsSkuDetail/101").query.get("shop_type"));
        assertNotNull(Backend.last("goods/getGoodsSpuDetail/101"));
        assertEquals("10", Backend.last("trade/goods/saleGoodsList/101").query.get("page_size"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_rush_buy).getVisibility());
        // rebate, points and fund: three reward cells; cash coupon and qlq: two ticket rows
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_list_money)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_ticket_list)).getAdapter().getItemCount());

        View time = ((LinearLayout) activity.findViewById(R.id.ll_time_add)).getChildAt(0);
        assertNotNull(time.findViewById(R.id.tv_time_hour));
        // The countdown row shows the remaining stock of 120, a purchase limit of 10 and the price
        // 399 from the activity data.
        assertEquals("仅剩120件", text(time, R.id.tv_enable_quantity).getText().toString());
        assertEquals("限购10条", text(time, R.id.tv_purchase).getText().toString());
        assertEquals("399", text(time, R.id.tv_money).getText().toString());

        activity.findViewById(R.id.tv_shopping_cart).performClick();

        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        assertEquals(ShoppingCartTwoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addToCartKeepsWithinTheCartLimit() {
        CommodityInfoTwoActivity activity = open();
        // The add-to-cart button opens a popup window, read from the application shadow rather
        // than as a dialog.
        activity.findViewById(R.id.add_shopping_cart).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup caps the cart quantity at 2 and lists two SKU choices.
        assertEquals("可加购物车数量2", text(pop, R.id.tv_purchase_num).getText().toString());
        assertEquals("编号：TY2055516", text(pop, R.id.tv_num).getText().toString());
        assertEquals(2, ((RecyclerView) pop.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // Starting from 1, the first add reaches the cap of 2; the second is refused with a toast
        // and the count stays at 2.
        pop.findViewById(R.id.img_add).performClick();
        pop.findViewById(R.id.img_add).performClick();
        assertEquals("2", text(pop, R.id.tv_num_change).getText().toString());
        assertEquals("超过可加购物车数量2", ShadowToast.getTextOfLatestToast());
        // Two reduces from 2 stop at 1, so the count never goes below one; one more add sets it
        // back to 2 for the request.
        pop.findViewById(R.id.img_reduce).performClick();
        pop.findViewById(R.id.img_reduce).performClick();
        assertEquals("1", text(pop, R.id.tv_num_change).getText().toString());
        pop.findViewById(R.id.img_add).performClick();

        pop.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart request is form-encoded and carries the chosen quantity, SKU 1001 and activity
        // 11.
        assertEquals("2", Backend.last("trade/carts/addCartSku").form.get("num"));
        assertEquals("1001", Backend.last("trade/carts/addCartSku").form.get("sku_id"));
        assertEquals("11", Backend.last("trade/carts/addCartSku").form.get("activity_id"));
    }

    @Test
    public void buyNowOpensTheCheckout() {
        CommodityInfoTwoActivity activity = open();
        activity.findViewById(R.id.add_order).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // Buy-now shows its own limit of 3, and sure is pressed at the default quantity of 1.
        assertEquals("可购买数量3", text(pop, R.id.tv_purchase_num).getText().toString());
        pop.findViewById(R.id.tv_sure).performClick();
        // The checkout screen starts only after the buy-now answer arrives, so the test waits for
        // a started intent rather than asserting at once.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("1", Backend.last("trade/carts/buyNow").form.get("num"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyOrderDetalActivity.class.getName(), next.getComponent().getClassName());
        // The WAY extra tells the order screen that the order comes from buy-now, not from the
        // cart.
        assertEquals(StatusUtil.BUY_NOW, next.getStringExtra(StatusUtil.WAY));
    }

    @Test
    public void ticketRowsFollowTheAmountsWhenReloaded() {
        CommodityInfoTwoActivity activity = open();
        RecyclerView tickets = activity.findViewById(R.id.rv_ticket_list);
        layout(tickets);
        // Before the reload, the first ticket row is the cash coupon, showing 5 on its right side.
        assertEquals("5元", text(tickets.getChildAt(0), R.id.tv_money_right).getText().toString());

        // back on the screen the cash coupon is gone: the one row left is the qlq ticket
        Backend.clear();
        // A base amount of 0 with an add amount of 5 is expected to leave only one ticket row
        // after the reload.
        Backend.answer("goods/getGoodsSkuDetail/101", "{\"success\": true, \"code\": 200, \"data\": [{\"sku_id\": 1001, \"goods_name\": \"经典舒适型轮胎 205/55R16\", \"issue_coupon_cash_base_amount\": 0, \"issue_coupon_cash_add_amount\": 5}]}");
        // Stop and restart make the screen fetch again; the await below looks for an SPU request
        // recorded after Backend.clear.
        controller.pause().stop().restart();
        Backend.await(() -> Backend.last("goods/getGoodsSpuDetail/101") != null && tickets.getAdapter().getItemCount() == 1);
        layout(tickets);
        View row = tickets.getChildAt(0);
        assertEquals("领麒麟保", text(row, R.id.tv_activity_name).getText().toString());
        assertEquals("送麒麟券20元", text(row, R.id.tv_str_left).getText().toString() + text(row, R.id.tv_money_left).getText());
        // The qlq row shows its amount on the left and hides the right block.
        assertEquals(View.GONE, row.findViewById(R.id.ll_right).getVisibility());
    }

    @Test
    public void skuAnswerWithoutListLeavesTheDetailEmpty() {
        // A SKU answer with null data must leave the screen empty rather than fail.
        Backend.answer("goods/getGoodsSkuDetail/101", "{\"success\": true, \"code\": 200, \"data\": null}");
        Intent intent = new Intent(app, CommodityInfoTwoActivity.class).putExtra(StatusUtil.GOODSID, 101);
        CommodityInfoTwoActivity activity = Robolectric.buildActivity(CommodityInfoTwoActivity.class, intent).setup().get();
        Backend.await(() -> Backend.last("goods/getGoodsSkuDetail/101") != null && Backend.last("trade/goods/saleGoodsList/101") != null);
        // An await whose condition is already true gives queued answers one more pass before the
        // empty checks.
        Backend.await(() -> true);
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_goods_name).getText().toString());
        // The ticket count is 0 even though the SPU and sales answers still arrive.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_ticket_list)).getAdapter().getItemCount());
    }

    @Test
    public void spuWithoutEndTimeShowsTicketsAndTheWholeIntro() {
        // no activity end time; an intro with '#' and '%'
        Backend.answer("goods/getGoodsSpuDetail/101", "{\"success\": true, \"code\": 200, \"data\": {\"activity_id\": 11, \"activity_name\": \"冬季特惠\","
                + " \"intro\": \"<p style='color:#e00'>好评率 99%</p><p>静音</p>\", \"enable_quantity\": 120, \"qlq_amount\": 20, \"price\": 399.00}}");
        Intent intent = new Intent(app, CommodityInfoTwoActivity.class).putExtra(StatusUtil.GOODSID, 101);
        CommodityInfoTwoActivity activity = Robolectric.buildActivity(CommodityInfoTwoActivity.class, intent).setup().get();
        RecyclerView tickets = activity.findViewById(R.id.rv_ticket_list);
        // Without an end time the two ticket rows are still built, and waiting for them marks the
        // load as done.
        Backend.await(() -> tickets.getAdapter().getItemCount() == 2);
        // No end time means no countdown row is added.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_time_add)).getChildCount());
        WebView intro = activity.findViewById(R.id.web_view_info_bottom);
        String html = shadowOf(intro).getLastLoadDataWithBaseURL().data;
        // The intro must reach loadDataWithBaseURL whole, with its '#' and '%' intact; the HTML is
        // passed as the failure message.
        assertTrue(html, html.contains("<p style='color:#e00'>好评率 99%</p><p>静音</p>"));
    }

    @Test
    public void noGoodsIdLoadsNothing() {
        // With no goods id extra the id would be 0, and the assert below shows that no SKU request
        // is made for it.
        Robolectric.buildActivity(CommodityInfoTwoActivity.class, new Intent(app, CommodityInfoTwoActivity.class)).setup();
        Backend.await(() -> true);
        assertNull(Backend.last("goods/getGoodsSkuDetail/0"));
    }
}
