/*
 * Robolectric tests for the voucher screens: the tab titles and counts, the form each tab posts
 * (also after recreation), a list reply that arrives after its tab is removed, row expansion and
 * the screens a row opens, the sub-member block, the floating use button, and rebinding a reused
 * row in both coupon adapters. setUp starts the stub backend, stores shop check status 3, brand 1
 * and a non-sub-member login, and turns ButterKnife's click switch back on. showTab hosts one
 * VouchersFragment in a bare FragmentActivity, waits for three rows and lays the list out so the
 * rows exist as child views.
 */
package com.example.kirin.page.vouchersPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.page.orderPage.OrderDetalTwoActivity;
import com.example.kirin.page.qlProtectPage.detailPage.WarrantyDetailActivity;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.TireTwoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VouchersActivityTest {
    /**
     * Same application context that setUp and login write shared preferences into, so the screens
     * read these values.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // ButterKnife 的防连点开关是静态的，上一个测试结束时可能还没恢复
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
        SharedPreferencesUtil.putBrand(app, 1);
        login(false);
    }

    /**
     * Builds a login from JSON with uid 1001 and the given sub_member flag, and stores it as a
     * one-element list. A test that calls login(true) replaces the non-sub-member login stored by
     * setUp.
     */
    private void login(boolean subMember) {
        LoginResultBean login = new Gson().fromJson("{\"success\":true,\"data\":{\"uid\":1001,\"sub_member\":" + subMember + "}}", LoginResultBean.class);
        SharedPreferencesUtil.putLoginResultBean(app, new ArrayList<>(Collections.singletonList(login)));
    }

    /**
     * commitNow attaches the fragment synchronously, so its view and rv_list exist as soon as the
     * transaction line returns.
     */
    private RecyclerView showTab(VouchersFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_list);
        // Three is the number of coupons in the stubbed list reply, so waiting for it means the
        // reply has been bound.
        Backend.await(() -> rv.getAdapter().getItemCount() == 3);
        // measure(0, 0) passes UNSPECIFIED specs. The 1080 by 5000 layout then leaves room for
        // every row, so getChildAt(0) and getChildAt(1) return bound rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void tabsShowCountsAndTheChosenTabLoadsItsStatus() {
        Intent intent = new Intent(app, VouchersActivity.class).putExtra(StatusUtil.TITLE, "我的代金券").putExtra(StatusUtil.ORDER, 1);
        VouchersActivity activity = Robolectric.buildActivity(VouchersActivity.class, intent).setup().get();
        SlidingTabLayout sizes = activity.findViewById(R.id.tl_size);
        // Tabs are added once the counts arrive, so the test waits for all five before reading
        // titles.
        Backend.await(() -> sizes.getTabCount() == 5);
        // Title view 1 is the second tab; its title shows the stubbed count for that status in
        // brackets.
        assertEquals("(3)", sizes.getTitleView(1).getText().toString());
        Backend.await(() -> Backend.last("shops/listCouponInfoPage2") != null);
        // Per these tests, the voucher title sends coupon_type 3, while the gift coupon title in
        // the next test sends 2.
        assertEquals("3", Backend.last("shops/listCouponInfoPage2").form.get("coupon_type"));
    }

    @Test
    public void recreatedTabsKeepTheirStatusAndCouponType() {
        Intent intent = new Intent(app, VouchersActivity.class).putExtra(StatusUtil.TITLE, "我的赠券").putExtra(StatusUtil.ORDER, 1);
        ActivityController<VouchersActivity> controller = Robolectric.buildActivity(VouchersActivity.class, intent).setup();
        Backend.await(() -> Backend.last("shops/listCouponInfoPage2") != null);
        // Clearing before recreate means only the requests from the rebuilt tabs are counted
        // below.
        Backend.clear();
        controller.recreate();
        // Three list requests are expected after recreation, one per rebuilt tab that loads.
        Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith("shops/listCouponInfoPage2")).count() == 3);
        List<String> sent = Backend.requests().stream().filter(r -> r.path.endsWith("shops/listCouponInfoPage2"))
                .map(r -> r.form.get("used_status") + "/" + r.form.get("coupon_type")).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("0/2", "1/2", "2/2"), sent);
    }

    @Test
    public void listAnsweredAfterTheTabIsGoneIsKeptWithoutCrashing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VouchersFragment fragment = new VouchersFragment(1, 3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_list);
        // The fragment is removed before its list reply is applied; the test passes if the adapter
        // still gets the three items and nothing throws.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        Backend.await(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void rowExpandsAndOpensItsOrderOrWarranty() {
        RecyclerView rv = showTab(new VouchersFragment(1, 3));
        View row = rv.getChildAt(0);
        // Expanding changes the row's content, so the list is measured and laid out again and the
        // row is fetched anew before its detail is checked.
        row.findViewById(R.id.ll_bottom_show).performClick();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        row = rv.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_voucher_detail).getVisibility());
        // With the non-sub-member login from setUp, the order number link opens the order detail
        // with the row's order_sn.
        row.findViewById(R.id.tv_order_id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetalTwoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SO2026110100012345", next.getStringExtra("order_sn"));

        // The second stubbed row carries a bar code, and its warranty link opens the warranty
        // detail with that bar code.
        rv.getChildAt(1).findViewById(R.id.ll_qlb).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(WarrantyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BC2026110200001", next.getStringExtra("bar_code"));
    }

    @Test
    public void subMemberGetsToastInsteadOfOrder() {
        login(true);
        RecyclerView rv = showTab(new VouchersFragment(1, 3));
        rv.getChildAt(0).findViewById(R.id.tv_order_id).performClick();
        // For a sub member the order link starts nothing and the sub_member string is shown as a
        // toast instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.sub_member), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void useButtonOpensGoodsList() {
        VouchersFragment fragment = new VouchersFragment(1, 3);
        showTab(fragment);
        fragment.getView().findViewById(R.id.img_suspension_use).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TireTwoActivity.class.getName(), next.getComponent().getClassName());
        // The use button opens the goods list with activityId -1.
        assertEquals(-1, next.getIntExtra("activityId", 0));
    }

    @Test
    public void recycledRowDropsTheEarlierLinksAndBarCode() {
        // Two coupons with the same status and sub type. The first has order, business and refund
        // numbers and a bar code; the second has other numbers and no bar_code field at all.
        CouponInfoResultBean bean = new Gson().fromJson("{\"data\":[{\"end_time\":\"2026-12-31\",\"order_sn\":\"SO2026110100012345\",\"busi_sn\":\"SO2026110100054321\","
                + "\"refund_sn\":\"RF2026110100012345\",\"bar_code\":6912345678901,\"used_status\":1,\"coupon_son_type\":31},"
                + "{\"end_time\":\"2026-12-31\",\"order_sn\":\"SO123\",\"busi_sn\":\"SO456\",\"refund_sn\":\"RF789\",\"used_status\":1,\"coupon_son_type\":31}]}", CouponInfoResultBean.class);
        // The same checks run on both adapters, since both are BaseRecyclerAdapters over the same
        // coupon data.
        for (com.example.kirin.base.BaseRecyclerAdapter<CouponInfoResultBean.DataBean> adapter : Arrays.asList(new VouchersAdapter(), new CouponAdapter())) {
            adapter.setmDatas(bean.getData());
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 1);
            // Binding row 0 and then row 1 into one holder mimics a reused row. Nothing set for
            // row 0 may survive the second bind.
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 1);
            for (int id : new int[]{R.id.tv_busi_id, R.id.tv_order_id, R.id.tv_return_order_id}) {
                holder.itemView.findViewById(id).performClick();
                // None of the three number links may start an activity after the rebind, so a link
                // set while row 0 was bound must not remain.
                assertNull(shadowOf(app).getNextStartedActivity());
            }
            // The second coupon has no bar code, so the text left from the first coupon must be
            // cleared to empty.
            assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tv_bar_code)).getText().toString());
        }
    }
}
