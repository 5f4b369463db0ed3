/*
 * Tests the scan screen end to end. A QR code in the camera image and a phone position near the
 * stored store let the inbound scan query the code and submit the batch, and then the detail
 * screen loads. Other tests cover a phone too far from the store, a code scanned twice, and the
 * guide and relocation tools when no fix is available. setUp shows ScanFixture.CODE before each
 * test.
 */
package com.example.kirin.page.scanPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanOneActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        ScanFixture.showCode(ScanFixture.CODE);
    }

    @Test
    public void scanInSubmitsTheBatchAndOpensItsDetail() {
        // This is about 0.001 degrees from the stored 116.40,39.90 in each direction, roughly 140
        // m, so it stays within the 1 km limit that the far-away test breaks.
        ScanFixture.phoneAt(39.901, 116.401);
        ScanOneActivity scan = ScanFixture.scan(3, "扫码入库");
        TextView push = scan.findViewById(R.id.tv_push);
        // The button label counts the listed codes, so "确认提交(1)" means the scanned code was
        // queried and added.
        Backend.await(() -> push.getText().toString().equals("确认提交(1)"));
        assertTrue(Backend.last("scanner/sc").body.contains("\"bar_code\":\"KR2025000001\""));

        push.performClick();
        Backend.await(scan::isFinishing);
        String body = Backend.last("scannerSubmit/in").body;
        // The position is sent longitude first, in the same format as the stored store position.
        assertTrue(body, body.contains("\"bar_codes\":[\"KR2025000001\"]") && body.contains("\"scan_type\":3")
                && body.contains("\"position\":\"116.401,39.901\""));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(InStoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PC20251217001", next.getStringExtra("batch_no"));

        InStoreActivity detail = Robolectric.buildActivity(InStoreActivity.class, next).setup().get();
        TextView total = detail.findViewById(R.id.tv_total);
        Backend.await(() -> total.getText().toString().equals("共计：3条"));
        // The detail query uses the same type as the scan, 3.
        assertTrue(Backend.last("history/queryDetail").body.contains("\"quary_type\":3"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void inboundScanFarFromTheStoreIsNotQueried() {
        // A position in another city, far more than 1 km from the store, makes the screen show the
        // distance prompt and send no code query.
        ScanFixture.phoneAt(31.23, 121.47);
        ScanOneActivity scan = ScanFixture.scan(3, "扫码入库");
        Backend.await(() -> "门店扫码距离大于1公里".equals(ScanFixture.dialogText(scan)));
        assertNull(Backend.last("scanner/sc"));
    }

    @Test
    public void aCodeAlreadyListedIsNotQueriedAgain() {
        ScanFixture.phoneAt(39.901, 116.401);
        ScanOneActivity scan = ScanFixture.scan(3, "扫码入库");
        RecyclerView list = scan.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        Backend.clear();

        // Spaces and the trailing newline are removed before the duplicate check, so this text
        // matches the listed code. The toast appears and no query goes out.
        scan.onScanQRCodeSuccess(" KR20250 00001\n");
        assertEquals("此条码已在入库单中，请勿重复扫码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(Backend.last("scanner/sc"));
    }

    @Test
    public void scannerToolsOpenTheGuideAndRelocate() {
        // Latitude 0 grants the permissions and stores the store position but sets no fix. With
        // both providers disabled below, the screen cannot locate.
        ScanFixture.phoneAt(0, 0);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ScanOneActivity scan = ScanFixture.scan(4, "扫码出库");

        scan.findViewById(R.id.tv_time).performClick();
        Intent guide = shadowOf(scan).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("出库操作说明", guide.getStringExtra(StatusUtil.TITLE));

        // No fix and location off: a scan asks to open the location settings.
        scan.onScanQRCodeSuccess(ScanFixture.CODE);
        Backend.await(() -> ScanFixture.dialog(scan) != null);
        ScanFixture.dialog(scan).findViewById(R.id.tv_sure).performClick();
        Intent settings = shadowOf(scan).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // Back from the settings with a fix: the position is shown; tapping it locates again.
        ScanFixture.here(39.901, 116.401);
        // The settings intent comes back through receiveResult, after which the screen shows the
        // new fix, longitude first.
        shadowOf(scan).receiveResult(settings, Activity.RESULT_OK, null);
        TextView address = scan.findViewById(R.id.tv_address_location);
        assertEquals("116.401,39.901", address.getText().toString());
        ScanFixture.here(39.902, 116.402);
        // Tapping the address reads the location again, so the second fix replaces the first.
        address.performClick();
        assertEquals("116.402,39.902", address.getText().toString());
    }
}
