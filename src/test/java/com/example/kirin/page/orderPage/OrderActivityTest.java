/*
 * Robolectric tests of the order list activity. The first fragment lists all normal orders; the
 * tests cover loading, paging, the row actions for each order status, confirmation dialogs and
 * recreation. row() forces a layout so view holders exist for the requested positions. confirm()
 * runs queued main-looper work and taps the latest dialog's confirm button. listed() counts the
 * recorded list requests for one status, which lets a test tell initial loads, retries and reloads
 * apart.
 */
package com.example.kirin.page.orderPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Holders exist only for laid-out positions, so without the exact 1080×6000 measure and layout
     * findViewHolderForAdapterPosition returns null and this line throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        // Queued main-looper work runs first, before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void listCancelsConfirmsReceiptAndOpensTheDetail() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Fragments are attached after setup returns, so the list is only reachable once the
        // manager has one.
        Backend.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.rv_list);
        // The first page holds five orders.
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
        // The first load must ask for status ALL and type normal.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.endsWith("trade/orders/listOrder")
                && "ALL".equals(r.query.get("order_status")) && "normal".equals(r.query.get("order_type"))));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The list's top edge must sit in the upper half of the window, so it is not pushed down
        // off screen.
        assertTrue("orders start at " + at[1], at[1] < activity.getWindow().getDecorView().getHeight() / 2);

        // load more appends page 2 (the stand-in's page is short, which would end paging: turned back on here)
        TwinklingRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        refresh.setEnableLoadmore(true);
        refresh.startLoadMore();
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        // The load-more request asks for page 2.
        assertEquals("2", Backend.last("trade/orders/listOrder").query.get("page_no"));

        // status 1: cancel (left) and pay (right)
        View pending = row(list, 0);
        assertEquals("订单号：S2024001", ((TextView) pending.findViewById(R.id.tv_shop_name)).getText().toString());
        // For status 1, tv_left is cancel; it opens a dialog that confirm() accepts.
        pending.findViewById(R.id.tv_left).performClick();
        confirm();
        Backend.await(() -> Backend.last("trade/orders/cancelAppOrder") != null);
        assertEquals("S2024001", Backend.last("trade/orders/cancelAppOrder").form.get("order_sn"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // the reload after cancelling starts again from page 1 and replaces the rows
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("1", Backend.last("trade/orders/listOrder").query.get("page_no"));
        // pending was taken before the reload and is still a valid view; its pay button opens the
        // detail screen with the order number.
        pending.findViewById(R.id.tv_right).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetalTwoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("S2024001", pay.getStringExtra("order_sn"));

        // status 4 with shop_status 0: receipt only
        View shipped = row(list, 2);
        // For status 4, the cancel slot is hidden and only the receipt button stays.
        assertEquals(View.GONE, shipped.findViewById(R.id.tv_left).getVisibility());
        TextView receipt = shipped.findViewById(R.id.tv_right);
        assertEquals("确认收货", receipt.getText().toString());
        receipt.performClick();
        confirm();
        Backend.await(() -> Backend.last("trade/orders/confirmReceipt") != null);
        assertEquals("S2024004", Backend.last("trade/orders/confirmReceipt").form.get("order_sn"));

        // the receipt row's holder, reused for an unpaid order, gets cancel and pay back
        View reused = row(list, 2);
        assertEquals(View.GONE, reused.findViewById(R.id.tv_left).getVisibility());
        // Binds position 0's unpaid order straight into the status-4 holder, checking that binding
        // makes the cancel slot visible again and not only hides it.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(reused), 0);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_left).getVisibility());
        assertEquals("去付款", ((TextView) reused.findViewById(R.id.tv_right)).getText().toString());

        // statuses 2, 5, 6 have no action row
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.rl_order_type).getVisibility());
        // Clicking a row body opens its detail with isShow 1.
        row(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("S2024002", detail.getStringExtra("order_sn"));
        assertEquals(1, detail.getIntExtra("isShow", 0));
    }

    /**
     * Path suffix shared by every list request check in this class.
     */
    private static final String LIST = "trade/orders/listOrder";

    private static long listed(String status) {
        // Matches on the path suffix and the exact order_status query value.
        return Backend.requests().stream().filter(r -> r.path.endsWith(LIST) && status.equals(r.query.get("order_status"))).count();
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Backend.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
        TwinklingRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        // Load-more is enabled again because the short first page turned paging off.
        refresh.setEnableLoadmore(true);
        // both load-mores fail; the second goes out once the first has been handled
        Backend.clear();
        // Every list request now fails, so both load-more attempts fail.
        Backend.answer(LIST, null);
        // startLoadMore is called on every poll; the count reaching 2 shows that a retry went out
        // after the first failure.
        Backend.await(() -> {
            refresh.startLoadMore();
            return listed("ALL") == 2;
        });
        // A failed page is asked for again under the same number; it is not skipped.
        assertEquals("2", Backend.last(LIST).query.get("page_no"));
        // Failed pages add no rows to the five already shown.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void recreatedListsKeepTheirStatus() {
        // The controller is kept so the same activity can be recreated below.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        Backend.await(() -> listed("ALL") == 1);
        // Clears the initial load, so only requests made after recreation are counted.
        Backend.clear();
        controller.recreate();
        Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith(LIST)).count() >= 2);
        // Each list request after recreation still carries an order_status; the failure message
        // lists all recorded requests.
        assertTrue(Backend.requests().toString(), Backend.requests().stream().filter(r -> r.path.endsWith(LIST)).allMatch(r -> r.query.get("order_status") != null));
    }
}
