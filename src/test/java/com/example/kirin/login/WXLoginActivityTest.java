/*
 * WXLoginActivity receives the WX auth code as a MessageEvent on the default EventBus, the same
 * event WXEntryActivity posts, so these tests post it directly with authCode(). The activity then
 * calls the bind endpoint. An answer with an openId opens BandPhoneActivity, while an answer with
 * a uid saves the login and opens LaunchActivity. The activity is set up before the event is
 * posted so it is in place to receive it.
 */
package com.example.kirin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXLoginActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void unboundAccountOpensBandPhone() {
        ActivityController<WXLoginActivity> login = Robolectric.buildActivity(WXLoginActivity.class).setup();
        authCode("wx-code-1");

        Intent[] next = new Intent[1];
        // The single-element array keeps the started intent, which getNextStartedActivity returns
        // only once, for the checks below.
        Backend.await(() -> (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null);
        assertEquals(BandPhoneActivity.class.getName(), next[0].getComponent().getClassName());
        // The openId comes from the default bind answer and is handed to BandPhoneActivity as an
        // extra.
        assertEquals("wx-openid-001", next[0].getStringExtra("openId"));
        login.destroy();
    }

    @Test
    public void boundAccountIsSavedAndOpensMainTabs() {
        // Replaces the bind answer with one carrying uid 1003 and an empty openId, which makes
        // this the bound case.
        Backend.answer("passport/login/bind/wx", "{\"success\":true,\"code\":200,\"data\":{\"uid\":1003,\"access_token\":\"t\",\"openId\":\"\"}}");
        ActivityController<WXLoginActivity> login = Robolectric.buildActivity(WXLoginActivity.class).setup();
        authCode("wx-code-2");

        Backend.await(() -> SharedPreferencesUtil.getLogin(app));
        assertEquals("wx-code-2", Backend.last("passport/login/bind/wx").query.get("code"));
        assertEquals(1003, SharedPreferencesUtil.getLoginResultBean(app).get(0).getData().getUid());
        assertEquals(LaunchActivity.class.getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.get().isFinishing());
        login.destroy();
    }

    /** What WXEntryActivity posts when the user allows the login. */
    private void authCode(String code) {
        MessageEvent event = new MessageEvent();
        event.setCode(code);
        // The event carries the code plus the receiving activity's name, matching what
        // WXEntryActivity sends.
        event.setString("WXLoginActivity");
        EventBus.getDefault().post(event);
    }
}
