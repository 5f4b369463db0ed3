/*
 * Opens the settings screen with the login flag set. The test checks that the version label is
 * shown, that the rows start in the upper half of the window, that the profile row opens
 * MineDataActivity, and that the version row sends a check request with a device type.
 */
package com.example.kirin.page.settingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.mineDataPage.MineDataActivity;
import com.example.kirin.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferencesUtil.putLogin(app, true);
    }

    @Test
    public void settingsOpenProfileAndCheckVersion() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_version)).getText().toString().startsWith("当前版本"));
        int[] at = new int[2];
        // getLocationInWindow fills at with x and then y. The profile row's y must be less than
        // half the decor view's height.
        activity.findViewById(R.id.ll_mine_data).getLocationInWindow(at);
        assertTrue("rows start at " + at[1], at[1] < activity.getWindow().getDecorView().getHeight() / 2);

        activity.findViewById(R.id.ll_mine_data).performClick();
        assertEquals(MineDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ll_check_version).performClick();
        Backend.await(() -> Backend.last("common/common/checkVersion") != null);
        // The test checks only that a device_type query value exists, not what it is.
        assertNotNull(Backend.last("common/common/checkVersion").query.get("device_type"));

    }
}
