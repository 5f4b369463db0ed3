/*
 * Robolectric test of the exchange screen. It waits for two category tabs and two goods, checks
 * that the first list request asks for cat_id 1, then clicks the second category and checks that
 * the list is requested again with cat_id 2.
 */
package com.example.kirin.page.conversionPage;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void categoriesAndTheirExchangeGoods() {
        ConversionActivity a = Robolectric.buildActivity(ConversionActivity.class).setup().get();
        LinearLayout cats = a.findViewById(R.id.ll_cats);
        RecyclerView list = a.findViewById(R.id.rv_list);
        Backend.await(() -> cats.getChildCount() == 2 && list.getAdapter().getItemCount() == 2);
        // On open, the goods list is loaded for the first category, id 1.
        assertEquals("1", Backend.last("promotions/exchange/goods/list").query.get("cat_id"));
        assertEquals("保养", ((TextView) cats.getChildAt(1)).getText().toString());
        // Clearing the record first means the next last() can only return the request caused by
        // the click.
        Backend.clear();
        cats.getChildAt(1).performClick();
        Backend.await(() -> Backend.last("promotions/exchange/goods/list") != null);
        assertEquals("2", Backend.last("promotions/exchange/goods/list").query.get("cat_id"));
    }
}
