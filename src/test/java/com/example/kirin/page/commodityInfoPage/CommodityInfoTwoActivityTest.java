package com.example.kirin.page.commodityInfoPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommodityInfoTwoActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferencesUtil.putShopType(app, 2);
    }

    private CommodityInfoTwoActivity open() {
        Intent intent = new Intent(app, CommodityInfoTwoActivity.class).putExtra(StatusUtil.GOODSID, 101).putExtra("isShow", 1);
        CommodityInfoTwoActivity activity = Robolectric.buildActivity(CommodityInfoTwoActivity.class, intent).setup().get();
        LinearLayout time = activity.findViewById(R.id.ll_time_add);
        Backend.await(() -> time.getChildCount() == 1);
        return activity;
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void detailShowsSkuSpuRewardsTicketsAndCountdown() {
        CommodityInfoTwoActivity activity = open();
        assertEquals("经典舒适型轮胎 205/55R16", text(activity.getWindow().getDecorView(), R.id.tv_goods_name).getText().toString());
        assertEquals("2", Backend.last("goods/getGoodsSkuDetail/101").query.get("shop_type"));
        assertNotNull(Backend.last("goods/getGoodsSpuDetail/101"));
        assertEquals("10", Backend.last("trade/goods/saleGoodsList/101").query.get("page_size"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_rush_buy).getVisibility());
        // rebate, points and fund: three reward cells; cash coupon and qlq: two ticket rows
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_list_money)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_ticket_list)).getAdapter().getItemCount());

        View time = ((LinearLayout) activity.findViewById(R.id.ll_time_add)).getChildAt(0);
        assertNotNull(time.findViewById(R.id.tv_time_hour));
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
        activity.findViewById(R.id.add_shopping_cart).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("可加购物车数量2", text(pop, R.id.tv_purchase_num).getText().toString());
        assertEquals("编号：TY2055516", text(pop, R.id.tv_num).getText().toString());
        assertEquals(2, ((RecyclerView) pop.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        pop.findViewById(R.id.img_add).performClick();
        pop.findViewById(R.id.img_add).performClick();
        assertEquals("2", text(pop, R.id.tv_num_change).getText().toString());
        assertEquals("超过可加购物车数量2", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.img_reduce).performClick();
        pop.findViewById(R.id.img_reduce).performClick();
        assertEquals("1", text(pop, R.id.tv_num_change).getText().toString());
        pop.findViewById(R.id.img_add).performClick();

        pop.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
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
        assertEquals("可购买数量3", text(pop, R.id.tv_purchase_num).getText().toString());
        pop.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("1", Backend.last("trade/carts/buyNow").form.get("num"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyOrderDetalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StatusUtil.BUY_NOW, next.getStringExtra(StatusUtil.WAY));
    }

    @Test
    public void noGoodsIdLoadsNothing() {
        Robolectric.buildActivity(CommodityInfoTwoActivity.class, new Intent(app, CommodityInfoTwoActivity.class)).setup();
        Backend.await(() -> true);
        assertNull(Backend.last("goods/getGoodsSkuDetail/0"));
    }
}
