/*
 * Robolectric tests for the ranking screen. setUp stores a shop id, a check status, a brand and a
 * login record, and turns ButterKnife's click debounce back on. The first test checks the header,
 * podium, rank lists, own row and history after the targetPage reply. The second opens and
 * dismisses the rule popup, opens the stock-up goods screen and leaves through back.
 */
package com.example.kirin.page.rankingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.TireTwoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // ButterKnife 的防连点开关是静态的，上一个测试结束时可能还没恢复
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Shop id 1001 is what targetPage is asked for as shop_id, and it equals the uid in the
        // login record below.
        SharedPreferencesUtil.putShopId(app, 1001);
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
        SharedPreferencesUtil.putBrand(app, 1);
        // Built from JSON through Gson so the bean gets the same field shape as a parsed login
        // reply.
        LoginResultBean login = new Gson().fromJson("{\"success\":true,\"data\":{\"uid\":1001,\"sub_member\":false}}", LoginResultBean.class);
        // Stored as a single-item ArrayList holding the parsed login record.
        SharedPreferencesUtil.putLoginResultBean(app, new ArrayList<>(Collections.singletonList(login)));
    }

    /**
     * Reads a TextView by id as a plain string.
     */
    private String text(RankingListActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingShowsHeaderPodiumRanksOwnRowAndHistory() {
        RankingListActivity a = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        Backend.await(() -> "麒麟轮胎旗舰店".equals(text(a, R.id.tv_shop_name)));
        assertEquals("1001", Backend.last("shops/targetPage").query.get("shop_id"));
        assertEquals("数据: 2026-11-01至2026-11-30", text(a, R.id.tv_shop_time));
        assertEquals("再入20条可得奖励", text(a, R.id.tv_box_message_a));
        assertEquals("东城轮胎店", text(a, R.id.tv_shop_name_one));
        assertEquals("共入库280条", text(a, R.id.tv_scan_in_two));
        // 7 条记录多于 6-1 条：第一名的记录循环滚动
        assertEquals(Integer.MAX_VALUE, ((RecyclerView) a.findViewById(R.id.rv_list_one)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_list_two)).getAdapter().getItemCount());
        RecyclerView ranks = a.findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, ranks.getVisibility());
        // The general rank list and the own-row list each hold one row.
        assertEquals(1, ranks.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_list_mine)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_history).getVisibility());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_list_history)).getAdapter().getItemCount());
    }

    @Test
    public void ruleOpensPopupAndStockUpOpensGoods() {
        RankingListActivity a = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        a.findViewById(R.id.tv_rule).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertNotNull(pop.getContentView().findViewById(R.id.img_rule));
        pop.getContentView().findViewById(R.id.ll_dismiss).performClick();
        // Clicking ll_dismiss must close the popup.
        assertTrue(!pop.isShowing());

        // ButterKnife's DebouncingOnClickListener turns clicks off after one and turns them back
        // on in a runnable posted to the main thread. Without this idle, the next ButterKnife
        // click would be dropped.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.la_btn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TireTwoActivity.class.getName(), next.getComponent().getClassName());
        // The stock-up button passes activityId -1, which differs from the default 0 used when
        // reading the extra.
        assertEquals(-1, next.getIntExtra("activityId", 0));
        // Idled again for the same debounce reason before the back click.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }
}
