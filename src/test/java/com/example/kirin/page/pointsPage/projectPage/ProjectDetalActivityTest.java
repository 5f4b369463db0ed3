/*
 * Robolectric tests for the points goods screens. The first opens a goods detail by id, waits for
 * its points price, presses exchange, and checks both the pointBuyNow query and the checkout
 * intent it leads to. The second opens a category list and a shop page and checks that each
 * request carried the id its screen was given.
 */
package com.example.kirin.page.pointsPage.projectPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.page.pointsPage.storePage.StoreDetailActivity;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetalActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void goodsDetailExchangesIntoAPointsCheckout() {
        // Only goods id 901 is in the intent. The sku_id "9010" and activity_id "5" checked below
        // are not, so the screen takes them from the loaded detail.
        Intent intent = new Intent(app, ProjectDetalActivity.class).putExtra(StatusUtil.GOODSID, 901);
        ProjectDetalActivity activity = Robolectric.buildActivity(ProjectDetalActivity.class, intent).setup().get();
        TextView point = activity.findViewById(R.id.tv_point);
        Backend.await(() -> "300积分".equals(point.getText().toString()));
        assertEquals("积分兑换 洗车券", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.tv_exchange).performClick();
        // Exchange starts the checkout only after the buy-now request answers, so the test waits
        // for a started activity before reading that request.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("9010", Backend.last("trade/carts/pointBuyNow").query.get("sku_id"));
        assertEquals("5", Backend.last("trade/carts/pointBuyNow").query.get("activity_id"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyOrderDetalActivity.class.getName(), next.getComponent().getClassName());
        // isShow 2 and WAY BUY_NOW are the extras the checkout screen receives for a points
        // buy-now.
        assertEquals(2, next.getIntExtra("isShow", 0));
        assertEquals(StatusUtil.BUY_NOW, next.getStringExtra(StatusUtil.WAY));
    }

    @Test
    public void categoryListAndShopShowTheirGoods() {
        Intent intent = new Intent(app, PointProjectActivity.class).putExtra(StatusUtil.CATEGORY, 51);
        PointProjectActivity list = Robolectric.buildActivity(PointProjectActivity.class, intent).setup().get();
        RecyclerView goods = list.findViewById(R.id.rv_list);
        Backend.await(() -> goods.getAdapter().getItemCount() == 2);
        // The search request sends its filters as a JSON body, so the category is checked as the
        // text "category":51 inside that body.
        assertTrue(Backend.last("integral/goods/search/searchSpuGoods").body.contains("\"category\":51"));

        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent(app, StoreDetailActivity.class).putExtra("seller_id", 7)).setup().get();
        TextView name = store.findViewById(R.id.tv_shop_name);
        Backend.await(() -> "麒麟轮胎旗舰店".equals(name.getText().toString()));
        // The seller_id extra 7 must reach the shop info request as the shop_id query value "7".
        assertEquals("7", Backend.last("shops/shopInfo").query.get("shop_id"));
    }
}
