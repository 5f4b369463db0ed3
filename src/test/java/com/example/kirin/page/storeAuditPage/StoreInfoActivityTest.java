/*
 * Checks the store information screen in two review states. A certified store shows its loaded
 * details and three buttons that open the change screens, while a store under review hides those
 * buttons. open saves the check status through SharedPreferencesUtil before building the activity.
 * It then waits until the store name has loaded, so each test reads filled views.
 */
package com.example.kirin.page.storeAuditPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.changeStoreInfoPage.ChangeStireInfoActivity;
import com.example.kirin.page.changeStoreInfoPage.ChangeStoreLevelActivity;
import com.example.kirin.page.changeStoreInfoPage.StireInfoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreInfoActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    private StoreInfoActivity open(int checkStatus, String title) {
        // The status is written before the activity is built, so it is already stored when the
        // screen starts.
        SharedPreferencesUtil.putShopCheckStatus(app, checkStatus);
        Intent intent = new Intent(app, StoreInfoActivity.class).putExtra(StatusUtil.TITLE, title);
        StoreInfoActivity activity = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_shop_name);
        // The details arrive after setup, so waiting on the store name keeps later reads from
        // seeing empty fields.
        Backend.await(() -> name.getText().toString().equals("西湖轮胎店"));
        return activity;
    }

    private static String text(StoreInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void certifiedStoreShowsItsInfoAndOpensTheChangeScreens() {
        // Status 3 is the case that shows ll_change, and the title extra appears as the bar title.
        StoreInfoActivity activity = open(3, "门店信息");
        assertEquals("门店信息", text(activity, R.id.tv_bar_title));
        assertEquals("麒麟", text(activity, R.id.tv_brand_name));
        assertEquals("SSS", text(activity, R.id.tv_shop_type_name));
        assertEquals("浙江省杭州市西湖区", text(activity, R.id.tv_dealer_address));
        assertEquals("20:00", text(activity, R.id.tv_end_time));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_switch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_change).getVisibility());

        activity.findViewById(R.id.tv_change_info).performClick();
        // Each change button starts its own screen, and getNextStartedActivity returns them in
        // order, one per click.
        assertEquals(ChangeStireInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_change_check).performClick();
        assertEquals(StireInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_change_level).performClick();
        assertEquals(ChangeStoreLevelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeUnderReviewCannotBeChanged() {
        // Status 1 hides the change buttons, although the details still load.
        StoreInfoActivity activity = open(1, "门店认证审核中");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_change).getVisibility());
    }
}
