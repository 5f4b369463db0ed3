package com.example.kirin.page.fundPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FundActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void listsApplicationsAndMonthlyBills() {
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("2026-11", ((TextView) first.findViewById(R.id.tv_pre_month)).getText().toString());
        assertEquals("SSS", ((TextView) first.findViewById(R.id.tv_shop_type_name)).getText().toString());
        assertEquals("2元/条", ((TextView) first.findViewById(R.id.tv_fund_money)).getText().toString());
        assertEquals("10", Backend.last("figureshop/shopfund/listShopFund").query.get("page_size"));

        first.performClick();
        Intent apply = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FundApplicationActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(31, apply.getIntExtra("fundId", -1));
        assertEquals(StatusUtil.applyStatus10, apply.getIntExtra("applyStatus", -1));

        activity.findViewById(R.id.tv_fund_bill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bills.isShown());
        RecyclerView billList = bills.findViewById(R.id.rv_list);
        Backend.await(() -> billList.getAdapter().getItemCount() == 2);
        assertEquals("{\"page_no\":1}", Backend.last("shops/listMonthShopFund").body);
    }
}
