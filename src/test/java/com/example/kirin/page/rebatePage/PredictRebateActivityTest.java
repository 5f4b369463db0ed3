/*
 * Checks the predicted-rebate screen opened with integral type 8. The title extra appears in the
 * left header, the balance 1234.56 loads from the discount request, and the bill list loads from a
 * request that carries the same type.
 */
package com.example.kirin.page.rebatePage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PredictRebateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsPredictedFigureAndBillList() {
        // Type 8 is expected back on both requests below: as a query value on the discount request
        // and as a form field on the bill request.
        Intent intent = new Intent(app, PredictRebateActivity.class).putExtra("integral_type", 8).putExtra(StatusUtil.TITLE, "预计返利");
        PredictRebateActivity a = Robolectric.buildActivity(PredictRebateActivity.class, intent).setup().get();
        assertEquals("预计返利", ((TextView) a.findViewById(R.id.tv_header_title_left)).getText().toString());
        TextView balance = a.findViewById(R.id.tv_balance);
        Backend.await(() -> "1234.56".equals(balance.getText().toString()));
        assertEquals("8", Backend.last("shops/getDiscountInfo2").query.get("integral_type"));
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Two bill rows are awaited first, so the bill request has been recorded by the time its
        // form field is read.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("8", Backend.last("shops/listIntegralBillInfo").form.get("integral_type"));
    }
}
