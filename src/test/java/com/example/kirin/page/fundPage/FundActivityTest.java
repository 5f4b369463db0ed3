/*
 * Robolectric tests of the store fund screen, which holds two fragments: applications and monthly
 * bills. They check the application rows and the intent each row starts, the switch to the bills
 * tab, a reload of page 1 after a confirmed application, answers arriving after both fragments are
 * removed, and the toast for a failed dictionary load. Fragments are found by type from the
 * support fragment manager.
 */
package com.example.kirin.page.fundPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void listsApplicationsAndMonthlyBills() {
        // The TITLE extra becomes the bar title.
        Intent intent = new Intent(app, FundActivity.class).putExtra(StatusUtil.TITLE, "门店基金");
        FundActivity activity = Robolectric.buildActivity(FundActivity.class, intent).setup().get();
        assertEquals("门店基金", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
        View applications = null, bills = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FundApplicationFragment) applications = fragment.getView();
            if (fragment instanceof FundFragment) bills = fragment.getView();
        }
        RecyclerView list = applications.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        // Measure and layout are needed before findViewByPosition can return a row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        // Row 0 shows the month, the shop type name and the per-unit fund amount from the first
        // application.
        assertEquals("2026-11", ((TextView) first.findViewById(R.id.tv_pre_month)).getText().toString());
        assertEquals("SSS", ((TextView) first.findViewById(R.id.tv_shop_type_name)).getText().toString());
        assertEquals("2元/条", ((TextView) first.findViewById(R.id.tv_fund_money)).getText().toString());
        assertEquals("10", Backend.last("figureshop/shopfund/listShopFund").query.get("page_size"));

        // A row click starts FundApplicationActivity for a result, passing the row's fund id 31
        // and its apply status.
        first.performClick();
        Intent apply = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FundApplicationActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(31, apply.getIntExtra("fundId", -1));
        assertEquals(StatusUtil.applyStatus10, apply.getIntExtra("applyStatus", -1));

        // The bill tab switches to the bills fragment; idling lets the switch run before isShown
        // is checked.
        activity.findViewById(R.id.tv_fund_bill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bills.isShown());
        RecyclerView billList = bills.findViewById(R.id.rv_list);
        Backend.await(() -> billList.getAdapter().getItemCount() == 2);
        // The monthly bill list is requested with a JSON body holding only page_no 1.
        assertEquals("{\"page_no\":1}", Backend.last("shops/listMonthShopFund").body);
    }

    private FundActivity open() {
        Intent intent = new Intent(app, FundActivity.class).putExtra(StatusUtil.TITLE, "门店基金");
        return Robolectric.buildActivity(FundActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the given type, or null when none is attached.
     */
    private static Fragment fragment(FundActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        return null;
    }

    @Test
    public void aConfirmedApplicationReloadsTheFirstPage() {
        // Ten rows fill one page of size 10, so a load-more is allowed; it gets the same answer
        // and grows the list to 20.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"pre_month\":\"2026-01\",\"shop_type\":4,\"apply_status\":10}");
        }
        Backend.answer("figureshop/shopfund/listShopFund", "{\"success\":true,\"code\":200,\"data\":[" + rows + "]}");
        FundActivity activity = open();
        View applications = fragment(activity, FundApplicationFragment.class).getView();
        RecyclerView list = applications.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) applications.findViewById(R.id.refreshLayout)).startLoadMore();
        Backend.await(() -> list.getAdapter().getItemCount() == 20);

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK from the application screen must reload page 1 and replace the list,
        // bringing it from 20 back to 10 rows.
        shadowOf(activity).receiveResult(apply, Activity.RESULT_OK, null);
        Backend.await(() -> "1".equals(Backend.last("figureshop/shopfund/listShopFund").query.get("page_no")) && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void answersAfterTheListsAreGoneAreDropped() throws InterruptedException {
        FundActivity activity = open();
        Fragment applications = fragment(activity, FundApplicationFragment.class), bills = fragment(activity, FundFragment.class);
        RecyclerView list = applications.getView().findViewById(R.id.rv_list), billList = bills.getView().findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 3 && billList.getAdapter().getItemCount() == 2);
        Backend.clear();
        ((TwinklingRefreshLayout) applications.getView().findViewById(R.id.refreshLayout)).startRefresh();
        ((TwinklingRefreshLayout) bills.getView().findViewById(R.id.refreshLayout)).startRefresh();
        activity.getSupportFragmentManager().beginTransaction().remove(applications).remove(bills).commitNow();
        // The short names match the full list paths used elsewhere in these tests.
        Backend.await(() -> Backend.last("listShopFund") != null && Backend.last("listMonthShopFund") != null);
        // The sleep gives the late answers time to be posted, and idling the looper then runs them
        // against the removed fragments.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedDictionaryIsReported() {
        // A null answer for the dictionary request must end in the dictionary parse error toast.
        Backend.answer("dict/getDictApp", null);
        open();
        Backend.await(() -> "字典解析错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
