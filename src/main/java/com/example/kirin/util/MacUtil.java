/*
 * Reads the Wi-Fi MAC by scanning network interfaces for wlan0 and formatting its hardware bytes
 * as colon-separated hex. If that gives nothing or throws, it asks WifiManager for the connection
 * info's address.
 */
package com.example.kirin.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 获取设备 Wi-Fi MAC 地址（如 "02:00:00:00:00:00"）
 */
public class MacUtil {

    public static String getMacAddress(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only an interface named wlan0 is used; any other name leads to the WifiManager
                // fallback.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) break;
                StringBuilder builder = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X pads each byte to two upper-case hex digits, e.g. 0x0A becomes "0A:";
                    // negative bytes are shown unsigned, still as two digits.
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    // Drops the trailing colon; an empty byte array returns an empty string.
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception e) {
            L.e("getMacAddress: " + e);
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : info.getMacAddress();
    }
}
