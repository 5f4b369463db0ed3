/*
 * Robolectric tests for the agreement web pages. The first test checks three things: the login
 * screen's two agreement links start AgentWebActivity with their titles; each title in a fixed
 * list loads a bundled HTML asset under docs/ whose h3 heading equals that title; and a url extra,
 * when given, is loaded instead. The second test opens AgreementActivity for the IOU agreement. It
 * checks that agree sends a POST and finishes, that agree and disagree each post an EventBus
 * message, and that the agree bar is hidden without the VISIBLE extra.
 */
package com.example.kirin.page.protocolPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.login.JGLoginActivity;
import com.example.kirin.util.StatusUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgentWebActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void agreementLinksOpenTheWebPageWithTheirTitle() throws IOException {
        JGLoginActivity login = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_protocol).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        // Idling the main looper between the two clicks lets work posted by the first click run
        // before the second click.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.tv_clause).performClick();
        Intent clause = shadowOf(login).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra(StatusUtil.TITLE));
        assertEquals("麒麟云店平台服务协议", clause.getStringExtra(StatusUtil.TITLE));

        // a title alone opens the document shipped for it, for every title the callers pass
        for (String title : new String[]{"隐私协议", "麒麟云店平台服务协议", "青松商城平台服务协议", "门店注册协议", "装修协议",
                "常见问题", "入库操作说明", "出库操作说明", "欠条服务协议"}) {
            Intent intent = new Intent(app, AgentWebActivity.class).putExtra(StatusUtil.TITLE, title);
            AgentWebActivity document = Robolectric.buildActivity(AgentWebActivity.class, intent).setup().get();
            // No url extra is set here, so the loaded URL is chosen from the title alone.
            String url = shadowOf((WebView) document.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/docs/"));
            try (InputStream in = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
                // Reads the whole file as UTF-8 and requires an h3 equal to the title. A title
                // mapped to the wrong document fails here even though its URL passed the prefix
                // check.
                assertTrue(title, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>" + title + "</h3>"));
            }
        }

        // Reuses the privacy intent from the login screen with a url extra added. The bar title
        // still comes from the title extra, while the web view loads the given url.
        AgentWebActivity page = Robolectric.buildActivity(AgentWebActivity.class, privacy.putExtra("url", "http://127.0.0.1/privacy.html")).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals("http://127.0.0.1/privacy.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void iouAgreementPostsTheChoiceTheBuyerMakes() {
        Collector events = new Collector();
        // Registered before any screen opens so both the agree and disagree messages are caught.
        // The unregister in finally keeps the default bus from holding this subscriber for later
        // tests.
        EventBus.getDefault().register(events);
        try {
            AgreementActivity agree = agreement("展示");
            assertEquals("欠条服务协议", ((TextView) agree.findViewById(R.id.tv_bar_title)).getText().toString());
            assertEquals("file:///android_asset/docs/iou_service.html", shadowOf((WebView) agree.findViewById(R.id.web_view)).getLastLoadedUrl());
            agree.findViewById(R.id.tv_agree).performClick();
            // Agree finishes the screen only after the server answers, so waiting on isFinishing
            // puts the method check after the request.
            Backend.await(agree::isFinishing);
            assertEquals("POST", Backend.last("iou/setUserIouAgreement").method);
            agreement("展示").findViewById(R.id.tv_disagree).performClick();
            // The order matters: the agree message from the first screen comes before the disagree
            // message from the second.
            assertEquals(List.of("欠条服务协议同意", "欠条服务协议不同意"), events.strings);

            // Without the VISIBLE extra the whole agree and disagree bar is gone.
            assertEquals(View.GONE, agreement(null).findViewById(R.id.ll_agree).getVisibility());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * A null visible leaves the VISIBLE extra out entirely, which is the case the last check
     * needs. Any other value is put unchanged.
     */
    private AgreementActivity agreement(String visible) {
        Intent intent = new Intent(app, AgreementActivity.class).putExtra(StatusUtil.TITLE, "欠条服务协议");
        if (visible != null) intent.putExtra("VISIBLE", visible);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    public static class Collector {
        final List<String> strings = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            if (event.getString().startsWith("欠条服务协议")) strings.add(event.getString());
        }
    }
}
