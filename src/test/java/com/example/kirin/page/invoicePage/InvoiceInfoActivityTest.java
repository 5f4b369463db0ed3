/*
 * Exercises the address list in InvoiceInfoActivity, opened with a title and type 1, against
 * Backend. The tests cover setting the default, editing, deleting through a confirm dialog,
 * adding, picking an address in select mode, and requests that fail. open() builds the screen and
 * waits for the two default addresses. row() lays the list out and returns one row's view, and it
 * is called again before each interaction so the holder matches the current data.
 */
package com.example.kirin.page.invoicePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.page.addressPage.EditAddressActivity;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InvoiceInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * setClass is applied to the caller's intent, so extras it already carries, such as select,
     * are kept alongside the added title and type.
     */
    private InvoiceInfoActivity open(Intent intent) {
        InvoiceInfoActivity activity = Robolectric.buildActivity(InvoiceInfoActivity.class,
                intent.setClass(app, InvoiceInfoActivity.class).putExtra(StatusUtil.TITLE, "地址管理").putExtra(StatusUtil.TYPE, 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Exact specs give the list a size; without layout, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addressesAreMadeDefaultEditedDeletedAndAdded() {
        InvoiceInfoActivity activity = open(new Intent());
        InvoiceInfoAdapter adapter = (InvoiceInfoAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        // Outside select mode, a row click makes that address the default. The request goes to
        // editDefaultAddress/2 (row 1's addr_id), and after the reply the adapter's data marks row
        // 1 with def_addr 1 and clears it on row 0.
        row(activity, 1).performClick();
        Backend.await(() -> adapter.getmDatas().get(1).getDef_addr() == 1);
        assertEquals("/buyer/members/editDefaultAddress/2", Backend.last("editDefaultAddress/2").path);
        assertEquals(0, adapter.getmDatas().get(0).getDef_addr());

        // The edit button starts EditAddressActivity with the edit title and the row's
        // AddressesResultBean.DataBean as a Serializable extra; addr_id 1 confirms that row 0's
        // data was passed.
        row(activity, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("编辑地址", edit.getStringExtra(StatusUtil.TITLE));
        assertEquals(1, ((AddressesResultBean.DataBean) edit.getSerializableExtra("address")).getAddr_id());

        // Delete first shows a dialog, and idling the main looper lets it show before its tv_sure
        // is clicked. Only the confirmation sends deleteAddress/1, after which the adapter drops
        // to one item.
        row(activity, 0).findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> adapter.getItemCount() == 1);
        assertEquals("/buyer/members/deleteAddress/1", Backend.last("deleteAddress/1").path);

        // The add button starts a screen with the add title and passes no address.
        activity.findViewById(R.id.tv_add_address).performClick();
        assertEquals("新增地址", shadowOf(activity).getNextStartedActivity().getStringExtra(StatusUtil.TITLE));
    }

    @Test
    public void checkoutPicksAnAddress() {
        // With select set to "select", a row click returns that address instead. The result is
        // RESULT_OK with row 1's data (addr_id 2) under address, and no default request is sent.
        InvoiceInfoActivity activity = open(new Intent().putExtra("select", "select"));
        row(activity, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, ((AddressesResultBean.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("address")).getAddr_id());
        assertEquals(null, Backend.last("editDefaultAddress/2"));
    }

    @Test
    public void failedRequestsLeaveTheListAsItIs() {
        InvoiceInfoActivity activity = open(new Intent());
        // Answers null for the list, delete and default endpoints, then triggers all three: a
        // default click, a confirmed delete, and an add screen returning RESULT_OK, which makes
        // the screen fetch the list again. The test waits for both calls and a second
        // listAddresses request, idles for a second so the replies are handled, and expects both
        // original rows to remain.
        Backend.answer("members/listAddresses", null);
        Backend.answer("deleteAddress/1", null);
        Backend.answer("editDefaultAddress/2", null);
        row(activity, 1).performClick();
        row(activity, 0).findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        activity.findViewById(R.id.tv_add_address).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Backend.await(() -> Backend.last("deleteAddress/1") != null && Backend.last("editDefaultAddress/2") != null
                && Backend.requests().stream().filter(r -> r.path.endsWith("members/listAddresses")).count() == 2);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
