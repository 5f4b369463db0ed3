/*
 * Robolectric test of the read-only store-info screen while a change is under review. After the
 * shop name loads, it checks the review title, the opening time and rescue radius values, that the
 * head and address rows are hidden, and that the switch row stays visible.
 */
package com.example.kirin.page.changeStoreInfoPage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.kirin.Backend;
import com.example.kirin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StireInfoActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void pendingChangeIsShownReadOnly() {
        StireInfoActivity activity = Robolectric.buildActivity(StireInfoActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_shop_name);
        Backend.await(() -> name.getText().toString().equals("西湖轮胎店"));
        // The bar title reads that the store-info change is under review, which marks the pending,
        // read-only state.
        assertEquals("门店信息修改审核中", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals("08:00", ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_shop_rescue_radius)).getText().toString());
        // The head and address rows are hidden in this state, while the switch row stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_band_head).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_shop_address).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_switch).getVisibility());
    }
}
