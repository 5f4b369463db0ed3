/*
 * Opens MessageActivity and checks that its notice list requests the first page of ten from
 * listNotice with query parameters, then binds the expected title on the second row.
 */
package com.example.kirin.page.messagePage;

import static org.junit.Assert.assertEquals;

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
public class MessageActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void noticesListFirstPage() {
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The adapter can still be null when polling starts, so it is checked before its count is
        // read.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("1", Backend.last("listNotice").query.get("page_no"));
        assertEquals("10", Backend.last("listNotice").query.get("page_size"));
        // measure(0, 0) passes UNSPECIFIED specs; the layout into 1080x2000 then creates the
        // children, so getChildAt(1) is the second notice.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("系统通知", ((TextView) list.getChildAt(1).findViewById(R.id.tv_notice_title)).getText().toString());
    }
}
