/*
 * Opens PredictRebateActivity with integral_type 8, whose list loads from
 * shops/listIntegralBillInfo. The tests check that a failed load-more is retried for the same
 * page, that a reply arriving after destroy is handled without error, and that recreation keeps
 * the type. setUp waits for the two default rows and turns load-more back on before every test.
 * The tests share the controller, refresh layout and list fields that setUp fills.
 */
package com.example.kirin.page.integralPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.rebatePage.PredictRebateActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntegralFragmentTest {
    /**
     * Path fragment of the bill endpoint, compared with endsWith against recorded request paths
     * and used as the Backend.answer key.
     */
    private static final String BILLS = "shops/listIntegralBillInfo";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<PredictRebateActivity> controller;
    private TwinklingRefreshLayout refresh;
    private RecyclerView list;

    @Before
    public void setUp() {
        Backend.start();
        controller = Robolectric.buildActivity(PredictRebateActivity.class, new Intent(app, PredictRebateActivity.class).putExtra("integral_type", 8)).setup();
        list = controller.get().findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        refresh = controller.get().findViewById(R.id.refreshLayout);
        // the stand-in's page is short, which would end paging: turned back on here
        refresh.setEnableLoadmore(true);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        // both load-mores fail; the second goes out once the first has been handled
        Backend.answer(BILLS, null);
        // Calls startLoadMore on every poll until three bill requests are recorded: the first load
        // and two failed page-2 attempts. Since a failure must not advance paging, the last
        // request still sends page_no 2 as a form field, and the list stays VISIBLE.
        Backend.await(() -> {
            refresh.startLoadMore();
            return Backend.requests().stream().filter(r -> r.path.endsWith(BILLS)).count() == 3;
        });
        assertEquals("2", Backend.last(BILLS).form.get("page_no"));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aReplyAfterTheScreenIsClosedIsDropped() {
        refresh.startLoadMore();
        // Destroys the activity while the page-2 request is in flight, waits until that request is
        // recorded, then idles the main looper for a second so its reply is delivered. The test
        // passes if handling a reply for a destroyed screen throws nothing.
        controller.pause().stop().destroy();
        Backend.await(() -> "2".equals(Backend.last(BILLS).form.get("page_no")));
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRecreatedListKeepsItsType() {
        // Clears the requests from setUp so only those sent after recreate are checked. At least
        // two are awaited, and every one must carry integral_type 8, the value from the launch
        // intent; the request list is printed if the check fails.
        Backend.clear();
        controller.recreate();
        Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith(BILLS)).count() >= 2);
        assertTrue(Backend.requests().toString(), Backend.requests().stream().filter(r -> r.path.endsWith(BILLS)).allMatch(r -> "8".equals(r.form.get("integral_type"))));
    }
}
