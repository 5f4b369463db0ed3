/*
 * Robolectric tests that drive JGLoginActivity through each of its login routes against the local
 * Backend. A stored login skips straight to LaunchActivity. One-click login posts a carrier token
 * only when READ_PHONE_STATE is granted. The WX route passes the auth code through WXEntryActivity
 * to the bind endpoint, whose answer opens either BandPhoneActivity or LaunchActivity. The Backend
 * is started before every test, and outcomes are checked through Backend.await because they only
 * appear once a request has been answered.
 */
package com.example.kirin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JGLoginActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Runs before any activity is built, so the activity's first requests already have a
        // server to answer them.
        Backend.start();
    }

    @Test
    public void storedLoginGoesStraightToMainTabs() {
        // The saved flag must be set before the activity is set up, because the forward to
        // LaunchActivity happens during setup.
        SharedPreferencesUtil.putLogin(app, true);
        JGLoginActivity activity = Robolectric.buildActivity(JGLoginActivity.class).setup().get();

        // getNextStartedActivity returns the intent the activity started; comparing its class name
        // confirms the forward.
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing the login screen keeps Back from returning to it after a stored login.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneClickLoginPostsTheCarrierTokenAndSavesTheLogin() {
        // Without this grant the same click only shows a toast and sends nothing, as the next test
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JGLoginActivity activity = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_mobile_login).performClick();

        // The saved login flag is the last state change before the forward, so waiting on it means
        // the whole response has been handled.
        Backend.await(() -> SharedPreferencesUtil.getLogin(app));
        // Only the prefix is checked, since the rest of the token is whatever the carrier SDK
        // returned.
        assertTrue(Backend.last("passport/login01").form.get("token").startsWith("jv-token-"));
        // The uid 1001 comes from the login answer the Backend serves for this path, read back
        // from the saved login bean.
        assertEquals(1001, SharedPreferencesUtil.getLoginResultBean(app).get(0).getData().getUid());
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneClickLoginWithoutPhoneStatePermissionAsksForIt() {
        JGLoginActivity activity = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_mobile_login).performClick();
        // Idling the main looper lets the posted toast show before its text is read.
        ShadowLooper.idleMainLooper();

        assertEquals("请先开启权限", ShadowToast.getTextOfLatestToast());
        // A null result means no request to that path was recorded, so the denied case never
        // reaches the server.
        assertNull(Backend.last("passport/login01"));
    }

    @Test
    public void wxLoginWithAnUnboundAccountOpensBandPhone() {
        ActivityController<JGLoginActivity> login = Robolectric.buildActivity(JGLoginActivity.class).setup();
        // No WX client here, so the SDK request is not sent.
        login.get().findViewById(R.id.tv_wx_login).performClick();
        // Runs the queued main-thread work so the missing-client toast is the latest toast.
        ShadowLooper.idleMainLooper();
        assertEquals("你还没有安装微信!", ShadowToast.getTextOfLatestToast());

        // Delivers the code the way the SDK would, even though no request was sent above.
        wxAuthResponse("wx-code-1");

        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // hands each intent out only once.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null);
        // The code arrives as a query parameter on the bind request.
        assertEquals("wx-code-1", Backend.last("passport/login/bind/wx").query.get("code"));
        assertEquals(BandPhoneActivity.class.getName(), next[0].getComponent().getClassName());
        // The default bind answer carries an openId, which marks the account as unbound and is
        // passed on to BandPhoneActivity.
        assertEquals("wx-openid-001", next[0].getStringExtra("openId"));
        login.destroy();
    }

    @Test
    public void wxLoginWithABoundAccountSavesItAndOpensMainTabs() throws Exception {
        // A second stand-in whose wx answer carries a user instead of an openId.
        File data = Files.createTempDirectory("wx").toFile();
        // The answer file's path is the HTTP method followed by the request path plus .json, and
        // that path is what the StubServer serves for the wx bind call.
        File wx = new File(data, "GET/buyer/passport/login/bind/wx.json");
        wx.getParentFile().mkdirs();
        // uid 1003 with an empty openId is the bound case, in contrast to the default answer.
        Files.write(wx.toPath(), ("{\"success\":true,\"code\":200,\"data\":{\"uid\":1003,\"access_token\":\"t\",\"openId\":\"\"}}")
                .getBytes(StandardCharsets.UTF_8));
        // Started on port 0 and reached only through host(), so the test never depends on a fixed
        // port.
        StubServer bound = new StubServer(data).start(0);
        String baseUrl = Url.BaseUrl;
        // The activity builds its URLs from the static Url.BaseUrl, so pointing it at this server
        // sends the wx request there; the finally block restores it for later tests.
        Url.BaseUrl = bound.host() + "/buyer/";
        try {
            ActivityController<JGLoginActivity> login = Robolectric.buildActivity(JGLoginActivity.class).setup();
            wxAuthResponse("wx-code-2");

            Backend.await(() -> SharedPreferencesUtil.getLogin(app));
            // The first recorded request on this server is the wx bind call.
            assertEquals("wx-code-2", bound.requests().get(0).query.get("code"));
            assertEquals(1003, SharedPreferencesUtil.getLoginResultBean(app).get(0).getData().getUid());
            assertEquals(LaunchActivity.class.getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
            login.destroy();
        } finally {
            Url.BaseUrl = baseUrl;
            bound.stop();
        }
    }

    /** What the WX SDK hands WXEntryActivity after the user allows the login. */
    private void wxAuthResponse(String code) {
        // Builds WXEntryActivity and hands it a successful SendAuth response; errCode 0 marks the
        // user's approval, and the entry screen must finish after forwarding the code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }
}
