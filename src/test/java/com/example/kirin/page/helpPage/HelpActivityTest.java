/*
 * Robolectric tests of the help screen and its feedback form. setUp resets the ButterKnife
 * debounce flag and stores a shop check status of 3. One test clicks the three help rows for
 * questions, feedback and the phone row; the other sends feedback text and waits for the screen to
 * finish.
 */
package com.example.kirin.page.helpPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // ButterKnife 的防连点开关是静态的，上一个测试结束时可能还没恢复
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Setting the static field to true on a null receiver re-enables clicks, so the first
        // performClick in a test is not swallowed.
        enabled.setBoolean(null, true);
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
    }

    @Test
    public void rowsOpenQuestionsFeedbackAndCall() {
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        LinearLayout rows = a.findViewById(R.id.ll_list);
        // The three rows are built at start without a server answer, so they are checked without
        // waiting.
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), next.getComponent().getClassName());
        // The questions row opens AgentWebActivity with the common-questions title as its TITLE
        // extra.
        assertEquals("常见问题", next.getStringExtra(StatusUtil.TITLE));
        rows.getChildAt(1).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // 客服号码是占位号码，callPhone 判为无效号码，只提示不拨号
        rows.getChildAt(2).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // A toast is expected in place of the dial intent.
        assertTrue(ShadowToast.getLatestToast() != null);
    }

    @Test
    public void feedbackSendsItsText() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_feedback)).setText("扫码入库偶尔很慢");
        // The feedback text goes out in the request body, and a success toast shows once the
        // screen finishes.
        a.findViewById(R.id.tv_push).performClick();
        Backend.await(() -> a.isFinishing());
        assertTrue(Backend.last("after-sales-feedback/applyFeedBack").body.contains("扫码入库偶尔很慢"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
