/*
 * Covers the outbound form that follows an outbound scan. The main test walks through the scan,
 * the customer pick, plate photo recognition, the submit and the detail screen with its claim
 * code, carrying each started intent into the next screen by hand. The second test opens the form
 * directly and checks the order of the submit checks: vehicle, then name, then phone. setUp shows
 * the code, puts the phone near the store and points kirin.pick.image at a copy of a car photo.
 */
package com.example.kirin.page.scanPage.outStorePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.customerPage.CustomerActivity;
import com.example.kirin.page.scanPage.ScanFixture;
import com.example.kirin.page.scanPage.ScanOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OutStoreActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        ScanFixture.showCode(ScanFixture.CODE);
        ScanFixture.phoneAt(39.901, 116.401);
        File photo = Files.createTempFile("plate", ".png").toFile();
        // The source path is relative, so it is resolved against the working directory the tests
        // run in. The copy goes to a new temporary file each time.
        Files.copy(new File("stubs/server/data/img/car.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("kirin.pick.image", photo.getAbsolutePath());
    }

    @Test
    public void scanOutFillsTheCustomerAndVehicleAndShowsTheClaimCode() {
        ScanOneActivity scan = ScanFixture.scan(4, "扫码出库");
        TextView next = scan.findViewById(R.id.tv_push);
        Backend.await(() -> next.getText().toString().equals("确认提交(1)"));
        next.performClick();
        // For type 4 the push button opens the form with the codes under "stringList" instead of
        // submitting, so no submit request is recorded yet.
        Intent form = shadowOf(scan).getNextStartedActivity();
        assertEquals(List.of(ScanFixture.CODE), form.getStringArrayListExtra("stringList"));
        assertNull(Backend.last("scannerSubmit/in"));

        OutStoreActivity out = Robolectric.buildActivity(OutStoreActivity.class, form).setup().get();
        out.findViewById(R.id.tv_select_customer).performClick();
        Intent pick = shadowOf(out).getNextStartedActivity();
        assertEquals("选择客户", pick.getStringExtra("title"));
        CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class, pick).setup().get();
        RecyclerView rows = customers.findViewById(R.id.rv_list);
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
        // The list has child views only after measure and layout; 0 as a spec means UNSPECIFIED
        // with size 0. Child 1 is the second customer row, 李四.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick();
        assertTrue(customers.isFinishing());
        // The picker's result code and intent are passed back by hand because the two activities
        // were built separately.
        shadowOf(out).receiveResult(pick, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        assertEquals("李四", ((EditText) out.findViewById(R.id.et_suser_name)).getText().toString());
        assertEquals("13900139000", ((EditText) out.findViewById(R.id.et_suser_phone)).getText().toString());

        // The camera tap sends the photo as a "file" part for plate recognition. The result is
        // split into province 京, letter A and number 12345.
        out.findViewById(R.id.tv_camera).performClick();
        EditText carCode = out.findViewById(R.id.et_suser_car_code);
        Backend.await(() -> carCode.getText().toString().equals("12345"));
        assertEquals("京", ((TextView) out.findViewById(R.id.tv_provinces)).getText().toString());
        assertEquals("A", ((TextView) out.findViewById(R.id.tv_letter)).getText().toString());
        assertTrue(Backend.last("shops/carNumCardDistinguish").parts.contains("file"));

        ((EditText) out.findViewById(R.id.et_total_money)).setText("1200");
        out.findViewById(R.id.tv_push).performClick();
        Backend.await(out::isFinishing);
        String body = Backend.last("scannerSubmit/in").body;
        // The three plate fields are joined back into "京A12345" in the submit body.
        assertTrue(body, body.contains("\"scan_type\":4") && body.contains("\"car_number\":\"京A12345\"")
                && body.contains("\"customer_name\":\"李四\"") && body.contains("\"bar_codes\":[\"KR2025000001\"]"));
        Intent detailIntent = shadowOf(out).getNextStartedActivity();
        assertEquals(OutOrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        OutOrderDetailActivity detail = Robolectric.buildActivity(OutOrderDetailActivity.class, detailIntent).setup().get();
        TextView total = detail.findViewById(R.id.tv_total);
        Backend.await(() -> total.getText().toString().equals("共计：3条"));
        assertTrue(Backend.last("history/queryDetail").body.contains("\"quary_type\":4"));
        // The detail screen shows 张三, the name from its own load, while the form held 李四.
        assertEquals("张三", ((TextView) detail.findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals("请出示给车主，车主使用微信扫一扫领取麒麟保", ((TextView) detail.findViewById(R.id.tv_qlb_str)).getText().toString());
        ImageView claimCode = detail.findViewById(R.id.img_code);
        Backend.await(() -> claimCode.getDrawable() != null);
    }

    @Test
    public void submitNeedsTheVehicleAndAValidNameAndPhone() {
        Intent form = new Intent(RuntimeEnvironment.getApplication(), OutStoreActivity.class)
                .putStringArrayListExtra("stringList", new ArrayList<>(List.of(ScanFixture.CODE)));
        OutStoreActivity out = Robolectric.buildActivity(OutStoreActivity.class, form).setup().get();
        TextView push = out.findViewById(R.id.tv_push);
        // With no plate, the vehicle check fails before the name or phone are looked at.
        click(push);
        assertEquals("请完善车辆信息", ShadowToast.getTextOfLatestToast());

        click(out.findViewById(R.id.tv_camera));
        EditText carCode = out.findViewById(R.id.et_suser_car_code);
        Backend.await(() -> carCode.getText().length() > 0);
        EditText name = out.findViewById(R.id.et_suser_name);
        EditText phone = out.findViewById(R.id.et_suser_phone);
        name.setText("张");
        click(push);
        // "张" is one character, below the 2 to 5 Chinese characters the message asks for.
        assertEquals("客户姓名必须为2至5位中文", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        // With the name now valid, this ten-digit number makes the phone check fail.
        phone.setText("1380013800");
        click(push);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // None of the three failed taps reached the submit request.
        assertNull(Backend.last("scannerSubmit/in"));
    }

    /** Taps a ButterKnife-bound view and lets the frame end, so the next tap is not debounced. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
