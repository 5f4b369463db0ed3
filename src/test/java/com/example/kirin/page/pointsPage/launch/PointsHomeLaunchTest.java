/*
 * Robolectric tests of the points home activity, which holds two fragments: home at index 0 is
 * shown and the shop list at index 1 starts hidden. The tests check the home fragment's requests
 * for member points and pictures, that goods row and shop-link clicks start the right activities
 * with the right ids, and that the shop section's "more" link swaps to the shop list. setUp stores
 * a login with uid 1001, which must come back as member_id. layout() forces a measure and layout
 * so view holders exist.
 */
package com.example.kirin.page.pointsPage.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.page.pointsPage.projectPage.ProjectDetalActivity;
import com.example.kirin.page.pointsPage.storePage.StoreDetailActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PointsHomeLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        LoginResultBean login = new Gson().fromJson("{\"success\":true,\"data\":{\"uid\":1001}}", LoginResultBean.class);
        SharedPreferencesUtil.putLoginResultBean(app, new ArrayList<>(Collections.singletonList(login)));
    }

    private static void layout(RecyclerView list) {
        // Without an exact measure and layout, findViewHolderForAdapterPosition returns null for
        // these rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    @Test
    public void homeShowsPointsAndGoodsAndSwitchesToShops() {
        PointsHomeLaunch activity = Robolectric.buildActivity(PointsHomeLaunch.class).setup().get();
        // Fragment order matters here: index 0 is taken as home and index 1 as the shop list.
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment shops = activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView goods = home.getView().findViewById(R.id.rv_list);
        TextView points = home.getView().findViewById(R.id.tv_user_point);
        // Both loads are awaited, the goods (3 rows) and the member points (1200), because they
        // arrive separately.
        Backend.await(() -> goods.getAdapter().getItemCount() == 3 && "1200".equals(points.getText().toString()));
        assertEquals("1001", Backend.last("integral/index/getMemberIntegral").query.get("member_id"));
        // The picture request asks for the POINT client type.
        assertEquals("POINT", Backend.last("focus-pictures/listFocusPicture").query.get("client_type"));
        assertTrue(shops.isHidden());

        layout(goods);
        View row = goods.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectDetalActivity.class.getName(), detail.getComponent().getClassName());
        // The goods row at position 1 carries goods id 901.
        assertEquals(901, detail.getIntExtra(StatusUtil.GOODSID, 0));
        // The shop link inside the same row opens that goods' store (seller 7), separately from
        // the row click.
        row.findViewById(R.id.tv_shop).performClick();
        assertEquals(7, shadowOf(activity).getNextStartedActivity().getIntExtra("seller_id", 0));

        // the 推荐店铺 section's "全部店铺"
        ViewGroup sections = home.getView().findViewById(R.id.ll_rv_list);
        sections.getChildAt(1).findViewById(R.id.tv_more).performClick();
        // Runs the queued fragment transaction so the hide and show take effect before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        RecyclerView shopList = shops.getView().findViewById(R.id.rv_list);
        // The shop list loads only after the switch; two shops are expected.
        Backend.await(() -> shopList.getAdapter().getItemCount() == 2);
        layout(shopList);
        shopList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The second shop row opens seller 8.
        assertEquals(8, store.getIntExtra("seller_id", 0));
    }
}
