/*
 * Calls RetrofitUtil against the local backend that Backend.start() brings up, waits until the
 * shared listener has collected the expected number of answers, and then checks the recorded
 * request together with the delivered object. JUnit builds a new instance for each test, so every
 * test begins with an empty results list.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.kirin.Backend;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.url.Url;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {
    /**
     * Gives each test its own folder, which is removed after the test; the upload test writes its
     * file here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled by the listener. The tests wait on its size through Backend.await before they read
     * anything from it.
     */
    private final List<Object> results = new ArrayList<>();
    private final RetrofitUtil.onListener listener = new RetrofitUtil.onListener() {
        @Override
        public void OnListener(Object o) {
            // A null answer is stored as the text "null", which failureGivesNull compares against
            // Arrays.asList("null", "null").
            results.add(o == null ? "null" : o);
        }
    };

    @Before
    public void setUp() {
        // Runs before every test, so each RetrofitUtil call below has a backend to reach.
        Backend.start();
    }

    @Test
    public void callSendsItsPathAndQueryAndDeliversTheParsedBean() {
        CanClick canClick = new CanClick();
        // Registered before the call so that the can_click event posted when the request ends is
        // not missed; the unregister in finally keeps a failed wait from leaving this subscriber
        // on the process-wide default bus for later tests.
        EventBus.getDefault().register(canClick);
        try {
            new RetrofitUtil().listFocusPicture("advertis", listener);
            Backend.await(() -> results.size() == 1);
        } finally {
            EventBus.getDefault().unregister(canClick);
        }

        StubServer.Recorded r = Backend.last("focus-pictures/listFocusPicture");
        assertEquals("GET", r.method);
        assertEquals("/buyer/focus-pictures/listFocusPicture", r.path);
        // The argument passed to listFocusPicture travels as the client_type query parameter.
        assertEquals("advertis", r.query.get("client_type"));
        ListFocusPictureResultBean bean = (ListFocusPictureResultBean) results.get(0);
        assertTrue(bean.isSuccess());
        assertEquals(3, bean.getData().size());
        assertTrue(bean.getData().get(0).getPic_url().endsWith("/img/advert.png"));
        // The request's end frees the screens' submit buttons.
        assertEquals(1, canClick.count);
    }

    /**
     * Both an HTTP error status and a failed connection must reach the listener as null. The two
     * calls may finish in either order, which is harmless here because both answers are "null".
     */
    @Test
    public void failureGivesNull() {
        // Unknown path: the stand-in answers 404.
        new RetrofitUtil(Url.BaseWhiteUrl).listFocusPicture("advertis", listener);
        // Nothing listens on this port.
        new RetrofitUtil("http://127.0.0.1:9/").listFocusPicture("advertis", listener);
        Backend.await(() -> results.size() == 2);
        assertEquals(Arrays.asList("null", "null"), results);
    }

    @Test
    public void uploadSendsFileAndSceneAsMultipartParts() throws Exception {
        File file = folder.newFile("licence.png");
        // Three bytes are enough, because the test checks only the names of the parts sent.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        UpImageRequestBean bean = new UpImageRequestBean();
        bean.setFile(file);
        bean.setScene(StatusUtil.FIGURE);

        new RetrofitUtil(Url.BaseWhiteUrl).uploaders(bean, listener);
        Backend.await(() -> results.size() == 1);

        StubServer.Recorded r = Backend.last("/base/uploaders");
        // Both parts arrive with their names, file first and then scene.
        assertEquals(Arrays.asList("file", "scene"), r.parts);
        assertTrue(((UpImageResultBean) results.get(0)).getUrl().endsWith("/img/store_upload.png"));
    }

    @Test
    public void dictIsDeliveredAsTheBodyString() {
        // An empty request bean is enough here. For this call the listener receives the raw body
        // text rather than a parsed bean.
        new RetrofitUtil(Url.BaseWhiteUrl).getDictApp(new com.example.kirin.bean.DictRequestBean(), listener);
        Backend.await(() -> results.size() == 1);
        assertTrue(results.get(0) instanceof String);
        assertTrue(((String) results.get(0)).contains("\"dict\""));
    }

    /**
     * Counts can_click events instead of only flagging them, so the test can require exactly one
     * per request.
     */
    public static class CanClick {
        int count;

        @Subscribe
        public void on(MessageEvent event) {
            if (event.getString().equals("can_click")) count++;
        }
    }
}
