/*
 * Robolectric tests for the verification records screen, which shows VerificationFragment pages
 * under tabs with counts. The list helper picks the index-th VerificationFragment's RecyclerView.
 * The tests cover tab counts and a row opening QLProtectDetailActivity, load-more to page 2
 * followed by a restart that reloads page 1, recreation keeping the search_type 1 request, and a
 * fragment removed before its reply. Request counts are read from Backend.requests after
 * Backend.clear, so they cover only requests sent since the clear.
 */
package com.example.kirin.page.qlProtectPage.verificationPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.qlProtectPage.detailPage.QLProtectDetailActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void tabsShowTheirCountsAndRowsOpenTheDetail() {
        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        SlidingTabLayout sizes = activity.findViewById(R.id.tl_size);
        // Waits on the first tab's "(2)", then checks the second tab's "(4)" and that the second
        // tab title is 已核销.
        Backend.await(() -> sizes.getTitleView(0).getText().toString().equals("(2)"));
        assertEquals("(4)", sizes.getTitleView(1).getText().toString());
        assertEquals("已核销", ((SlidingTabLayout) activity.findViewById(R.id.tl)).getTitleView(1).getText().toString());

        RecyclerView pending = list(activity, 0);
        Backend.await(() -> pending.getAdapter().getItemCount() == 2);
        // Lays the list out at 1080×1920 so that row 1 has a view holder to click.
        pending.measure(0, 0);
        pending.layout(0, 0, 1080, 1920);
        pending.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QLProtectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 of the pending list opens the detail with that row's bar code as the "bar_code"
        // extra.
        assertEquals("KR2025000007", detail.getStringExtra("bar_code"));
    }

    @Test
    public void reopenedRecordsStartAgainFromTheFirstPage() {
        ActivityController<VerificationActivity> controller = Robolectric.buildActivity(VerificationActivity.class).setup();
        RecyclerView pending = list(controller.get(), 0);
        Backend.await(() -> pending.getAdapter().getItemCount() == 2);
        // The RecyclerView's parent is the TwinklingRefreshLayout. Load more is enabled explicitly
        // before startLoadMore is called in the test.
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) pending.getParent();
        refresh.setEnableLoadmore(true);
        refresh.startLoadMore();
        // The second page appends its rows, 2 + 2 = 4, and its request body carries page_no 2.
        Backend.await(() -> pending.getAdapter().getItemCount() == 4);
        assertTrue(Backend.last("qlb/instanceDoc/listVerifySales").body.contains("\"page_no\":2"));

        // Clearing before the restart means the counts below see only the requests the restart
        // sends.
        Backend.clear();
        // Runs the stop and restart lifecycle. Two listVerifySales requests follow, the pending
        // list drops back from 4 to 2 rows, and the last body carries page_no 1, so paging starts
        // over.
        controller.pause().stop().restart().start().resume();
        Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith("listVerifySales")).count() == 2);
        Backend.await(() -> pending.getAdapter().getItemCount() == 2);
        assertTrue(Backend.last("qlb/instanceDoc/listVerifySales").body.contains("\"page_no\":1"));
    }

    @Test
    public void recreatedVerifiedTabStillListsVerifiedRecords() {
        ActivityController<VerificationActivity> controller = Robolectric.buildActivity(VerificationActivity.class).setup();
        // The first load sends two listVerifySales requests before the clear, matching the two
        // tabs.
        Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith("listVerifySales")).count() == 2);
        Backend.clear();
        controller.recreate();
        Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith("listVerifySales")).count() == 2);
        // Among the two requests sent after recreation, one still carries search_type 1 in its
        // body.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.endsWith("listVerifySales") && r.body.contains("\"search_type\":1")));
    }

    @Test
    public void listAnsweredAfterTheTabIsGoneIsKeptWithoutCrashing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built for tab index 0. It is removed right after its view exists, and the late reply
        // must still fill the held list with two rows.
        VerificationFragment fragment = new VerificationFragment(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_list);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
    }

    /**
     * Returns the RecyclerView of the index-th VerificationFragment in the manager's order. get
     * throws when fewer pages exist.
     */
    private static RecyclerView list(VerificationActivity activity, int index) {
        VerificationFragment fragment = (VerificationFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VerificationFragment).skip(index).findFirst().get();
        return fragment.getView().findViewById(R.id.rv_list);
    }
}
