/*
 * Tests StoreBoxActivity in its two modes, chosen by the CANREFRESH extra. Without the extra it
 * lists the boxes of the shop whose id is saved in SharedPreferences, with totals and a header
 * row. With CANREFRESH 2 and an spu_sn it lists that box's orders from getDoubleElevenOrderList,
 * 10 per page, loading more on load-more and reloading on refresh. The shop id is saved in setUp
 * before every test.
 */
package com.example.kirin.page.boxPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StoreBoxActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        // The box list reads this shop id when it loads, so it must be saved before the activity
        // is built.
        SharedPreferencesUtil.putShopId(app, 1001);
    }

    private String text(StoreBoxActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void boxListShowsTotalsAndOpensOneBox() {
        StoreBoxActivity a = Robolectric.buildActivity(StoreBoxActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Three items are the header row plus two boxes.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("麒麟轮胎旗舰店", text(a, R.id.tv_box_title));
        // The left total shows 36 from the box answer.
        assertEquals("36", text(a, R.id.tv_left_num));
        assertEquals("盲盒条数(条)", text(a, R.id.tv_left_str));
        list.measure(0, 0);
        // Lays out the list so its child rows exist and can be clicked.
        list.layout(0, 0, 1080, 2000);
        // 第0行是列标题，点了不打开
        list.getChildAt(0).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // A box row reopens the screen in order mode with CANREFRESH 2 and that box's spu_sn.
        assertEquals(2, next.getIntExtra(StatusUtil.CANREFRESH, 0));
        assertEquals("SPU1001", next.getStringExtra("spu_sn"));
    }

    @Test
    public void orderListPagesOnLoadMore() {
        Intent intent = new Intent(app, StoreBoxActivity.class).putExtra(StatusUtil.CANREFRESH, 2).putExtra("spu_sn", "SPU1001");
        StoreBoxActivity a = Robolectric.buildActivity(StoreBoxActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The first page holds 10 orders, requested with page_no 1 and page_size 10.
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("盲盒A 205/55R16", text(a, R.id.tv_box_title));
        assertEquals("1", Backend.last("getDoubleElevenOrderList").query.get("page_no"));
        assertEquals("10", Backend.last("getDoubleElevenOrderList").query.get("page_size"));
        assertEquals("SPU1001", Backend.last("getDoubleElevenOrderList").query.get("spu_sn"));

        ((TwinklingRefreshLayout) a.findViewById(R.id.refreshLayout)).startLoadMore();
        // Load more adds 9 orders to reach 19, with page_no raised to 2.
        Backend.await(() -> list.getAdapter().getItemCount() == 19);
        assertEquals("2", Backend.last("getDoubleElevenOrderList").query.get("page_no"));
    }

    @Test
    public void aRefreshAfterAFailedFirstPageShowsTheOrders() throws Exception {
        // A null answer makes the first page fail, which hides the list.
        Backend.answer("getDoubleElevenOrderList", null);
        Intent intent = new Intent(app, StoreBoxActivity.class).putExtra(StatusUtil.CANREFRESH, 2).putExtra("spu_sn", "SPU1001");
        StoreBoxActivity a = Robolectric.buildActivity(StoreBoxActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        Backend.await(() -> list.getVisibility() == View.GONE);
        // Puts back the normal order answer, read from the stub data file relative to the working
        // directory, so the refresh succeeds.
        Backend.answer("getDoubleElevenOrderList", new String(Files.readAllBytes(Paths.get("stubs/server/data/POST/buyer/members/integral/index/getDoubleElevenOrderList.json")), "UTF-8"));
        ((TwinklingRefreshLayout) a.findViewById(R.id.refreshLayout)).startRefresh();
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        // After the successful refresh the empty view is hidden again.
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());
    }
}
