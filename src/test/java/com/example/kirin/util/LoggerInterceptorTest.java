/*
 * Tests the signing of outgoing requests through a real listFocusPicture call to the stub backend.
 * With a stored login, the request keeps its own query and gains uid, a numeric nonce, a
 * millisecond timestamp and a sign. The sign is the md5 of uid, nonce, timestamp and access token
 * joined in that order. Without a login, neither uid nor sign is added. send makes the call, waits
 * for its callback and returns the recorded request.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.example.kirin.Backend;
import com.example.kirin.bean.LoginResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoggerInterceptorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects callback values; send waits for exactly one, so each test calls send once.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void signsWithTheStoredLogin() {
        LoginResultBean login = new LoginResultBean();
        LoginResultBean.DataBean data = new LoginResultBean.DataBean();
        data.setUid(7);
        data.setAccess_token("token-7");
        login.setData(data);
        SharedPreferencesUtil.putLoginResultBean(app, Collections.singletonList(login));

        StubServer.Recorded r = send();
        // The app's own query parameters stay in place.
        assertEquals("advertis", r.query.get("client_type"));
        assertEquals("7", r.query.get("uid"));
        String nonce = r.query.get("nonce");
        String timestamp = r.query.get("timestamp");
        assertTrue(nonce.matches("\\d+"));
        // The timestamp must be in milliseconds and within one minute of the test clock.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) < 60000);
        // For example, with uid 7, nonce n and timestamp t, sign is md5 of "7" + n + t +
        // "token-7".
        assertEquals(StringUtil.md5("7" + nonce + timestamp + "token-7"), r.query.get("sign"));
    }

    @Test
    public void sendsUnsignedWithoutALogin() {
        StubServer.Recorded r = send();
        assertEquals("advertis", r.query.get("client_type"));
        assertFalse(r.query.containsKey("uid"));
        assertFalse(r.query.containsKey("sign"));
    }

    /**
     * Uses client_type "advertis" so both tests can check that the call's own query survives
     * signing.
     */
    private StubServer.Recorded send() {
        new RetrofitUtil().listFocusPicture("advertis", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                results.add(o);
            }
        });
        Backend.await(() -> results.size() == 1);
        return Backend.last("focus-pictures/listFocusPicture");
    }
}
