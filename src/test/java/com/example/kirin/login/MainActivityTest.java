/*
 * Tests MainActivity, which logs in either by account and password or by SMS code, depending on
 * the title and "login" extras that open() passes in. The same screen also carries a server list
 * that rewrites the static Url base fields. type() fills the phone field and the shared code
 * field, which holds the password in account mode. Requests are read back from the Backend, and
 * the test that changes the Url fields restores them in finally because those fields are static
 * and shared across tests.
 */
package com.example.kirin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void accountLoginPostsTheMd5PasswordInTheFormAndOpensMainTabs() {
        // "账号" selects account mode, in which the get-code button is hidden and the title follows
        // the title extra.
        MainActivity activity = open("账号登录", "账号");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_get_code).getVisibility());
        assertEquals("账号登录", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());

        // In account mode et_code holds the password, so "secret1" is the password here.
        type(activity, "13800000000", "secret1");
        activity.findViewById(R.id.tv_login).performClick();

        Backend.await(() -> SharedPreferencesUtil.getLogin(app));
        // The account login goes to passport/login_iso; the phone and uuid travel as query
        // parameters.
        StubServer.Recorded r = Backend.last("passport/login_iso");
        assertEquals("13800000000", r.query.get("mobile"));
        // The password goes in the form body, never in the URL.
        assertEquals(StringUtil.md5("secret1"), r.form.get("password"));
        assertFalse(r.query.containsKey("password"));
        // The uuid sent is always 99999 in these requests.
        assertEquals("99999", r.query.get("uuid"));
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsLoginSendsTheCodeCountsDownAndLogsIn() {
        MainActivity activity = open("验证码登录", "验证码");
        TextView getCode = activity.findViewById(R.id.tv_get_code);

        // Without a phone nothing is sent.
        getCode.performClick();
        ShadowLooper.idleMainLooper();
        // "/smscode/" matches any code request, so null proves that no phone number at all was
        // sent.
        assertNull(Backend.last("/smscode/"));

        type(activity, "13800000000", "");
        getCode.performClick();
        // The toast text comes from the server's answer, so seeing it means the request came back
        // successfully.
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("99999", Backend.last("passport/login_ios/smscode/13800000000").query.get("uuid"));
        // After one second of looper time the button label shows 60, so the countdown starts at 60
        // on its first tick.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新发送(60)", getCode.getText().toString());
        // While counting down, a second tap sends nothing.
        Backend.clear();
        getCode.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Backend.last("/smscode/13800000000"));

        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.tv_login).performClick();
        Backend.await(() -> SharedPreferencesUtil.getLogin(app));
        // On login_iso02 the typed code is sent as the sms query parameter.
        assertEquals("1234", Backend.last("passport/login_iso02").query.get("sms"));
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedCodeRequestCanBeTriedAgain() {
        MainActivity activity = open("验证码登录", "验证码");
        // A null answer makes the code request fail, which must leave the button usable rather
        // than counting down.
        Backend.answer("passport/login_ios/smscode/13800000000", null);
        type(activity, "13800000000", "");
        activity.findViewById(R.id.tv_get_code).performClick();

        // The test waits until the failed request is recorded before it changes the answer, so the
        // second tap is the one that gets the success.
        Backend.await(() -> Backend.last("/smscode/13800000000") != null);
        // The user can ask again, and this time the code is sent.
        Backend.answer("passport/login_ios/smscode/13800000000", "{\"success\":true,\"code\":200,\"msg\":\"验证码已发送\"}");
        activity.findViewById(R.id.tv_get_code).performClick();
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serverListSwitchesTheBaseUrls() {
        // The three static base URLs are saved here so the finally block can undo the switch for
        // other tests.
        String buyer = Url.BaseUrl, white = Url.BaseWhiteUrl, qr = Url.BaseQRCodeUrl;
        try {
            MainActivity activity = open("账号登录", "账号");
            RecyclerView list = activity.findViewById(R.id.rv_list);
            // Idles the main looper so the server list adapter is filled before its item count is
            // read.
            ShadowLooper.idleMainLooper();
            // Eight server entries are expected in the list.
            assertEquals(8, list.getAdapter().getItemCount());

            // Position 1 is the second entry; clicking it sets both base URLs, and tv_url then
            // shows the new buyer URL.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();

            assertEquals("https://www.store.example/buyer/", Url.BaseUrl);
            assertEquals("https://www.store.example/base/", Url.BaseWhiteUrl);
            assertEquals(Url.BaseUrl, ((TextView) activity.findViewById(R.id.tv_url)).getText().toString());
        } finally {
            Url.BaseUrl = buyer;
            Url.BaseWhiteUrl = white;
            Url.BaseQRCodeUrl = qr;
        }
    }

    /**
     * Puts the screen title and login-mode extras on the intent and runs the full lifecycle
     * through setup().
     */
    private MainActivity open(String title, String login) {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra(StatusUtil.TITLE, title)
                .putExtra("login", login);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void type(MainActivity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
    }
}
