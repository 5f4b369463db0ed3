/*
 * Robolectric test of the store-type change screen. It waits for three type tags to load, checks
 * the current-type rows, tries to save with no tag picked, then picks the second tag, confirms,
 * and checks the shop_type query sent to figureshop/change/submitShopTypeChange2 and the closing
 * toast.
 */
package com.example.kirin.page.changeStoreInfoPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.kirin.Backend;
import com.example.kirin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeStoreLevelActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the tv_line_info text inside one info row, the value cell shared by the rows checked
     * below.
     */
    private static String info(View row) {
        return ((TextView) row.findViewById(R.id.tv_line_info)).getText().toString();
    }

    @Test
    public void picksANewTypeAndSubmitsIt() {
        ChangeStoreLevelActivity activity = Robolectric.buildActivity(ChangeStoreLevelActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.fl_store_type);
        Backend.await(() -> tags.getChildCount() == 3);
        LinearLayout rows = activity.findViewById(R.id.ll_info_top);
        // In the top block, child 3 holds the current store type and child 5 holds its per-month
        // count.
        assertEquals("形象店", info(rows.getChildAt(3)));
        assertEquals("200条", info(rows.getChildAt(5)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_save).getVisibility());

        click(activity.findViewById(R.id.tv_save));
        // Saving before any tag is picked is refused with a toast, and no dialog opens.
        assertEquals("请选择变更后的门店类型", ShadowToast.getTextOfLatestToast());
        // Picking a tag updates the count at once, with no server wait: the second tag raises it
        // from 200 to 400.
        tags.getChildAt(1).performClick();
        assertEquals("400条", info(activity.findViewById(R.id.layout_mouth)));
        click(activity.findViewById(R.id.tv_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Backend.await(() -> activity.isFinishing());
        assertEquals("门店等级变更已提交，等待审核中", ShadowToast.getTextOfLatestToast());
        // The tag at index 1 is sent as shop_type 5 in the query, so the tag position and the type
        // code are not the same number.
        assertEquals("5", Backend.last("figureshop/change/submitShopTypeChange2").query.get("shop_type"));
    }
}
