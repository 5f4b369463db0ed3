/*
 * Drives RefundOrderActivity, the list of orders to repay. The tests cover selection totals and
 * counts, the toast on an empty selection, select all, and the confirm dialog that creates an IOU
 * order. They also cover a load-more retried after failures and a page that arrives after the
 * screen is destroyed. loaded() is the shared step that waits for the three default orders and
 * turns load-more back on. Some views are clicked through ButterKnifeClicks.click, while list rows
 * and the dialog use performClick.
 */
package com.example.kirin.page.limitPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.orderPage.ButterKnifeClicks;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundOrderActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void selectedOrdersAreTotalledAndRepaid() {
        RefundOrderActivity activity = Robolectric.buildActivity(RefundOrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        TextView settlement = activity.findViewById(R.id.tv_settlement);

        // With nothing selected, settlement only shows a toast and opens no dialog.
        ButterKnifeClicks.click(settlement);
        assertEquals("您还没有选择还款订单", ShadowToast.getTextOfLatestToast());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // Selecting rows 0 and 1 totals their amounts to 2000.50, and the button label shows the
        // selected count in brackets.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2000.50", ((TextView) activity.findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals("去还款(2)", settlement.getText().toString());
        // select all adds the third; tapping it again leaves two
        ButterKnifeClicks.click(activity.findViewById(R.id.ll_select_all));
        assertEquals("去还款(3)", settlement.getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("去还款(2)", settlement.getText().toString());

        // With two orders selected, settlement opens a confirm dialog. After idling and tapping
        // tv_sure, iou/createIouOrder carries the selected ids joined by commas (31,32). The test
        // waits for a popup window as the sign that the reply was handled.
        settlement.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("31,32", Backend.last("iou/createIouOrder").query.get("order_ids"));
    }

    /**
     * Path fragment of the repayment order list, used both as the answer key and as the endsWith
     * filter.
     */
    private static final String LIST = "iouAccount/listConfirmRepaymentOrderInfo";

    /** Opens the list and turns load-more back on (the stand-in's page is short, which would end paging). */
    private static TwinklingRefreshLayout loaded(ActivityController<RefundOrderActivity> controller) {
        RecyclerView list = controller.get().findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        TwinklingRefreshLayout refresh = controller.get().findViewById(R.id.refreshLayout);
        refresh.setEnableLoadmore(true);
        return refresh;
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndTheListStays() {
        ActivityController<RefundOrderActivity> controller = Robolectric.buildActivity(RefundOrderActivity.class).setup();
        TwinklingRefreshLayout refresh = loaded(controller);
        // both load-mores fail; the second goes out once the first has been handled
        Backend.answer(LIST, null);
        // Calls startLoadMore on every poll until three list requests are recorded: the initial
        // page and two failed page-2 attempts. The last JSON body must still hold page_no 2, and
        // the list stays VISIBLE.
        Backend.await(() -> {
            refresh.startLoadMore();
            return Backend.requests().stream().filter(r -> r.path.endsWith(LIST)).count() == 3;
        });
        assertTrue(Backend.last(LIST).body, Backend.last(LIST).body.contains("\"page_no\":2"));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void aPageArrivingAfterTheScreenIsClosedIsDropped() {
        ActivityController<RefundOrderActivity> controller = Robolectric.buildActivity(RefundOrderActivity.class).setup();
        TwinklingRefreshLayout refresh = loaded(controller);
        refresh.startLoadMore();
        // Destroys the screen while page 2 is in flight, waits until that request is recorded,
        // then idles the main looper for a second. The test passes if handling the late page
        // throws nothing.
        controller.pause().stop().destroy();
        Backend.await(() -> Backend.last(LIST).body.contains("\"page_no\":2"));
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
    }
}
