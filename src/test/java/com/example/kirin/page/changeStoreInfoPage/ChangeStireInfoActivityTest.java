/*
 * Robolectric test of the store-info edit screen. It waits for the shop name to load, checks the
 * edit-mode layout, and presses submit twice: first to hit the missing-birthday check, then, after
 * filling the birthday and renaming the shop, through the confirm dialog. It then parses the last
 * body sent to shops/shopChangeApproval and checks that only the two edited fields went out.
 */
package com.example.kirin.page.changeStoreInfoPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeStireInfoActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Idling the main looper after the click runs posted work, such as a toast or dialog, before
     * the next assertion reads it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsOnlyTheChangedFieldsAfterConfirming() {
        ChangeStireInfoActivity activity = Robolectric.buildActivity(ChangeStireInfoActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.et_shop_name);
        // the server has no birthday for this keeper (null)
        Backend.await(() -> name.getText().toString().equals("西湖轮胎店"));
        // Edit mode hides the keeper phone row, labels the button for submitting changes and shows
        // the switch row.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shop_keeper_phone).getVisibility());
        assertEquals("提交修改", ((TextView) activity.findViewById(R.id.tv_push)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_switch).getVisibility());

        // The first submit is refused because the birthday the server sent is empty, so no dialog
        // opens yet.
        click(activity.findViewById(R.id.ll_push));
        assertEquals("请填写出生日期", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.tv_keeper_birthday)).setText("1990-01-01");
        name.setText("西湖轮胎旗舰店");
        click(activity.findViewById(R.id.ll_push));
        // The second submit only opens a confirm dialog, and the request is sent once its sure
        // button is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Backend.await(() -> activity.isFinishing());

        // The screen finishes with RESULT_OK, so a caller started for result can tell that a
        // change went out.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject sent = JsonParser.parseString(Backend.last("shops/shopChangeApproval").body).getAsJsonObject();
        assertEquals("西湖轮胎旗舰店", sent.get("shop_name").getAsString());
        assertEquals("1990-01-01", sent.get("keeper_birthday").getAsString());
        // rescue stays on, type and region are not part of this change
        assertFalse(sent.has("shop_is_rescue"));
        assertFalse(sent.has("shop_type"));
        assertFalse(sent.has("shop_province_id"));
        // A size of exactly 2 proves that no unchanged field, not just the three named ones, was
        // added to the body.
        assertEquals(2, sent.size());
    }
}
