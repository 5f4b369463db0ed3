/*
 * Tests the workbench fragment against the stub backend; show hosts it in a bare
 * AppCompatActivity. The tests cover the monthly figures and the eye button that masks them, the
 * masked start and toast for a sub member, and the two activity lists and what tapping their items
 * does. The last test covers the news and offer requests and the shortcut row. setUp stores shop
 * check status 3 and brand 1, and each test calls login itself to pick sub-member or not before
 * the fragment loads.
 */
package com.example.kirin.page.workbenchPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.TireTwoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
        SharedPreferencesUtil.putBrand(app, 1);
    }

    /**
     * Stores a single login with uid 1001 and the given sub_member flag. It must run before show,
     * because the fragment is built inside show.
     */
    private void login(boolean subMember) {
        LoginResultBean login = new Gson().fromJson("{\"success\":true,\"data\":{\"uid\":1001,\"sub_member\":" + subMember + "}}", LoginResultBean.class);
        SharedPreferencesUtil.putLoginResultBean(app, new ArrayList<>(Collections.singletonList(login)));
    }

    /**
     * commitNow attaches the fragment synchronously, so the returned activity can find the
     * fragment's views right away.
     */
    private AppCompatActivity show(WorkbenchFragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void figuresShowAndTheEyeHidesThem() {
        login(false);
        AppCompatActivity activity = show(new WorkbenchFragment());
        TextView rebate = activity.findViewById(R.id.tv_month_rebate);
        // The rebate is filled from the stubbed reply, so it is awaited. The other figures are
        // read only after it has arrived.
        Backend.await(() -> "1288.5".equals(rebate.getText().toString()));
        assertEquals("48", ((TextView) activity.findViewById(R.id.tv_month_stock_num)).getText().toString());
        assertEquals("85.5%", ((TextView) activity.findViewById(R.id.tv_month_task_ratio)).getText().toString());

        activity.findViewById(R.id.img_eyes).performClick();

        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        // After the eye tap, each figure is replaced by the eyesClose string rather than being
        // hidden.
        assertEquals(app.getString(R.string.eyesClose), rebate.getText().toString());
        assertEquals(app.getString(R.string.eyesClose), ((TextView) activity.findViewById(R.id.tv_month_task_ratio)).getText().toString());
    }

    @Test
    public void subMemberStartsMaskedAndCannotShowFigures() {
        login(true);
        AppCompatActivity activity = show(new WorkbenchFragment());
        // Waits until the workbench info request has been sent.
        Backend.await(() -> Backend.last("shops/workBenchInfo") != null);
        // The condition is true at once, so this only adds one more await call before the masked
        // text is read.
        Backend.await(() -> true);
        TextView rebate = activity.findViewById(R.id.tv_month_rebate);
        // A sub member sees the masked string from the start, without tapping the eye.
        assertEquals(app.getString(R.string.eyesClose), rebate.getText().toString());

        activity.findViewById(R.id.img_eyes).performClick();

        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        assertEquals(app.getString(R.string.sub_member), ShadowToast.getTextOfLatestToast());
        // The tap does not unmask anything for a sub member; the figure keeps the eyesClose
        // string.
        assertEquals(app.getString(R.string.eyesClose), rebate.getText().toString());
    }

    @Test
    public void activityGridFilledOnFirstLoadOpensTheGoodsList() {
        login(false);
        AppCompatActivity activity = show(new WorkbenchFragment());
        RecyclerView grid = activity.findViewById(R.id.rv_activity_list);
        // Each adapter may be unset until its reply arrives, so it is null-checked before
        // counting. The grid expects 3 items and the top list 2.
        Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        RecyclerView top = activity.findViewById(R.id.rv_activity_list_top);
        Backend.await(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == 2);

        // Exact 1080 by 400 specs give the grid bounds, so holders exist for positions 1 and 2.
        // findViewHolderForAdapterPosition gives null for positions that were never laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 400);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TireTwoActivity.class.getName(), next.getComponent().getClassName());
        // Item 1 passes its activity id 12 to the goods list.
        assertEquals(12, next.getIntExtra("activityId", 0));

        // enable_click 1: only the server's message
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The toast text is the message from the stubbed item, and no goods list is expected.
        assertEquals("活动未开始", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsTickerLoadsAndShortcutsOpenTheirScreens() {
        login(false);
        AppCompatActivity activity = show(new WorkbenchFragment());
        // The article request is awaited, and by then the uncertified offer request must also have
        // been sent.
        Backend.await(() -> Backend.last("pages/article") != null);
        assertNotNull(Backend.last("shops/uncertifiedOffer"));

        android.widget.LinearLayout row = activity.findViewById(R.id.ll_item_click);
        // The shortcut row holds three entries, addressed by index below.
        assertEquals(3, row.getChildCount());
        row.getChildAt(2).performClick();
        // The operation data screen is matched by its class name string, not by a class reference.
        assertEquals("com.example.kirin.page.dataPage.OperationDataActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row.getChildAt(1).performClick();
        Intent customer = shadowOf(activity).getNextStartedActivity();
        // The second shortcut opens a screen whose title extra carries the customer follow-up
        // label.
        assertEquals("回访客户", customer.getStringExtra("title"));
    }
}
