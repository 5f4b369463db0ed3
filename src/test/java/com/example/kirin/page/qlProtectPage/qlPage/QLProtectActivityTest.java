/*
 * Robolectric tests for the protection lists. The activity shows QLProtectFragment pages in a
 * ViewPager under a tab bar of counts. Tests reach a page's list through page, which picks the
 * index-th QLProtectFragment from the fragment manager, and tap rows through click, which lays the
 * list out so view holders exist. The tests cover the waiting and guarded tabs with search and
 * detail launch, a recreated activity, a fragment removed before its list reply arrives, and the
 * warranty card screen.
 */
package com.example.kirin.page.qlProtectPage.qlPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.qlProtectPage.detailPage.QLProtectDetailActivity;
import com.example.kirin.page.qlProtectPage.detailPage.WarrantyDetailActivity;
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QLProtectActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void protectionListsSearchAndOpenTheirDetails() {
        QLProtectActivity activity = Robolectric.buildActivity(QLProtectActivity.class).setup().get();
        SlidingTabLayout sizes = activity.findViewById(R.id.tl_size);
        // Waits on the second tab's count, "(5)", so the first tab's "(3)" is asserted only after
        // the counts have arrived.
        Backend.await(() -> sizes.getTitleView(1).getText().toString().equals("(5)"));
        assertEquals("(3)", sizes.getTitleView(0).getText().toString());

        RecyclerView waiting = page(activity, 0);
        Backend.await(() -> waiting.getAdapter().getItemCount() == 3);
        // Requests for the waiting tab carry search_type 1 in their JSON body.
        assertTrue(Backend.last("qlb/instanceDoc/listInstanceDoc").body.contains("\"search_type\":1"));
        // A waiting row opens OutOrderDetailActivity with that row's batch number.
        click(waiting, 0);
        Intent batch = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutOrderDetailActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals("PC20251217001", batch.getStringExtra("batch_no"));

        ((EditText) activity.findViewById(R.id.et_search_thing)).setText("京A");
        activity.findViewById(R.id.tv_search).performClick();
        // Search resends the list request with search_key in the body, so the wait checks the
        // latest body rather than a row count.
        Backend.await(() -> Backend.last("qlb/instanceDoc/listInstanceDoc").body.contains("\"search_key\":\"京A\""));

        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        // The wait allows a null adapter because it starts right after the page is selected,
        // before the guarded list may have one.
        RecyclerView guarded = page(activity, 1);
        Backend.await(() -> guarded.getAdapter() != null && guarded.getAdapter().getItemCount() == 3);
        click(guarded, 1);
        Intent claim = shadowOf(activity).getNextStartedActivity();
        assertEquals(QLProtectDetailActivity.class.getName(), claim.getComponent().getClassName());
        // The started intent is used unchanged to open the claim detail, so it must carry
        // everything that screen needs. The claim lookup is then keyed by bar_code KR2025000007.
        QLProtectDetailActivity detail = Robolectric.buildActivity(QLProtectDetailActivity.class, claim).setup().get();
        TextView claimId = detail.findViewById(R.id.tv_claim_id);
        Backend.await(() -> claimId.getText().toString().equals("LP20251217001"));
        assertEquals("KR2025000007", Backend.last("qlb/instanceDoc/getclaim").query.get("bar_code"));
    }

    @Test
    public void recreatedWaitingTabStillOpensTheBatch() {
        // The controller is kept so the same activity can be recreated and then read again through
        // controller.get().
        ActivityController<QLProtectActivity> controller = Robolectric.buildActivity(QLProtectActivity.class).setup();
        Backend.await(() -> page(controller.get(), 0).getAdapter().getItemCount() == 3);
        // recreate rebuilds the activity and its fragments, so the list is looked up again below.
        // The earlier RecyclerView belongs to the old instance.
        controller.recreate();
        RecyclerView waiting = page(controller.get(), 0);
        Backend.await(() -> waiting.getAdapter().getItemCount() == 3);
        // The rebuilt waiting tab must still send search_type 1, so the fragment keeps its tab
        // index across recreation.
        assertTrue(Backend.last("qlb/instanceDoc/listInstanceDoc").body.contains("\"search_type\":1"));
        click(waiting, 0);
        assertEquals(OutOrderDetailActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listAnsweredAfterTheTabIsGoneIsKeptWithoutCrashing() {
        // A bare FragmentActivity hosts the fragment alone, without the tab activity around it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QLProtectFragment fragment = new QLProtectFragment(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The visible hint is set before the removal, so the list reply can only arrive after the
        // fragment is gone. The test passes if that late reply still fills the held RecyclerView
        // with three rows without throwing.
        fragment.setUserVisibleHint(true);
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_list);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        Backend.await(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void warrantyCardShowsItsInstance() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyDetailActivity.class)
                .putExtra("bar_code", "KR2025000001");
        WarrantyDetailActivity warranty = Robolectric.buildActivity(WarrantyDetailActivity.class, intent).setup().get();
        TextView period = warranty.findViewById(R.id.tv_create_datetime);
        // The period joins the start and end dates with " 至 ", in that order.
        Backend.await(() -> period.getText().toString().equals("2025-12-17 至 2026-12-16"));
        assertEquals("麒麟 205/55R16 91V", ((TextView) warranty.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("KR2025000001", Backend.last("qlb/instanceDoc/getInstanceDoc").query.get("bar_code"));
    }

    /**
     * Skips index matches and takes the next one, so index 0 is the first QLProtectFragment in the
     * manager's order. get throws NoSuchElementException when fewer pages exist.
     */
    private static RecyclerView page(QLProtectActivity activity, int index) {
        QLProtectFragment fragment = (QLProtectFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QLProtectFragment).skip(index).findFirst().get();
        return fragment.getView().findViewById(R.id.rv_list);
    }

    private static void click(RecyclerView list, int position) {
        // Measuring and laying out at 1080×1920 binds view holders for the visible rows. Without
        // it, findViewHolderForAdapterPosition has nothing to return in a list that was never laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
