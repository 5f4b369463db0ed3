/*
 * Opens LimitActivity with a title extra and checks the shown title, the credit amounts and flow
 * list bound from Backend, the page_no 1 in the first flow request's JSON body, and that the repay
 * button opens RefundOrderActivity.
 */
package com.example.kirin.page.limitPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LimitActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsTheCreditLimitAndOpensRepayment() {
        Intent intent = new Intent(app, LimitActivity.class).putExtra(StatusUtil.TITLE, "我的额度");
        LimitActivity activity = Robolectric.buildActivity(LimitActivity.class, intent).setup().get();
        TextView usable = activity.findViewById(R.id.tv_usable_amount);
        RecyclerView flow = activity.findViewById(R.id.rv_list);
        // Both conditions are awaited together, so the assertions below run only once the amounts
        // and the two flow rows are both bound.
        Backend.await(() -> "¥5000.00".equals(usable.getText().toString()) && flow.getAdapter().getItemCount() == 2);
        assertEquals("我的额度", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
        // Amounts show a currency sign and two decimals; in the default reply, total 8000.00
        // equals usable 5000.00 plus executed 3000.00.
        assertEquals("¥8000.00", ((TextView) activity.findViewById(R.id.tv_total_amount)).getText().toString());
        assertEquals("¥3000.00", ((TextView) activity.findViewById(R.id.tv_executed_amount)).getText().toString());
        assertTrue(Backend.last("iouAccount/listIouAccountFlowInfo").body.contains("\"page_no\":1"));

        // tv_refund starts RefundOrderActivity, read back through the activity's shadow.
        activity.findViewById(R.id.tv_refund).performClick();
        assertEquals(RefundOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
