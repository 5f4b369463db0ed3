/*
 * Hosts HomePageFragment in a bare AppCompatActivity and checks the search hint, the floor list
 * loaded when a "楼层" MessageEvent is posted, and row contents and clicks. It also checks that the
 * page keeps working after a failed banner request, after a pull with no stored brand, and when a
 * row is rebound to goods with no SKU. setUp starts Backend and stores shop check status 3, brand
 * 1 and shop type 2 before any fragment exists; the shop_type value 2 later shows up in the
 * page-data query. home() attaches the fragment, and floors() posts the event, waits for the row
 * count and lays the list out.
 */
package com.example.kirin.page.homePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.commodityInfoPage.CommodityInfoTwoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
        SharedPreferencesUtil.putBrand(app, 1);
        SharedPreferencesUtil.putShopType(app, 2);
    }

    @Test
    public void floorsLoadAndARowOpensTheGoodsDetail() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        TextView search = activity.findViewById(R.id.tv_search);
        // Waits for the full hint text. The preference then holds only the keyword part of that
        // hint, which shows the fragment saves the keyword when it binds the hint.
        Backend.await(() -> "大家都在搜防爆胎".equals(search.getText().toString()));
        assertEquals("防爆胎", SharedPreferencesUtil.getSearchString(app));

        MessageEvent event = new MessageEvent();
        // The floor list is requested when an EventBus MessageEvent carrying the floor label is
        // posted, so the test posts one instead of waiting.
        event.setString("楼层");
        EventBus.getDefault().post(event);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // header + 2 floors
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        // Backend.last finds the request by a fragment of its path, while path holds the full
        // request path, so this also checks the /buyer/pages prefix.
        assertEquals("/buyer/pages/getPageData/WAP/INDEX/1", Backend.last("getPageData/WAP/INDEX/1").path);
        assertEquals("2", Backend.last("getPageData/WAP/INDEX/1").query.get("shop_type"));

        // the list is laid out before any tab click
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Position 0 is the header, so goods rows start at 1. The first row shows coupon text and
        // an extra cash amount. The second row has neither: its add amount is GONE and ll_qlq is
        // INVISIBLE, so it keeps its space.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("返利5元·积分10分", ((TextView) row.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("再送5元", ((TextView) row.findViewById(R.id.tv_issue_coupon_cash_add_amount)).getText().toString());
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, second.findViewById(R.id.tv_issue_coupon_cash_add_amount).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.ll_qlq).getVisibility());

        // A row click opens CommodityInfoTwoActivity with goods id 101 under StatusUtil.GOODSID.
        // The default of 0 passed to getIntExtra would show that the extra was missing.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityInfoTwoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra(StatusUtil.GOODSID, 0));
    }

    private AppCompatActivity home() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        return activity;
    }

    /**
     * Posts the floor event, waits until the adapter holds the given count (header plus goods
     * rows), then lays out at 1080x4000 so view holders can be fetched.
     */
    private static void floors(RecyclerView list, int rows) {
        MessageEvent event = new MessageEvent();
        event.setString("楼层");
        EventBus.getDefault().post(event);
        Backend.await(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aFailedBannerRequestLeavesThePageWorking() {
        // With the banner endpoint answering null, the test waits until that request was made and
        // the hint still bound. It then lets half a second pass so any late handling runs, and
        // finally the floors must still load with three items.
        Backend.answer("listFocusPicture", null);
        AppCompatActivity activity = home();
        TextView search = activity.findViewById(R.id.tv_search);
        Backend.await(() -> Backend.last("listFocusPicture") != null && "大家都在搜防爆胎".equals(search.getText().toString()));
        long end = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > end);
        floors(activity.findViewById(R.id.rv_list), 3);
    }

    @Test
    public void aPullWithNoBrandStoredDoesNotBlockTheNextPull() {
        // Brand 0 and permission 2 are stored before the fragment is built, so the first pull runs
        // with no brand. The brand is then set to 1 and a second pull is started at once. The
        // page-data request must still go out, so the first pull must not leave the layout stuck
        // refreshing.
        SharedPreferencesUtil.putBrand(app, 0);
        SharedPreferencesUtil.putPermission(app, 2);
        TwinklingRefreshLayout refresh = home().findViewById(R.id.refreshLayout);
        refresh.startRefresh();
        SharedPreferencesUtil.putBrand(app, 1);
        refresh.startRefresh();
        Backend.await(() -> Backend.last("getPageData/WAP/INDEX/1") != null);
    }

    @Test
    public void aRowReboundToGoodsWithoutSkuShowsNoAmounts() {
        RecyclerView list = home().findViewById(R.id.rv_list);
        floors(list, 3);
        // The new answer holds a single goods entry with an empty sku_list, so the second floors()
        // call rebinds the same list to two items: the header plus one row.
        Backend.answer("getPageData/WAP/INDEX/1", "{\"success\": true, \"code\": 200, \"data\": {\"list\": ["
                + "{\"goods_id\": 103, \"goods_name\": \"雪地胎\", \"price\": 420.00, \"mktprice\": 480.00, \"sku_list\": []}]}}");
        floors(list, 2);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("雪地胎", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // With no SKU, the coupon and base amount texts are empty strings. The add amount and
        // ll_qlq are hidden the same way as on the second row of the first test, so no old values
        // stay from the earlier binding.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_issue_coupon_cash_base_amount)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_issue_coupon_cash_add_amount).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ll_qlq).getVisibility());
    }
}
