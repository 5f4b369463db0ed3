/*
 * Tests the phone-binding screen. Input checks show toasts and send nothing. A full bind sends the
 * SMS code request, counts down, binds with the code, stores the new login and closes both this
 * screen and the login screen. The screen is opened with an openId extra that the bind request
 * carries back.
 */
package com.example.kirin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BandPhoneActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void emptyOrWrongPhoneAndMissingCodeAreToldAndNothingIsSent() {
        BandPhoneActivity activity = open();
        // With the phone empty, login stops at the first check.
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Five digits fail the phone check for both the code button and login.
        phone(activity).setText("12345");
        click(activity, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone(activity).setText("13800000000");
        // A valid number moves the check on to the missing code.
        click(activity, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // None of the checks reached the server: neither an SMS nor a bind request is recorded.
        assertNull(Backend.last("shopBase/sms"));
        assertNull(Backend.last("passport/login/bind/13800000000"));
    }

    @Test
    public void bindingSendsTheCodeBindsAndClosesTheLoginScreen() {
        // The login screen is built first so the test can see that binding finishes it as well.
        ActivityController<JGLoginActivity> login = Robolectric.buildActivity(JGLoginActivity.class).setup();
        BandPhoneActivity activity = open();
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        phone(activity).setText("13800000000");
        getCode.performClick();

        Backend.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Recorded sms = Backend.last("/base/shopBase/sms");
        assertEquals("13800000000", sms.form.get("mobile"));
        assertEquals("WECHAT_LOGIN", sms.form.get("sceneType"));
        // After one second of looper time, the button shows the countdown at 59 seconds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("验证码已发送(59S)", getCode.getText().toString());

        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.tv_login).performClick();
        // The login flag turning true marks the end of the bind.
        Backend.await(() -> SharedPreferencesUtil.getLogin(app));
        StubServer.Recorded bind = Backend.last("passport/login/bind/13800000000");
        assertEquals("wx-openid-001", bind.query.get("openid"));
        assertEquals("1234", bind.query.get("wechat"));
        // This test stores no login itself, so uid 1002 comes from the bind response.
        assertEquals(1002, SharedPreferencesUtil.getLoginResultBean(app).get(0).getData().getUid());
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(login.get().isFinishing());
        // Destroying the controller ends the login activity's lifecycle before the next test.
        login.destroy();
    }

    private BandPhoneActivity open() {
        // The openId extra is what the bind request sends as its openid query value.
        Intent intent = new Intent(app, BandPhoneActivity.class).putExtra("openId", "wx-openid-001");
        return Robolectric.buildActivity(BandPhoneActivity.class, intent).setup().get();
    }

    private EditText phone(BandPhoneActivity activity) {
        return activity.findViewById(R.id.et_phone);
    }

    private void click(BandPhoneActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the posts that show the toast before the test reads it.
        ShadowLooper.idleMainLooper();
    }
}
