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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void listCancelsConfirmsReceiptAndOpensTheDetail() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Backend.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.endsWith("trade/orders/listOrder")
                && "ALL".equals(r.query.get("order_status")) && "normal".equals(r.query.get("order_type"))));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        assertTrue("orders start at " + at[1], at[1] < activity.getWindow().getDecorView().getHeight() / 2);

        // load more appends page 2 (the stand-in's page is short, which would end paging: turned back on here)
        TwinklingRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        refresh.setEnableLoadmore(true);
        refresh.startLoadMore();
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("2", Backend.last("trade/orders/listOrder").query.get("page_no"));

        // status 1: cancel (left) and pay (right)
        View pending = row(list, 0);
        assertEquals("订单号：S2024001", ((TextView) pending.findViewById(R.id.tv_shop_name)).getText().toString());
        pending.findViewById(R.id.tv_left).performClick();
        confirm();
        Backend.await(() -> Backend.last("trade/orders/cancelAppOrder") != null);
        assertEquals("S2024001", Backend.last("trade/orders/cancelAppOrder").form.get("order_sn"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // the reload after cancelling starts again from page 1 and replaces the rows
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("1", Backend.last("trade/orders/listOrder").query.get("page_no"));
        pending.findViewById(R.id.tv_right).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetalTwoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("S2024001", pay.getStringExtra("order_sn"));

        // status 4 with shop_status 0: receipt only
        View shipped = row(list, 2);
        assertEquals(View.GONE, shipped.findViewById(R.id.tv_left).getVisibility());
        TextView receipt = shipped.findViewById(R.id.tv_right);
        assertEquals("确认收货", receipt.getText().toString());
        receipt.performClick();
        confirm();
        Backend.await(() -> Backend.last("trade/orders/confirmReceipt") != null);
        assertEquals("S2024004", Backend.last("trade/orders/confirmReceipt").form.get("order_sn"));

        // statuses 2, 5, 6 have no action row
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.rl_order_type).getVisibility());
        row(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("S2024002", detail.getStringExtra("order_sn"));
        assertEquals(1, detail.getIntExtra("isShow", 0));
    }
}
