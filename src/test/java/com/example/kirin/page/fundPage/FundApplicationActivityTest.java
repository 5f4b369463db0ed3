/*
 * Robolectric tests of the fund application screen. setUp grants location, camera and storage
 * permissions, sets a GPS last-known fix at latitude 30.2, longitude 120.1, a fund distance of 500
 * and a temp png path in the kirin.pick.image property. open() starts the screen for fund 31 with
 * a given apply status and waits for five store rows. The tests cover a submit with two photos
 * inside the store range, a refusal outside it, and the read-only review view.
 */
package com.example.kirin.page.fundPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.util.SharedPreferencesUtil;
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
public class FundApplicationActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private FundApplicationActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test gets a new empty png path in this property before any photo is clicked.
        System.setProperty("kirin.pick.image", File.createTempFile("pick", ".png").getPath());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The stored store location is compared with the fix against this distance; the two cases
        // below sit just inside it and far beyond it.
        SharedPreferencesUtil.putFundDistance(app, 500);
    }

    /**
     * Five rows in ll_store_massage mark that the application data has loaded.
     */
    private void open(int applyStatus) {
        Intent intent = new Intent(app, FundApplicationActivity.class).putExtra("fundId", 31).putExtra("applyStatus", applyStatus);
        activity = Robolectric.buildActivity(FundApplicationActivity.class, intent).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_store_massage);
        Backend.await(() -> rows.getChildCount() == 5);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(View row) {
        return ((TextView) row.findViewById(R.id.tv_store_message)).getText().toString();
    }

    @Test
    public void appliesWithPhotosWithinTheStoreRange() {
        // The store point is stored longitude first, 0.0001 degrees off the fix on each axis,
        // which counts as in range here.
        SharedPreferencesUtil.putWarpWeft(app, "120.1001,30.2001");
        open(StatusUtil.applyStatus10);
        LinearLayout rows = activity.findViewById(R.id.ll_store_massage);
        assertEquals("门店基金申请", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals("2元/条", message(rows.getChildAt(3)));
        // Row 4 shows the current fix as longitude,latitude.
        assertEquals("120.1,30.2", message(rows.getChildAt(4)));
        LinearLayout photos = activity.findViewById(R.id.ll_store_panorama);
        assertEquals(2, photos.getChildCount());

        // Confirming with no photos is refused, asking for the clear close-up store photo.
        click(activity.findViewById(R.id.tv_push));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("请上传门店清晰照片(近景)", ShadowToast.getTextOfLatestToast());
        // Each photo click must cause one more uploaders request; waiting for count i+1 keeps the
        // two uploads in order.
        for (int i = 0; i < 2; i++) {
            click(photos.getChildAt(i).findViewById(R.id.img_store_panorama));
            final int uploads = i + 1;
            Backend.await(() -> Backend.requests().stream().filter(r -> r.path.endsWith("/uploaders")).count() == uploads);
        }
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.tv_push));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Backend.await(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject sent = JsonParser.parseString(Backend.last("figureshop/shopfund/submitShopFund").body).getAsJsonObject();
        assertEquals(31, sent.get("id").getAsInt());
        assertEquals("120.1,30.2", sent.get("shop_add").getAsString());
        assertEquals(2, sent.getAsJsonArray("imgs").size());
        // Image orders start at 1, so the second image carries img_order 2.
        assertEquals(2, sent.getAsJsonArray("imgs").get(1).getAsJsonObject().get("img_order").getAsInt());
    }

    @Test
    public void refusesAFixOutsideTheStoreRange() {
        // This store point is about 1.4 degrees of longitude and 1 degree of latitude from the
        // fix, far past the distance.
        SharedPreferencesUtil.putWarpWeft(app, "121.5,31.2");
        open(StatusUtil.applyStatus10);
        // The range check runs before any confirm dialog, so the toast shows straight after the
        // push click.
        click(activity.findViewById(R.id.tv_push));
        assertEquals("当前定位超出门店范围", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewedApplicationShowsScoreBadgeAndPassMarks() {
        // Apply status 61 opens the detail view: the push row is hidden and four status rows are
        // shown.
        open(StatusUtil.applyStatus61);
        assertEquals("门店基金详情", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_push).getVisibility());
        ViewGroup status = activity.findViewById(R.id.ll_fund_status);
        assertEquals(4, status.getChildCount());
        // Status row 3 shows the score 95, and row 2 shows a failed review as its unit text.
        assertEquals("95", message(status.getChildAt(3)));
        assertEquals("审核未通过", ((TextView) status.getChildAt(2).findViewById(R.id.tv_unit)).getText().toString());
        ViewGroup photos = activity.findViewById(R.id.ll_store_panorama);
        // The second photo shows its review remark.
        assertEquals("照片模糊", ((TextView) photos.getChildAt(1).findViewById(R.id.tv_store_content)).getText().toString());
    }
}
