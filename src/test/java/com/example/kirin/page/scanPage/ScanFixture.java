/*
 * Sets up what the scan screens read in tests: a QR image written to a temporary PNG whose path
 * goes into a system property, granted permissions, the stored store position and the phone's last
 * known GPS fix. scan() opens ScanOneActivity with a type and a title, and dialog() and
 * dialogText() find the prompt dialog it shows. Call showCode and phoneAt before scan(), so that
 * both are in place when the screen is set up.
 */
package com.example.kirin.page.scanPage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.example.kirin.R;
import com.example.kirin.util.StatusUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Test setting for the scan screens: the camera's picture, the phone's position, the open dialog. */
public final class ScanFixture {
    /**
     * The text the scan tests encode into the image and then expect in request bodies.
     */
    public static final String CODE = "KR2025000001";

    private ScanFixture() {
    }

    /** Puts a QR code of the text in front of the camera stand-in (kirin.scan.image). */
    public static void showCode(String text) throws Exception {
        // The 240 by 240 matrix is copied pixel by pixel: a set module becomes black 0x000000 and
        // a clear one white 0xFFFFFF.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Each call writes a new temporary file, so the property always names the image from the
        // latest call.
        File file = Files.createTempFile("scan", ".png").toFile();
        ImageIO.write(image, "png", file);
        System.setProperty("kirin.scan.image", file.getAbsolutePath());
    }

    /** Grants location and camera, stores the store at 116.40,39.90 and, unless latitude is 0, places the phone there. */
    public static void phoneAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The store position is stored longitude first, 116.40 then 39.90, the same order the scan
        // request uses for the phone, e.g. "116.401,39.901".
        com.example.kirin.util.SharedPreferencesUtil.putWarpWeft(app, "116.40,39.90");
        // A latitude of 0 means no fix: phoneAt(0, 0) grants the permissions and stores the store
        // position but leaves the last known location unset.
        if (latitude != 0) {
            here(latitude, longitude);
        }
    }

    public static void here(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Only the GPS provider gets this fix; the network provider is left as it was.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    public static ScanOneActivity scan(int type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanOneActivity.class)
                .putExtra(StatusUtil.TITLE, title).putExtra(StatusUtil.TYPE, type);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ScanOneActivity.class, intent).setup().get();
    }

    /** The content view of the prompt dialog (one with tv_sure) shown last, or null. */
    public static View dialog(FragmentActivity activity) {
        View shown = null;
        // Every fragment is checked, and a later match replaces an earlier one, so the last
        // matching dialog in the fragment manager's list wins; with no match the result is null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()
                    && fragment.getView() != null && fragment.getView().findViewById(R.id.tv_sure) != null) {
                shown = fragment.getView();
            }
        }
        return shown;
    }

    public static String dialogText(FragmentActivity activity) {
        View dialog = dialog(activity);
        // Null when no prompt dialog is found.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }
}
