/*
 * Tests TextSwitchView, a view that shows one of its two TextView children at a time and cycles
 * through the texts given by setResources. The first test checks that a click and getText both
 * report the shown text. The second checks that switching stops once its hosting activity is
 * destroyed, by comparing a state snapshot taken right after closing with one taken later.
 */
package com.example.kirin.page.assistantPage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.example.kirin.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextSwitchViewTest {

    @Test
    public void aClickAndGetTextReportTheTextShownByTheFirstMadeChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextSwitchView view = new TextSwitchView(activity);
        activity.setContentView(view);
        List<String> clicked = new ArrayList<>();
        // The listener is handed the text of the clicked view, which the list collects.
        view.setOnSwitchClickListener(clicked::add);
        view.setCurrentText("活动开始快抢购啦");
        view.getCurrentView().performClick();
        assertEquals("[活动开始快抢购啦]", clicked.toString());
        assertEquals("活动开始快抢购啦", view.getText());
    }

    /** What the switcher shows and holds: the child shown and both children's texts. */
    private static String state(TextSwitchView view) {
        // Joins the shown child's index with both children's texts, so any later switch or text
        // change alters the string.
        return view.getDisplayedChild() + ((TextView) view.getChildAt(0)).getText().toString() + "|" + ((TextView) view.getChildAt(1)).getText();
    }

    @Test
    public void closingTheScreenStopsTheSwitching() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        TextSwitchView view = new TextSwitchView(screen.get());
        screen.get().setContentView(view);
        view.setResources(new String[]{"一", "二", "三"});
        // With each text held for 100 ms, waiting until child 1 is displayed proves that switching
        // has started.
        view.setTextStillTime(100);
        Backend.await(() -> view.getDisplayedChild() == 1);
        // Runs the activity through pause, stop and destroy, then idles the main looper so any
        // work posted during closing finishes before the snapshot is taken.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        String closedOn = state(view);
        // Waiting 250 ms covers more than two 100 ms holds, so a switcher still running would have
        // changed its state.
        long end = System.currentTimeMillis() + 250;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertEquals(closedOn, state(view));
    }
}
