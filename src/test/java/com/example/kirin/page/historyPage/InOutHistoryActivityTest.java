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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InOutHistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    private RecyclerView firstTabList(InOutHistoryActivity a) {
        View pager = a.findViewById(R.id.vp);
        RecyclerView list = pager.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void allTabListsAndSearchesBySize() {
        InOutHistoryActivity a = Robolectric.buildActivity(InOutHistoryActivity.class).setup().get();
        RecyclerView list = firstTabList(a);
        assertTrue(Backend.last("history/query").body.contains("\"quary_type\":1"));
        assertEquals("共计：4条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_total)).getText().toString());

        Backend.clear();
        ((EditText) a.findViewById(R.id.et_search)).setText("205/55R16");
        a.findViewById(R.id.tv_time).performClick();
        Backend.await(() -> Backend.last("history/query") != null);
        assertTrue(Backend.last("history/query").body.contains("205/55R16"));
    }

    @Test
    public void rowsOpenInboundAndOutboundBatches() {
        InOutHistoryActivity a = Robolectric.buildActivity(InOutHistoryActivity.class).setup().get();
        RecyclerView list = firstTabList(a);
        list.getChildAt(0).performClick();
        Intent in = shadowOf(app).getNextStartedActivity();
        assertEquals(InStoreActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("IN202611050001", in.getStringExtra("batch_no"));
        assertEquals("HistoryFragment", in.getStringExtra("form"));
        list.getChildAt(1).performClick();
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(OutOrderDetailActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("OUT202611040001", out.getStringExtra("batch_no"));
    }
}
