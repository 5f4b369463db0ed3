/*
 * Checks whether any location provider is on and, when needed, shows a prompt dialog whose button
 * result goes to the caller's listener; both methods are static and keep no state.
 */
package com.example.kirin.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.interfac.setOnItemClickListener;

/**
 * GPS 开关
 */
public class GpsUtil {

    /**
     * GPS 或网络定位是否打开
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: GPS off but network on still counts as open.
        return gps || network;
    }

    /**
     * 提示打开 GPS，用户的选择交给 listener（1 去设置）
     */
    public static void openGPS(Activity activity, setOnItemClickListener listener) {
        PromptHDialog dialog = new PromptHDialog();
        dialog.setmListener(listener);
        // The cast requires an AppCompatActivity; any other Activity throws ClassCastException
        // here.
        dialog.getDialog(((AppCompatActivity) activity).getSupportFragmentManager(), "请打开GPS定位", "去设置");
    }
}
