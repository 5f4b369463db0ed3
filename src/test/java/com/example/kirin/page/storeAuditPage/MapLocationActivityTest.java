/*
 * Checks the location picker screen. Saving before any fix is refused with a toast. After a GPS
 * fix is supplied and relocation is pressed, saving returns result code 300 carrying the
 * coordinates and the typed address.
 */
package com.example.kirin.page.storeAuditPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapLocationActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void returnsTheCurrentFixAndTheAddressWithResult300() {
        MapLocationActivity activity = Robolectric.buildActivity(MapLocationActivity.class).setup().get();
        activity.findViewById(R.id.tv_save).performClick();
        // With no fix known yet, save only shows the "locating, try again later" toast.
        assertEquals("定位中，请稍后重试", ShadowToast.getTextOfLatestToast());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        // The fix is set on the shadow LocationManager as the GPS last-known location, and
        // pressing tv_relocation makes the screen read it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        activity.findViewById(R.id.tv_relocation).performClick();
        // Longitude comes first, so latitude 30.2 and longitude 120.1 show as "120.1,30.2".
        assertEquals("120.1,30.2", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_store_address)).setText("浙江省杭州市西湖区文三路1号");
        activity.findViewById(R.id.tv_save).performClick();

        assertEquals(300, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(30.2, result.getDoubleExtra("latitude", 0), 0);
        // The longitude extra is keyed "longtitude". A delta of 0 demands exactly equal doubles.
        assertEquals(120.1, result.getDoubleExtra("longtitude", 0), 0);
        assertEquals("浙江省杭州市西湖区文三路1号", result.getStringExtra("address"));
    }
}
