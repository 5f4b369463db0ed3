/*
 * Robolectric test that opens the logistics screen with a goods number, a logistics id and a
 * shipment number. It waits until the track list holds two rows. It then checks that the express
 * request carried the logistics id as "id" and the shipment number as "num", and that the header
 * shows the goods count and the courier name.
 */
package com.example.kirin.page.pointsPage.logisticsPage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsTheParcelTrack() {
        // "logi_id" is put as the int 1, but the query below is checked for the string "1", so the
        // screen turns the int extra into the query value.
        Intent intent = new Intent(app, LogisticsActivity.class).putExtra("goods_no", "2").putExtra("logi_id", 1).putExtra("ship_no", "SF1234567890");
        LogisticsActivity activity = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        RecyclerView track = activity.findViewById(R.id.rv_list);
        // The wait on the row count runs before any assert, so the views are read only after the
        // express reply has filled the list.
        Backend.await(() -> track.getAdapter().getItemCount() == 2);
        assertEquals("1", Backend.last("/buyer/express").query.get("id"));
        assertEquals("SF1234567890", Backend.last("/buyer/express").query.get("num"));
        assertEquals("共2件商品", ((TextView) activity.findViewById(R.id.tv_goods_num)).getText().toString());
        assertEquals("快递公司：顺丰速运", ((TextView) activity.findViewById(R.id.tv_express_name)).getText().toString());
    }
}
