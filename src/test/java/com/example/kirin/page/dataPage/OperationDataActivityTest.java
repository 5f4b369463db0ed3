/*
 * Robolectric test of the operating-data screen. With shop id 2001 stored, it waits for three data
 * rows, checks that the id went out as a form field of shops/getOperateData, and reads one row
 * name and one row value.
 */
package com.example.kirin.page.dataPage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationDataActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        // The stored shop id is what the screen sends as shop_id, as checked below.
        SharedPreferencesUtil.putShopId(app, 2001);
    }

    @Test
    public void showsTheShopsFigures() {
        OperationDataActivity activity = Robolectric.buildActivity(OperationDataActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.ll_data);
        // Three rows mean the operate-data answer has been turned into one row per figure.
        Backend.await(() -> rows.getChildCount() == 3);
        assertEquals("2001", Backend.last("shops/getOperateData").form.get("shop_id"));
        assertEquals("本月销售额", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Each row holds a name cell and a value cell; row 1 shows 126.
        assertEquals("126", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
    }
}
