/*
 * Exercises the store decoration application. One test checks that a failed dictionary load is
 * reported by a toast. The other fills a full application row by row from options the dictionary
 * supplies, uploads its photos and submits through two dialogs. Rows are children of
 * ll_store_fitment addressed by position. push presses tv_push and checks the toast, so each push
 * shows the first remaining gap. The test ends by reading the JSON body sent to
 * figureshop/fitment/submitFimentApply.
 */
package com.example.kirin.page.storeDecorationPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.StatusUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoreDecorationActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StoreDecorationActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("kirin.pick.image", File.createTempFile("pick", ".png").getPath());
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper lets the click's posted work, such as toasts and dialogs, run
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int index) {
        // Rows are addressed by position within ll_store_fitment, so a change in row order shifts
        // every index used below.
        return ((LinearLayout) activity.findViewById(R.id.ll_store_fitment)).getChildAt(index);
    }

    private void push(String toast) {
        click(activity.findViewById(R.id.tv_push));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDictionaryIsReported() {
        // A null answer for the dictionary makes the screen show the parse-error toast.
        Backend.answer("dict/getDictApp", null);
        activity = Robolectric.buildActivity(StoreDecorationActivity.class, new Intent(app, StoreDecorationActivity.class)).setup().get();
        Backend.await(() -> "字典解析错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void appliesWithOptionsFromTheDictionary() {
        Intent intent = new Intent(app, StoreDecorationActivity.class).putExtra(StatusUtil.TITLE, "门店装修");
        activity = Robolectric.buildActivity(StoreDecorationActivity.class, intent).setup().get();
        LinearLayout fitment = activity.findViewById(R.id.ll_store_fitment);
        // Eleven rows appear once the dictionary has answered, and row 1 offers three options from
        // it.
        Backend.await(() -> fitment.getChildCount() == 11);
        assertEquals("西湖轮胎店", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_store_massage)).getChildAt(0).findViewById(R.id.tv_store_message)).getText().toString());
        assertEquals(3, ((ViewGroup) row(1).findViewById(R.id.fl_tab_select)).getChildCount());

        push("请输入门头长");
        // These seven rows take typed values, and all get "2" so that only the choices and photos
        // remain missing.
        int[] inputs = {3, 4, 5, 6, 8, 9, 10};
        for (int i : inputs) {
            ((TextView) row(i).findViewById(R.id.et_store_fitment)).setText("2");
        }
        push("请选择申请类型");
        ((ViewGroup) row(0).findViewById(R.id.fl_tab_select)).getChildAt(1).performClick();
        ((ViewGroup) row(1).findViewById(R.id.fl_tab_select)).getChildAt(1).performClick();
        // Choosing option 1 in rows 0 and 1 fills row 2 with 400.
        assertEquals("400", ((TextView) row(2).findViewById(R.id.tv_store_message)).getText().toString());
        ((ViewGroup) row(7).findViewById(R.id.fl_tab_select)).getChildAt(0).performClick();
        // Option 0 in row 7 hides row 8, which still holds the "2" typed earlier.
        assertEquals(View.GONE, row(8).getVisibility());
        push("请上传门头全景照");
        LinearLayout photos = activity.findViewById(R.id.ll_store_panorama);
        for (int i = 0; i < 4; i++) {
            click(photos.getChildAt(i).findViewById(R.id.img_store_panorama));
            // Each upload is awaited by its running count before the next tap; for example, the
            // third tap waits for 3 /uploaders requests.
            final int uploads = i + 1;
            Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith("/uploaders")).count() == uploads);
        }
        push("请先阅读并同意装修协议");
        click(activity.findViewById(R.id.img_agreement));
        click(activity.findViewById(R.id.tv_push));
        // The first dialog confirms the submit. The second is recognised by its text saying a
        // store type change must wait until decoration is done, and confirming it closes the flow.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Backend.await(() -> {
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            return content.getText().toString().startsWith("门店类型变更须待装修完成");
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject sent = JsonParser.parseString(Backend.last("figureshop/fitment/submitFimentApply").body).getAsJsonObject();
        // figure_apply_type 2 and apply_shop_type 5 follow from the choices in rows 0 and 1.
        // lease_term is "0" rather than the "2" typed into row 8 before that row was hidden.
        assertEquals(2, sent.get("figure_apply_type").getAsInt());
        assertEquals(5, sent.get("apply_shop_type").getAsInt());
        assertEquals(0, sent.get("shop_nature").getAsInt());
        assertEquals("0", sent.get("lease_term").getAsString());
        assertEquals("2", sent.get("busi_area").getAsString());
        assertEquals(true, sent.get("shop_img4").getAsString().endsWith("/img/store_upload.png"));
    }
}
