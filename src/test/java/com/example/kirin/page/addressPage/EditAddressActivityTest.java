/*
 * Tests EditAddressActivity in both of its modes. In the new-address mode the region is picked
 * from a dialog filled with area data from the Backend. In the edit mode an AddressesResultBean
 * passed as the "address" extra prefills the fields and fixes the save path. Saving posts a form
 * to the Backend and finishes with RESULT_OK. clickText searches the picker dialog's views for a
 * button by its text.
 */
package com.example.kirin.page.addressPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newAddressTakesTheRegionFromThePicker() {
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(app, EditAddressActivity.class).putExtra(StatusUtil.TITLE, "新增地址")).setup().get();
        // Area data must be loaded before the region picker can open.
        Backend.await(() -> Backend.last("/buyer/query/area") != null);
        type(activity, R.id.et_name, "王五");
        type(activity, R.id.et_mobile, "13700000000");
        type(activity, R.id.et_addr, "江南大道1号");
        activity.findViewById(R.id.tv_save).performClick();
        // Without a region the save is refused with a toast, even though name, phone and street
        // are filled.
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());

        TextView region = activity.findViewById(R.id.tv_region);
        // The tap is repeated inside the wait until a dialog exists, since the picker may not open
        // before the area data has been processed.
        Backend.await(() -> {
            region.performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // the picker opens on the first province, city and county
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming the picker's first entries gives this region text and, in the saved form,
        // region code 330106.
        clickText(root, "确定");
        assertEquals("浙江省杭州市西湖区", region.getText().toString());
        // Tapping this row marks the address as the default, which the form sends as def_addr "1".
        activity.findViewById(R.id.rl_default).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        // The activity finishes only after the save request has been answered, so the form can be
        // read once it is finishing.
        Backend.await(() -> activity.isFinishing());
        Map<String, String> form = Backend.last("members/addAddress").form;
        assertEquals("王五", form.get("name"));
        assertEquals("330106", form.get("region"));
        assertEquals("1", form.get("def_addr"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editedAddressIsSavedUnderItsId() {
        AddressesResultBean.DataBean address = new AddressesResultBean.DataBean();
        address.setAddr_id(2);
        address.setName("李四");
        address.setMobile("13900000000");
        address.setProvince("江苏省");
        address.setCity("南京市");
        address.setCounty("玄武区");
        // The county id is what the form sends as region, so 320102 is expected below.
        address.setCounty_id(320102);
        address.setAddr("中山路8号");
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(app, EditAddressActivity.class).putExtra(StatusUtil.TITLE, "编辑地址").putExtra("address", address)).setup().get();
        assertEquals("江苏省南京市玄武区", ((TextView) activity.findViewById(R.id.tv_region)).getText().toString());
        type(activity, R.id.et_addr, "中山路9号");
        activity.findViewById(R.id.tv_save).performClick();
        Backend.await(() -> activity.isFinishing());
        // In edit mode the address id is part of the save path, here 2 from setAddr_id.
        Map<String, String> form = Backend.last("members/editAddress/2").form;
        assertEquals("中山路9号", form.get("addr"));
        assertEquals("320102", form.get("region"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * A depth-first search that clicks the first TextView whose text matches exactly and idles the
     * main looper so the click's handlers run; true stops the search at the first match.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
