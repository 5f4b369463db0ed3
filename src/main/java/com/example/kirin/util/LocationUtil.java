/*
 * Gets one device position and broadcasts it. A cached last-known fix is used at once; otherwise
 * one live update is requested, and the listener unsubscribes after the first fix. Either way,
 * post stores the coordinates in LocationBean's static fields, resolves a readable address and
 * sends a MessageEvent tagged "onLocationChanged" on the default EventBus. getDistance is a
 * separate helper.
 */
package com.example.kirin.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取到位置后通过 EventBus 发送 "onLocationChanged"（带 LocationBean）
 */
public class LocationUtil {

    private Activity activity;
    private LocationManager locationManager;

    private LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Unregistering before posting means only the first fix is delivered; with the
            // one-second interval, further events would follow otherwise.
            locationManager.removeUpdates(this);
            post(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationUtil(Activity activity) {
        this.activity = activity;
        // The system service comes from the application context; the Activity is kept only for the
        // Geocoder.
        locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 开始定位：有最近一次位置直接发送，否则等待一次位置更新
     */
    @SuppressLint("MissingPermission")
    public void location() {
        // The GPS cache takes priority over the network cache, and any cached fix is posted
        // whatever its age.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (last != null) {
            post(last);
            return;
        }
        // Chosen only from GPS's state: whenever GPS is off, the network provider is requested.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // minTime 1000 ms, minDistance 0. Callbacks run on the main looper, so post and its
        // Geocoder lookup then execute on the UI thread.
        locationManager.requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
    }

    private void post(Location location) {
        // Static fields, so the latest coordinates are visible app-wide and overwrite the previous
        // fix.
        LocationBean.latitude = location.getLatitude();
        LocationBean.longitude = location.getLongitude();
        LocationBean locationBean = new LocationBean();
        locationBean.setAddress(address(location));

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setString("onLocationChanged");
        messageEvent.setLocationBean(locationBean);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 地址：地理编码取不到时显示经纬度
     */
    private String address(Location location) {
        try {
            // Locale.CHINA asks for Chinese-language results; only the first match is requested.
            List<Address> addresses = new Geocoder(activity, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // getMaxAddressLineIndex is -1 when the Address has no lines, so this check keeps
            // getAddressLine(0) valid.
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            L.e("address: " + e);
        }
        // In the fallback, longitude comes before latitude, e.g. "121.47,31.23".
        return location.getLongitude() + "," + location.getLatitude();
    }

    /**
     * 两点距离（米）
     */
    public float getDistance(LatLng start, LatLng end) {
        float[] results = new float[1];
        // distanceBetween writes the distance in metres into results[0]; a longer array would also
        // receive bearings.
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }
}
