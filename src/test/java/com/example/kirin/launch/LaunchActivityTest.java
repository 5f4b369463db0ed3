/*
 * Tests the main tab screen with a stored login and shop check status 3. It covers activity
 * pop-ups that queue one after another, tab taps that swap the visible fragment and recolour the
 * tab row, two back presses that exit, and a granted camera permission that leads to the scan
 * screen. Each test builds a fresh LaunchActivity against the stub server reset in setUp. Helpers
 * find tabs by text, fragments by class and dialogs by a view id, all through the activity's own
 * views and fragment manager.
 */
package com.example.kirin.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.page.homePage.HomePageFragment;
import com.example.kirin.page.scanPage.ScanOneActivity;
import com.example.kirin.page.workbenchPage.WorkbenchFragment;
import com.example.kirin.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        LoginResultBean login = new Gson().fromJson("{\"success\":true,\"data\":{\"uid\":1001,\"access_token\":\"t\"}}", LoginResultBean.class);
        SharedPreferencesUtil.putLoginResultBean(app, new ArrayList<>(Collections.singletonList(login)));
        SharedPreferencesUtil.putLogin(app, true);
        // The tests rely on shop check status 3 being stored before the activity is built.
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
    }

    @Test
    public void activityPopUpsShowOneAfterAnother() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Backend.await(() -> dialogWith(activity, R.id.rl_activity) != null);
        // The pop-ups follow a request to active-page/list.
        assertNotNull(Backend.last("active-page/list"));

        // The test expects two pop-ups: the first tap brings up the second, and the second tap
        // leaves none.
        dialogWith(activity, R.id.rl_activity).findViewById(R.id.rl_activity).performClick();
        Backend.await(() -> dialogWith(activity, R.id.rl_activity) != null);
        dialogWith(activity, R.id.rl_activity).findViewById(R.id.rl_activity).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dialogWith(activity, R.id.rl_activity));
    }

    @Test
    public void tabsSwitchAndATapReloadsItsPage() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment workbench = fragment(activity, WorkbenchFragment.class);
        // The workbench is the page shown at start.
        assertTrue(workbench.isVisible());

        TextView mall = tab(activity, "商城");
        ((View) mall.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(activity, HomePageFragment.class).isVisible());
        assertFalse(workbench.isVisible());
        // The selected tab's label takes colour tv_333 and the others tv_666.
        assertEquals(app.getResources().getColor(R.color.tv_333), mall.getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.tv_666), tab(activity, "工作台").getCurrentTextColor());

        // Clearing the recorded requests ensures that the workBenchInfo request found below comes
        // from this second tap.
        Backend.clear();
        ((View) tab(activity, "工作台").getParent()).performClick();
        // Tapping the workbench tab again reloads its page, seen as a new shops/workBenchInfo
        // request.
        Backend.await(() -> Backend.last("shops/workBenchInfo") != null);
        assertTrue(workbench.isVisible());
    }

    @Test
    public void backTwiceExits() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and keeps the activity open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出麒麟云店", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException so the test JVM keeps running;
        // checkPermission is left empty so every other check, including putting the old manager
        // back, is allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("second back should exit");
        } catch (SecurityException e) {
            // The second press calls System.exit with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even if an assertion fails, so later tests are
            // unaffected.
            System.setSecurityManager(before);
        }
        // The activity was marked finishing before exit was called, since the exception cut the
        // call short only afterwards.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedCameraReachesTheWorkbenchAndStartsTheScan() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) activity.findViewById(R.id.ll_scan)).getChildAt(0).performClick();
        // Tapping the scan entry requests permissions with code 1 rather than starting the scan.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] camera = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(camera);
        // Robolectric does not answer a permission request by itself, so the test grants the
        // permissions and then calls onRequestPermissionsResult directly; 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, camera, new int[]{0, 0, 0});

        Intent started;
        // Every started Intent is taken off the queue in turn; any activity started before the
        // scan is skipped.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(ScanOneActivity.class.getName())) return;
        }
        fail("the scan did not start");
    }

    private static TextView tab(LaunchActivity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches contained text regardless of case, so each match is checked
        // below for the exact title.
        activity.findViewById(R.id.navigationBar).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // The tab row comes after the pages, so the last match is the tab.
        for (int i = found.size() - 1; i >= 0; i--) {
            View v = found.get(i);
            if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        throw new AssertionError("no tab " + title);
    }

    private static Fragment fragment(LaunchActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown dialog whose layout has the id, or null. */
    static View dialogWith(LaunchActivity activity, int id) {
        // A dialog being removed is ignored, so a pop-up dismissed by the last tap is not found
        // again.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving() && f.getView() != null
                    && f.getView().findViewById(id) != null) {
                return f.getView();
            }
        }
        return null;
    }
}
