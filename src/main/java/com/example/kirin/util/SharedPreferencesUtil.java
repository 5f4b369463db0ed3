/*
 * Persists the app's session and shop settings as key-value pairs in one private preferences file
 * named by NAME, each value with its own getter and setter. Every call opens the file through
 * sp(context), so any Context of the app reaches the same store. Writes go through apply(), which
 * updates the in-memory copy at once and saves to disk in the background. The login result list is
 * the one structured value: it is stored as Gson JSON and parsed back with a generic type token.
 * Unset keys read back as 0, null or an empty string, depending on the getter.
 */
package com.example.kirin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.kirin.bean.LoginResultBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 本地存储
 */
public class SharedPreferencesUtil {

    /**
     * File name passed to getSharedPreferences; changing it leaves every value saved under the old
     * name unread.
     */
    private static final String NAME = "kirin";

    /**
     * Keys under which each value is stored; a key must keep one type, since reading an int entry
     * with getString throws a ClassCastException.
     */
    private static final String LOGIN = "login";
    private static final String LOGIN_RESULT = "login_result";
    private static final String WIFI_MAC = "wifi_mac";
    private static final String SHOP_CHECK_STATUS = "shop_check_status";
    private static final String APPROVAL_TYPE = "approval_type";
    private static final String APPROVAL_STATUS = "approval_status";
    private static final String BRAND = "brand";
    private static final String DEMO_STATUS = "demo_status";
    private static final String FUND_DISTANCE = "fund_distance";
    private static final String PERMISSION = "permission";
    private static final String SEARCH_STRING = "search_string";
    private static final String SHOP_ID = "shop_id";
    private static final String SHOP_TYPE = "shop_type";
    private static final String WARP_WEFT = "warp_weft";
    private static final String IMAGE_STRING = "image_string";
    private static final String LIST_STRING = "list_string";

    /**
     * MODE_PRIVATE keeps the file to this app; calls with the same name return the same store
     * within the process.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void putInt(Context context, String key, int value) {
        // apply() returns before the disk write finishes, but a get right after it in the same
        // process already sees the new value.
        sp(context).edit().putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /*是否已登录*/
    public static boolean getLogin(Context context) {
        // Defaults to false, so a fresh install reads as logged out.
        return sp(context).getBoolean(LOGIN, false);
    }

    public static void putLogin(Context context, boolean login) {
        sp(context).edit().putBoolean(LOGIN, login).apply();
    }

    /*登录信息*/
    public static List<LoginResultBean> getLoginResultBean(Context context) {
        // Null means no login list has ever been stored; callers must check for null before
        // reading the list.
        String json = sp(context).getString(LOGIN_RESULT, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds LoginResultBean
        // objects rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<LoginResultBean>>() {
        }.getType());
    }

    public static void putLoginResultBean(Context context, List<LoginResultBean> list) {
        // The whole list is replaced on each call; a one-element list is written as a JSON array
        // holding one object.
        putString(context, LOGIN_RESULT, new Gson().toJson(list));
    }

    /*设备 MAC*/
    public static String getWifiMac(Context context) {
        return sp(context).getString(WIFI_MAC, null);
    }

    public static void putWifiMac(Context context, String mac) {
        putString(context, WIFI_MAC, mac);
    }

    /*门店认证状态*/
    public static int getShopCheckStatus(Context context) {
        // Like the other int getters, a missing value reads as 0, which cannot be told apart from
        // a stored 0.
        return sp(context).getInt(SHOP_CHECK_STATUS, 0);
    }

    public static void putShopCheckStatus(Context context, int status) {
        putInt(context, SHOP_CHECK_STATUS, status);
    }

    public static int getApproval_type(Context context) {
        return sp(context).getInt(APPROVAL_TYPE, 0);
    }

    public static void putApproval_type(Context context, int type) {
        putInt(context, APPROVAL_TYPE, type);
    }

    public static void putApprovalStatus(Context context, int status) {
        putInt(context, APPROVAL_STATUS, status);
    }

    /*品牌*/
    public static int getBrand(Context context) {
        return sp(context).getInt(BRAND, 0);
    }

    public static void putBrand(Context context, int brand) {
        putInt(context, BRAND, brand);
    }

    /*演示门店*/
    public static int getDemoStatus(Context context) {
        return sp(context).getInt(DEMO_STATUS, 0);
    }

    public static void putDemoStatus(Context context, int status) {
        putInt(context, DEMO_STATUS, status);
    }

    /*基金申请距离（米）*/
    public static int getFundDistance(Context context) {
        return sp(context).getInt(FUND_DISTANCE, 0);
    }

    public static void putFundDistance(Context context, int distance) {
        putInt(context, FUND_DISTANCE, distance);
    }

    public static int getPermission(Context context) {
        return sp(context).getInt(PERMISSION, 0);
    }

    public static void putPermission(Context context, int permission) {
        putInt(context, PERMISSION, permission);
    }

    /*搜索热词*/
    public static String getSearchString(Context context) {
        // Defaults to an empty string rather than null, so callers can use the result without a
        // null check.
        return sp(context).getString(SEARCH_STRING, "");
    }

    public static void putSearchString(Context context, String search) {
        putString(context, SEARCH_STRING, search);
    }

    public static int getShopId(Context context) {
        return sp(context).getInt(SHOP_ID, 0);
    }

    public static void putShopId(Context context, int shopId) {
        putInt(context, SHOP_ID, shopId);
    }

    public static int getShopType(Context context) {
        return sp(context).getInt(SHOP_TYPE, 0);
    }

    public static void putShopType(Context context, int shopType) {
        putInt(context, SHOP_TYPE, shopType);
    }

    /*门店经纬度 "lng,lat"*/
    public static String getWarpWeft(Context context) {
        // Null when no location has been stored; the string is returned as stored, not split into
        // coordinates.
        return sp(context).getString(WARP_WEFT, null);
    }

    public static void putWarpWeft(Context context, String warpWeft) {
        putString(context, WARP_WEFT, warpWeft);
    }

    public static void putImageString(Context context, String image) {
        putString(context, IMAGE_STRING, image);
    }

    public static void putListString(Context context, List<String> list) {
        // Stored as a JSON array of strings under LIST_STRING.
        putString(context, LIST_STRING, new Gson().toJson(list));
    }
}
