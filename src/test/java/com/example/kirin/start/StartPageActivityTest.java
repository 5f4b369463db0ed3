/*
 * Tests the launch and advert flow against the stub backend. The start screen requests focus
 * pictures with client_type "advertis", passes the picture URL to the advert screen and finishes.
 * The advert screen counts down and then opens login, or opens it at once on skip or when the
 * picture URL is empty. advert builds the advert screen with a given pic_url, and assertLogin
 * checks that the next started activity is JGLoginActivity and that the screen is finishing.
 */
package com.example.kirin.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.login.JGLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void launchAsksForTheAdvertAndOpensIt() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-slot array keeps the
        // intent from the first non-null poll for the asserts below.
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals("advertis", Backend.last("focus-pictures/listFocusPicture").query.get("client_type"));
        assertEquals(AdvertisingActivity.class.getName(), next[0].getComponent().getClassName());
        // Only the path suffix is checked, since the host comes from the stub server.
        assertTrue(next[0].getStringExtra("pic_url").endsWith("/img/advert.png"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void advertCountsDownThenOpensLogin() {
        AdvertisingActivity activity = advert("http://127.0.0.1/img/advert.png");
        TextView jump = activity.findViewById(R.id.tv_jump);

        // Idling the main looper moves the clock by the given time. After 1 second the label reads
        // 03, and after 4 more seconds it reads 00 and login has been started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("跳过(03)", jump.getText().toString());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("跳过(00)", jump.getText().toString());
        assertLogin(activity);
    }

    @Test
    public void skipOrNoPictureOpensLoginAtOnce() {
        AdvertisingActivity activity = advert("http://127.0.0.1/img/advert.png");
        activity.findViewById(R.id.tv_jump).performClick();
        assertLogin(activity);

        // An empty picture URL must open login at once, without any countdown.
        assertLogin(advert(""));
    }

    private AdvertisingActivity advert(String picUrl) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AdvertisingActivity.class)
                .putExtra("pic_url", picUrl);
        return Robolectric.buildActivity(AdvertisingActivity.class, intent).setup().get();
    }

    private void assertLogin(AdvertisingActivity activity) {
        assertEquals(JGLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
