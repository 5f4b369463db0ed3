/*
 * Drives the staff screens in Robolectric against the Backend helper: the member list and how it
 * opens the add and edit screens, adding a member with an SMS code, rejecting a malformed phone,
 * and disabling or deleting a member. Each test builds its activity and performs clicks. It then
 * uses Backend.await and Backend.last to wait for the request sent on a given path and read its
 * parameters. Confirmation dialogs are closed through their tv_sure view, and the tests then check
 * the result code the activity set.
 */
package com.example.kirin.page.staffPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.MembersListResultBean;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffManagementActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // ButterKnife 的防连点开关是静态的，上一个测试结束时可能还没恢复
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is reached by reflection, so setAccessible lets the write pass its access
        // modifier. The target is null because the field is static, and setting it to true lets
        // each test's first performClick reach its listener.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Builds the member handed to the edit screen as a serializable extra. Its disabled value "0"
     * is the starting state, and the disable test sees "1" in its request.
     */
    private MembersListResultBean.DataBean member() {
        MembersListResultBean.DataBean bean = new MembersListResultBean.DataBean();
        bean.setNickname("张三");
        bean.setMobile("13800138001");
        bean.setDisabled("0");
        return bean;
    }

    @Test
    public void listOpensAddAndEditAndReloadsOnResult() {
        StaffManagementActivity a = Robolectric.buildActivity(StaffManagementActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The list fills only after its load answers, so the test waits for two rows before
        // touching them.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list at 1080 by 2000 makes the RecyclerView bind its rows
        // as child views, which getChildAt(0) needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());

        // A row click starts RedactStaffActivity for a result, with the row's member under the key
        // MembersListResultBean. The mobile check confirms it is the first member.
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RedactStaffActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("13800138001", ((MembersListResultBean.DataBean) edit.getSerializableExtra("MembersListResultBean")).getMobile());

        // On the list screen tv_time opens AddStaffActivity rather than saving.
        a.findViewById(R.id.tv_time).performClick();
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddStaffActivity.class.getName(), add.getComponent().getClassName());
        // Clearing the recorded requests first means a later members/r001 request can only come
        // from the reload that the RESULT_OK result triggers, not from the list's first load.
        Backend.clear();
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        Backend.await(() -> Backend.last("members/r001") != null);
    }

    @Test
    public void addStaffSendsCodeThenSaves() {
        AddStaffActivity a = Robolectric.buildActivity(AddStaffActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_nick_name)).setText("王五");
        ((EditText) a.findViewById(R.id.et_phone_number)).setText("13800138003");
        // Pressing tv_add_staff with a name and phone sends the SMS code request, with the mobile
        // as a query parameter.
        a.findViewById(R.id.tv_add_staff).performClick();
        Backend.await(() -> Backend.last("passport/register/smscode") != null);
        assertEquals("13800138003", Backend.last("passport/register/smscode").query.get("mobile"));

        ((EditText) a.findViewById(R.id.et_sms_code)).setText("1234");
        // tv_time submits the new member with the typed code. The test waits for both the request
        // and the dialog before reading either.
        a.findViewById(R.id.tv_time).performClick();
        Backend.await(() -> Backend.last("passport/register/subuser") != null && ShadowDialog.getLatestDialog() != null);
        assertEquals("王五", Backend.last("passport/register/subuser").query.get("name"));
        assertEquals("1234", Backend.last("passport/register/subuser").query.get("sms"));
        // Confirming the dialog sets RESULT_OK and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void addStaffRejectsBadPhone() {
        AddStaffActivity a = Robolectric.buildActivity(AddStaffActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone_number)).setText("12345");
        // The 5-digit number fails the phone check during the click itself, so the toast is read
        // without waiting.
        a.findViewById(R.id.tv_add_staff).performClick();
        assertEquals("手机号码格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editStaffDisablesAndSaves() {
        Intent intent = new Intent(app, RedactStaffActivity.class).putExtra("MembersListResultBean", member());
        RedactStaffActivity a = Robolectric.buildActivity(RedactStaffActivity.class, intent).setup().get();
        assertEquals("13800138001", ((TextView) a.findViewById(R.id.tv_mobile)).getText().toString());
        // Tapping the state image moves the member from "0" to disabled, and the save sends this
        // as disable=1.
        a.findViewById(R.id.img_select_state).performClick();
        a.findViewById(R.id.tv_time).performClick();
        Backend.await(() -> Backend.last("members/u001") != null && ShadowDialog.getLatestDialog() != null);
        assertEquals("1", Backend.last("members/u001").query.get("disable"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void deleteStaffAfterConfirm() {
        Intent intent = new Intent(app, RedactStaffActivity.class).putExtra("MembersListResultBean", member());
        RedactStaffActivity a = Robolectric.buildActivity(RedactStaffActivity.class, intent).setup().get();
        // Delete asks for confirmation first. The request is read only after confirming has made
        // the activity finish.
        a.findViewById(R.id.tv_delete_staff).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> a.isFinishing());
        assertEquals("13800138001", Backend.last("members/d001").query.get("mobile"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
