/*
 * Hosts MinePageFragment in a bare AppCompatActivity and checks the certified shop header, the
 * values the fragment stores in preferences, the wallet grid and its rebate cell, and the settings
 * row. It also checks that disagreeing shop statuses cause only one reload. Each test attaches the
 * fragment with commitNow and waits on text bound from Backend's replies.
 */
package com.example.kirin.page.minePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.rebatePage.RebateActivity;
import com.example.kirin.page.settingPage.SettingActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MinePageFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void certifiedShopShowsHeaderWalletAndOpensScreens() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MinePageFragment()).commitNow();
        TextView shopName = activity.findViewById(R.id.tv_shop_name);
        // Waits for the shop name to bind; by then the certified layout is VISIBLE and the
        // uncertified one is GONE.
        Backend.await(() -> "城东轮胎服务中心".equals(shopName.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_authentication).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_not_authentication).getVisibility());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_shop_ranking)).getText().toString());
        // stored for the other tabs' gates
        assertEquals(3, SharedPreferencesUtil.getShopCheckStatus(app));
        assertEquals(1, SharedPreferencesUtil.getBrand(app));
        assertEquals(2001, SharedPreferencesUtil.getShopId(app));

        // iou_state 1: nine wallet cells, the last one "可用欠条"
        RecyclerView wallet = activity.findViewById(R.id.ll_mine_money).findViewById(R.id.rv_list_money);
        // The nine cells are counted before layout. AT_MOST 2000 lets the grid measure to its
        // content height, and layout uses that measured height so the cells get holders.
        assertEquals(9, wallet.getAdapter().getItemCount());
        wallet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        wallet.layout(0, 0, 1080, wallet.getMeasuredHeight());
        // Cell 0 opens RebateActivity with integral_type 6 and its title.
        wallet.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent rebate = shadowOf(activity).getNextStartedActivity();
        assertEquals(RebateActivity.class.getName(), rebate.getComponent().getClassName());
        assertEquals(6, rebate.getIntExtra("integral_type", 0));
        assertEquals("可用返利", rebate.getStringExtra(StatusUtil.TITLE));

        // ll_item_data is a plain ViewGroup of rows, so rows are read by child index. Child 1 is
        // the settings row and starts SettingActivity.
        ViewGroup rows = activity.findViewById(R.id.ll_item_data);
        assertEquals("设置", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusesThatDisagreeReloadTheShopOnceOnly() {
        // the shop-status endpoint says "in review" (1), the uncertified-offer one says certified (3)
        Backend.answer("checkShopStatus", "{\"success\": true, \"code\": 200, \"data\": {\"shop_check_status\": 1, \"brand_id\": 1, \"shop_id\": 2001, \"mobile\": \"13800000000\"}}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MinePageFragment()).commitNow();
        TextView status = activity.findViewById(R.id.tv_authentication);
        Backend.await(() -> "审核中".equals(status.getText().toString()));
        long end = System.currentTimeMillis() + 1000;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertEquals(2, Backend.requests().stream().filter(r -> r.path.endsWith("checkShopStatus")).count());
    }
}
