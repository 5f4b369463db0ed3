/*
 * Walks the store certification form in Robolectric, where each press of submit (ll_push) should
 * toast the first field still missing. The main test fills fields one at a time, checks that the
 * toasts come in order, and then reads the JSON body of the final shops/apply/shopAuth2 request.
 * The helpers share the activity field, which is set by open or by a test directly. click and
 * clickText idle the main looper after clicking so posted work has run before any assertion, while
 * tag clicks flow-layout tags without idling. Other tests cover a backend answer offering a single
 * brand and store type, a rejected application that comes back prefilled and is resubmitted, and
 * the hour picker and agreement link.
 */
package com.example.kirin.page.storeAuditPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.util.StatusUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StoreAuditActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StoreAuditActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Location, camera and storage permissions are granted up front so the screen's permission
        // checks for them pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test gets a newly created empty temp .png file, and its path is stored in the
        // kirin.pick.image system property before any screen opens.
        System.setProperty("kirin.pick.image", File.createTempFile("pick", ".png").getPath());
    }

    private void open(int type, String title) {
        Intent intent = new Intent(app, StoreAuditActivity.class).putExtra(StatusUtil.TYPE, type).putExtra(StatusUtil.TITLE, title);
        activity = Robolectric.buildActivity(StoreAuditActivity.class, intent).setup().get();
        TagFlowLayout brand = activity.findViewById(R.id.fl_brand);
        // Both loads must be done before the test acts: the brand list must show three tags and
        // the regions/depth request must have been made.
        Backend.await(() -> brand.getChildCount() == 3 && Backend.last("regions/depth") != null);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a toast or dialog, before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tag(int flowId, int position) {
        ((ViewGroup) activity.findViewById(flowId)).getChildAt(position).performClick();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /**
     * Presses submit and checks the newest toast, which names the first field the form still finds
     * missing.
     */
    private void expectToast(String toast) {
        click(R.id.ll_push);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the screen has taken an upload's answer, so that the check for it passes. */
    private void awaitPast(String toast) {
        // Submit is pressed again on each retry inside the wait until the toast differs from the
        // given one. Until the upload's answer has been applied, the check keeps failing with that
        // same toast.
        Backend.await(() -> {
            click(R.id.ll_push);
            return !toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    private int requests(String path) {
        // Counts recorded requests whose path ends with the suffix, so "/uploaders" matches an
        // upload request whatever prefix comes before it.
        return (int) Backend.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    @Test
    public void newStoreChecksEachFieldInOrderThenSubmitsTheBuiltRequest() {
        open(0, "门店认证申请");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_reject).getVisibility());
        assertEquals("13800000001", text(R.id.et_shop_keeper_phone).getText().toString());
        expectToast("请选择品牌");
        tag(R.id.fl_brand, 1);
        expectToast("请选择门店类型");
        tag(R.id.fl_store_type, 2);
        // Picking the third store type shows its task figure, 300, in tv_shop_task_m.
        assertEquals("300", text(R.id.tv_shop_task_m).getText().toString());
        expectToast("请填写统一社会编码");
        text(R.id.et_shop_coding).setText("X");
        expectToast("请上传营业执照");
        click(R.id.img_license);
        // The license upload's answer overwrites the "X" typed earlier with the returned code, so
        // this wait ends only once that answer is applied.
        Backend.await(() -> text(R.id.et_shop_coding).getText().toString().equals("91330106MA2XXXXX1"));
        expectToast("请填写门店名称");
        text(R.id.et_shop_name).setText("西湖轮胎店");
        expectToast("请填写门店法人姓名");
        text(R.id.et_legal_name).setText("张三");
        expectToast("请填写门店店主姓名");
        text(R.id.et_shop_keeper).setText("李四");
        // Clearing the prefilled keeper phone shows that the phone check sits between the keeper
        // name check and the ID front photo check.
        text(R.id.et_shop_keeper_phone).setText("");
        expectToast("店主手机号不能为空");
        text(R.id.et_shop_keeper_phone).setText("13800000001");
        expectToast("请上传身份证正面照");
        click(R.id.img_keeper_img);
        // The ID front answer fills in the birthday, which the later clear-and-refill steps rely
        // on.
        Backend.await(() -> text(R.id.tv_keeper_birthday).getText().toString().equals("1990-01-01"));
        expectToast("请上传身份证背面照");
        click(R.id.img_keeper_img_bak);
        // The wait expects exactly 1 here, so the license and ID front uploads are not counted
        // under /uploaders.
        Backend.await(() -> requests("/uploaders") == 1);
        awaitPast("请上传身份证背面照");
        text(R.id.tv_keeper_id_number).setText("");
        expectToast("请填写身份证号");
        text(R.id.tv_keeper_id_number).setText("330106199001011234");
        text(R.id.tv_keeper_birthday).setText("");
        expectToast("请填写出生日期");
        text(R.id.tv_keeper_birthday).setText("1990-01-01");
        expectToast("请上传门头照");
        click(R.id.img_shop);
        Backend.await(() -> requests("/uploaders") == 2);
        awaitPast("请上传门头照");
        expectToast("请选择门店地址");
        text(R.id.tv_store_add).setText("文三路1号");
        // A typed address without coordinates fails the location check, and the map result below
        // supplies the coordinates.
        expectToast("门店地址定位出错，请重新选择");
        click(R.id.tv_store_add);
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map result carries latitude 30.2, longitude 120.1 and the address; the coordinates
        // later go out as warp_weft "120.1,30.2".
        shadowOf(activity).receiveResult(map, 300, new Intent().putExtra("latitude", 30.2).putExtra("longtitude", 120.1).putExtra("address", "浙江省杭州市西湖区文三路1号"));
        assertEquals("浙江省杭州市西湖区文三路1号", text(R.id.tv_store_add).getText().toString());
        expectToast("请选择区域");
        // the region lists are built on a worker thread after depth() answers
        Backend.await(() -> {
            // Each retry clicks the region field and checks whether its dialog is now showing.
            click(R.id.tv_dealer_address);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        // Confirming the picker's default selection gives 浙江省杭州市西湖区, which is sent later as
        // shop_county_id 330106.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("浙江省杭州市西湖区", text(R.id.tv_dealer_address).getText().toString());
        // The switch reveals the rescue block, which adds the radius and rescue-service checks to
        // the order.
        click(R.id.img_switch);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_switch).getVisibility());
        expectToast("请填写救援半径");
        text(R.id.et_shop_rescue_radius).setText("5");
        expectToast("请选择门店服务");
        tag(R.id.fl_store_service, 0);
        expectToast("请选择救援服务");
        tag(R.id.fl_help_service, 1);

        click(R.id.ll_push);
        Backend.await(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Brand tag 1 goes out as JL and store type tag 2 as shop_type 4.
        JsonObject sent = JsonParser.parseString(Backend.last("shops/apply/shopAuth2").body).getAsJsonObject();
        assertEquals("JL", sent.get("brand_code").getAsString());
        assertEquals(4, sent.get("shop_type").getAsInt());
        assertEquals(330106, sent.get("shop_county_id").getAsLong());
        assertEquals("120.1,30.2", sent.get("warp_weft").getAsString());
        assertEquals("轮胎销售、汽车维修", sent.get("licence_scope").getAsString());
        // No business hours were picked, so shop_busi_time is only the "-" that joins two empty
        // times.
        assertEquals("-", sent.get("shop_busi_time").getAsString());
        // Service choices go out as JSON array text inside a string field, not as nested arrays.
        assertEquals("[\"轮胎更换\"]", sent.get("shop_service_content").getAsString());
        assertEquals(1, sent.get("shop_is_rescue").getAsInt());
        assertEquals("[\"搭电\"]", sent.get("shop_rescue_content").getAsString());
        // The expected image URL is the template with {{host}} replaced by the server address from
        // host().
        assertEquals("{{host}}/img/store_upload.png".replace("{{host}}", host()), sent.get("shop_img").getAsString());
    }

    @Test
    public void theOnlyBrandAndStoreTypeOnOfferCanBeChosen() {
        // The answer is set before the screen opens, so its detail load offers one brand and one
        // store type.
        Backend.answer("shops/getShopDetailNewShop", "{\"success\":true,\"code\":200,\"data\":{\"is_member_alone\":1,"
                + "\"brand_all\":[{\"brand_code\":\"QL\",\"brand_name\":\"麒麟\"}],"
                + "\"shop_type_all\":[{\"shop_type\":4,\"shop_type_name\":\"SSS\",\"shop_task_m\":300}],"
                + "\"shop_service_all\":[\"轮胎更换\"],\"shop_rescue_all\":[\"拖车\"]}}");
        // This opens without a title extra and without open, so it waits on the single store type
        // tag instead of three brands.
        activity = Robolectric.buildActivity(StoreAuditActivity.class, new Intent(app, StoreAuditActivity.class).putExtra(StatusUtil.TYPE, 0)).setup().get();
        Backend.await(() -> ((ViewGroup) activity.findViewById(R.id.fl_store_type)).getChildCount() == 1);
        tag(R.id.fl_brand, 0);
        expectToast("请选择门店类型");
        tag(R.id.fl_store_type, 0);
        assertEquals("300", text(R.id.tv_shop_task_m).getText().toString());
        expectToast("请填写统一社会编码");
    }

    @Test
    public void rejectedStoreIsPrefilledAndResubmitted() {
        open(2, "门店认证驳回");
        // With type 2 the saved application is loaded into the form, so the wait is for the store
        // name to be filled.
        Backend.await(() -> text(R.id.et_shop_name).getText().toString().equals("西湖轮胎店"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reject).getVisibility());
        assertEquals("营业执照照片不清晰", text(R.id.tv_rec_msg).getText().toString());
        // The saved choices come back as selected tag positions: brand 1, and services 0 and 2.
        assertEquals(new HashSet<>(Arrays.asList(1)), ((TagFlowLayout) activity.findViewById(R.id.fl_brand)).getSelectedList());
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), ((TagFlowLayout) activity.findViewById(R.id.fl_store_service)).getSelectedList());
        assertEquals("08:00", text(R.id.tv_start_time).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_switch).getVisibility());

        // Submitting right away shows the prefilled form already passes every check.
        click(R.id.ll_push);
        Backend.await(() -> activity.isFinishing());
        JsonObject sent = JsonParser.parseString(Backend.last("shops/apply/shopAuth2").body).getAsJsonObject();
        assertEquals("JL", sent.get("brand_code").getAsString());
        assertEquals(2, sent.get("shop_type").getAsInt());
        // Here the saved hours 08:00 and 20:00 go out joined as "08:00-20:00".
        assertEquals("08:00-20:00", sent.get("shop_busi_time").getAsString());
        assertEquals("[\"拖车\"]", sent.get("shop_rescue_content").getAsString());
    }

    @Test
    public void hourPickerFillsBothTimesAndAgreementsOpenByTitle() {
        open(0, "门店认证申请");
        click(R.id.tv_start_time);
        // Confirming the hour picker's default sets start 01:00 and end 02:00.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("01:00", text(R.id.tv_start_time).getText().toString());
        assertEquals("02:00", text(R.id.tv_end_time).getText().toString());
        // tv_two opens AgentWebActivity with the agreement's title as its TITLE extra.
        click(R.id.tv_two);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("麒麟云店平台服务协议", web.getStringExtra(StatusUtil.TITLE));
    }

    private String host() {
        // Removes one trailing slash from the kirin.server property, so a value ending in "/"
        // loses that slash. The property must be set, since a null value would throw here.
        return System.getProperty("kirin.server").replaceAll("/$", "");
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text. It clicks that
     * view, idles the main looper and stops, and returns false if nothing matches; callers here
     * ignore the result.
     */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
