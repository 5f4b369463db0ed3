/*
 * Opens MineDataActivity without starting Backend and checks its fixed list of 16 items, where
 * text rows hide the picture view and picture rows show it.
 */
package com.example.kirin.page.mineDataPage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineDataActivityTest {

    @Test
    public void showsTextLabelsThenPictureLabels() {
        MineDataActivity activity = Robolectric.buildActivity(MineDataActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The count is checked right after setup with no request awaited, so these items exist
        // without any reply from the server.
        assertEquals(16, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // In the 5000-tall layout, child 1 is a text row with img_picture GONE and child 9 a
        // picture row with it VISIBLE.
        assertEquals("门店名", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_picture).getVisibility());
        assertEquals("照片", ((TextView) list.getChildAt(9).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(9).findViewById(R.id.img_picture).getVisibility());
    }
}
