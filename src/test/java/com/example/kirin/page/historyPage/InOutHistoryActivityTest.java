/*
 * Drives the in/out history screen through Robolectric against the Backend test server. The tests
 * check the first tab's request type, the search by tyre size, row clicks that open inbound or
 * outbound batch screens, a load-more retried after a failed page, and the request sent after
 * recreation. Each test builds a fresh activity after setUp calls Backend.start(). firstTabList is
 * the shared step that waits for the two default rows and lays the list out so its children exist.
 * Assertions read recorded requests through Backend.last and Backend.requests.
 */
package com.example.kirin.page.historyPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InOutHistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Looks up rv_list inside the vp pager rather than the whole activity, so it gets the list of
     * the page being shown. It waits for exactly two items, then measures and lays out in a
     * 1080x3000 box, because getChildAt returns null until layout has created the child views.
     */
    private RecyclerView firstTabList(InOutHistoryActivity activity) {
        View pager = activity.findViewById(R.id.vp);
        RecyclerView list = pager.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void allTabListsAndSearchesBySize() {
        InOutHistoryActivity activity = Robolectric.buildActivity(InOutHistoryActivity.class).setup().get();
        RecyclerView list = firstTabList(activity);
        // The first tab's query carries quary_type 1 in its JSON body; the key is matched exactly
        // as spelled here.
        assertTrue(Backend.last("history/query").body.contains("\"quary_type\":1"));
        assertEquals("共计：4条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_total)).getText().toString());

        // Clearing the recorded requests makes Backend.last return null until a new query goes
        // out, so the await below waits for the search request and cannot match the initial load.
        Backend.clear();
        ((EditText) activity.findViewById(R.id.et_search)).setText("205/55R16");
        // Typing alone sends nothing; the click on tv_time sends the query, and its body must then
        // contain the typed size text.
        activity.findViewById(R.id.tv_time).performClick();
        Backend.await(() -> Backend.last("history/query") != null);
        assertTrue(Backend.last("history/query").body.contains("205/55R16"));
    }

    @Test
    public void rowsOpenInboundAndOutboundBatches() {
        InOutHistoryActivity activity = Robolectric.buildActivity(InOutHistoryActivity.class).setup().get();
        RecyclerView list = firstTabList(activity);
        // In the default reply, row 0 is an inbound batch and row 1 an outbound one, so each click
        // starts a different screen. getNextStartedActivity consumes the intent it returns, so the
        // two reads come back in click order.
        list.getChildAt(0).performClick();
        Intent in = shadowOf(app).getNextStartedActivity();
        assertEquals(InStoreActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("IN202611050001", in.getStringExtra("batch_no"));
        // The extra key is "form", exactly as the screen expects it.
        assertEquals("HistoryFragment", in.getStringExtra("form"));
        list.getChildAt(1).performClick();
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(OutOrderDetailActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("OUT202611040001", out.getStringExtra("batch_no"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // Builds one reply with ten inbound rows (scan_type 3, batch_no IN0 to IN9,
        // comma-separated after the first), which is then used as the answer to history/query.
        StringBuilder rows = new StringBuilder("{\"success\": true, \"code\": 200, \"data\": [");
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"scan_type\": 3, \"batch_no\": \"IN").append(i).append("\", \"total_num\": 1}");
        }
        String page = rows.append("]}").toString();
        Backend.answer("history/query", page);
        InOutHistoryActivity activity = Robolectric.buildActivity(InOutHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.vp).findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) list.getParent();

        // page 2 fails; a load-more starts only once the one before has finished
        Backend.answer("history/query", null);
        // The condition both checks and acts. Until three history/query requests are recorded (the
        // first load, the failed page 2 and its retry), it keeps calling startLoadMore. The last
        // body must still ask for page 2, which shows the failure did not move the page counter
        // on.
        Backend.await(() -> {
            if (Backend.requests().stream().filter(r -> r.path.endsWith("history/query")).count() == 3) return true;
            refresh.startLoadMore();
            return false;
        });
        assertTrue(Backend.last("history/query").body.contains("\"page\":2"));
    }

    @Test
    public void aRecreatedScreenAsksForItsTabsType() {
        ActivityController<InOutHistoryActivity> controller = Robolectric.buildActivity(InOutHistoryActivity.class).setup();
        // Waits for the first load to finish so the clear below removes it and only the request
        // sent by the recreated activity is checked.
        firstTabList(controller.get());
        Backend.clear();
        controller.recreate();
        Backend.await(() -> Backend.last("history/query") != null);
        // The recreated instance must still ask with quary_type 1, the same type as the first tab
        // before recreation.
        assertTrue(Backend.last("history/query").body.contains("\"quary_type\":1"));
    }
}
