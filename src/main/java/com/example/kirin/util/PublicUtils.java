/*
 * Static helpers used across the app's screens: window and status-bar styling, sizing views from
 * the screen size or dp values, coloring and striking through text spans, regex checks for phone
 * numbers and prices, formatting amounts and counts into larger units, checking installed apps,
 * and launching the dialer, URLs, store-certification screens and QR-code work. Most methods keep
 * no state and read only their arguments, the passed Context or the application instance. The one
 * shared state is the cached permission helper, created by the first store-certification call and
 * reused afterwards. Formatting, toasts and the stored shop status come from other utility classes
 * in the same package.
 */
package com.example.kirin.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.icu.text.NumberFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.kirin.R;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.enumerate.ExceptionCode;
import com.example.kirin.page.storeAuditPage.StoreAuditActivity;
import com.example.kirin.page.storeAuditPage.StoreInfoActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类名: PublicUtils
 * 描述: 公共工具类
 */

public class PublicUtils {
    /**
     * 状态栏设置
     *
     * @param context context
     */
    public static void setCorlor(Activity context, int statusColor) {
        // Drawing system bar backgrounds must be enabled and translucent status cleared, or the
        // color set below is not applied to the status bar.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Up to API 23 the statusColor argument is ignored and the bar is always black; only later
        // versions use the caller's color.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Window window = context.getWindow();
            window.setStatusBarColor(context.getResources().getColor(R.color.black));
        } else {
            Window window = context.getWindow();

            window.setStatusBarColor(statusColor);

            // Requests dark status-bar icons so they stay visible on a light color; this call
            // replaces any system UI visibility flags set earlier on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Height in pixels of the default display as reported by Display.getSize; getWW below reads
     * the x of the same Point.
     */
    public static int getWH(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getWW(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * 设置矩形
     */
    public static void setAdaptation(Activity context, View view) {
        // Sets only the height, equal to the screen width, so the view is square only when it also
        // spans the full width. The view must already have layout params or this throws.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int wid = PublicUtils.getWW(context);
        layoutParams.height = wid;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置图片高度(参照宽度*百分比)
     */
    public static void setImgAutoHeight(Activity context, View view, double rate) {
        // Height is screen width times rate, truncated: a 1080 px wide screen with rate 0.5 gives
        // 540.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int wid = PublicUtils.getWW(context);
        layoutParams.height = (int) (wid * rate);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 获取MAC地址
     */
    public static String getMac(Context context) {

        return MacUtil.getMacAddress(context);
    }

    /**
     * 获取当前应用版本号
     */
    public static int getVersionCode(Activity context) {
        // Stays 0 when the package lookup fails, so callers get 0 rather than an exception.
        int verCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            verCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            L.e("--------getVersionCode---------");
        }

        return verCode;
    }

    /**
     * 获取当前版本名
     */
    public static String getAppVersionName(Context context) {
        // Any exception during the lookup is logged and the result stays null.
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            L.e("--------getAppVersionName---------");
        }
        return versionName;
    }

    /**
     * @param type 0---线  1---矩形
     */
    public static void setSpace(RecyclerView recyclerView, int topSpaceSize, int bottomSpaceSize, int leftSpaceSize, int rightSpaceSize, int type) {
        // Only type 0 adds a decoration; any other value leaves the RecyclerView unchanged. Each
        // call adds another decoration whose offsets add to those already attached.
        if (type == 0) {
            HashMap<String, Integer> map = new HashMap<>();
            map.put(RecyclerViewSpacesItemDecoration.RIGHT_DECORATION, rightSpaceSize);//距离右边的距离
            map.put(RecyclerViewSpacesItemDecoration.LEFT_DECORATION, leftSpaceSize);//距离左边的距离
            map.put(RecyclerViewSpacesItemDecoration.TOP_DECORATION, topSpaceSize);//距离上边的距离
            map.put(RecyclerViewSpacesItemDecoration.BOTTOM_DECORATION, bottomSpaceSize);//距离下边的距离
            recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        }
    }

    /**
     * 对于一些动态的修改view宽高的需求可以直接调拥有上下文参数的这个
     *
     * @param context
     * @param view
     * @param heightDips
     */
    public static void setViewHeight(Activity context, View view, int heightDips) {
        // heightDips is converted with the display density: 48 dp at density 3.0 becomes 144 px,
        // and any fractional part is truncated.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //将dp格式转化为px格式   TypedValue.COMPLEX_UNIT_DIP --- dp格式
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDips, context.getResources().getDisplayMetrics());
        view.setLayoutParams(layoutParams);
    }

    /**
     * 窗口的高度
     *
     * @param activity
     * @return
     */
    public static int windowHeight(Context activity) {
        // Unlike getWH this takes any Context and reads DisplayMetrics.heightPixels through the
        // window service.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    /**
     * 设置局部文字颜色
     */
    public static void changeTextColor(TextView tv, int start, int end, int color) {
        // Empty text returns with no change. start and end must lie within the text or setSpan
        // throws; rebuilding from the plain String drops spans already on the text, so earlier
        // coloring is lost. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
        // uncolored.
        String strContent = tv.getText().toString();
        if ("".equals(strContent)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

    /**
     * 验证手机号
     */
    public static boolean isPhone(String phone) {
        // Only an 11-character string reaches the regex, which checks the first three digits
        // against a fixed set of prefixes and requires eight more digits; "13812345678" matches
        // through 13[0-9].
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(phone);
            return matcher.matches();
        } else {
            return false;
        }
    }

    public static void callPhone(Activity context, String phone) {
        // An empty or invalid number shows a toast and starts nothing.
        if (!isPhone(phone)) {
            ToastUtil.toast("\u7535\u8bdd\u53f7\u7801\u4e3a\u7a7a\u6216\u53f7\u7801\u4e0d\u6b63\u786e");
            return;
        }
        //用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        context.startActivity(intent);
    }

    /**
     * Looser than isPhone: 1 followed by 3 to 9, eight more digits, and an optional leading 0, so
     * "013812345678" passes isMobile but fails isPhone's 11-character check.
     */
    public static final String REGEX_MOBILE = "^0?(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";

    /**
     * 判断价格
     */
    public static boolean isNumber(String str) {
        // The whole part is 0 or has no leading zero, with at most two decimals: "12.34" and "0.5"
        // pass, "01" and "1.234" fail, and "12." also passes because zero digits after the dot are
        // allowed. A null str throws from matcher.
        String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        if (m.matches() == false) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断手机号
     */
    public static boolean isMobile(String mobile) {
        // Null or empty returns false before the pattern is compiled.
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        Pattern p = Pattern.compile(REGEX_MOBILE);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /**
     * 判断支付宝是否安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // Checks whether any installed activity handles this custom URI scheme; a non-null
        // component means one does.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for an exact package-name match, so the cost grows with
        // the number of installed apps.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String name = packageInfos.get(i).packageName;
                if (name.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * 删除线
     */
    public static void addDeleteLine(TextView textView, String text) {
        Spannable spannableStr = new SpannableString(text);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start is also struck through, while text
        // appended at the end is not. A null text throws.
        spannableStr.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStr);
    }

    /**
     * Same strikethrough as the overload above but returns the Spannable for the caller to place;
     * a null text throws here too.
     */
    public static Spannable addDeleteLine(String text) {
        Spannable spannableStr = new SpannableString(text);
        spannableStr.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }

    /**
     * 金额处理（整数位大字体，小数位小字体）
     */
    public static void setMoney(TextView integerView, TextView decimalView, String price) {
        // A null or empty price leaves both views untouched; a non-numeric price throws
        // NumberFormatException from Double.valueOf.
        if (!TextUtils.isEmpty(price)) {
            String strMoney = StringUtil.moneyNeedTwo(Double.valueOf(price));
            // The formatted amount is split at the dot: "12.50" puts "12" in integerView and "50"
            // in decimalView, and a string with no dot puts "0" in decimalView.
            String[] split = strMoney.split("\\.");
            integerView.setText(split[0]);
            if (split.length > 1) {
                decimalView.setText(split[1]);
            } else {
                decimalView.setText("0");
            }
        }
    }

    /**
     * 资源文件转uri
     */
    public static Uri imageTranslateUri(Activity context, int resId) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + resources.getResourcePackageName(resId)//包名
                + "/"
                + resources.getResourceTypeName(resId) //资源类型
                + "/"
                + resources.getResourceEntryName(resId)); //资源名称
    }

    /**
     * 判断两个集合是一致
     */
    public static boolean isEquals(List<String> list1, List<String> list2) {
        // Both null gives true; exactly one null gives false.
        if (list1 == null || list2 == null) {
            return list1 == list2;
        } else {
            // Mutual containsAll ignores order and counts, so ["a","a","b"] and ["b","a"] are
            // equal here.
            return list1.containsAll(list2) && list2.containsAll(list1);
        }
    }

    // 按万、亿为单位显示金额
    public static void dealDouble(TextView tv, BigDecimal bigDecimal) {
        // Converts to units of ten thousand with two truncated decimals. 123456789 becomes
        // 12345.67, which is at least 10000, so it is divided again to 1.23 with the larger-unit
        // suffix; 150000 becomes 15.00 with the smaller-unit suffix; anything under 100000 falls
        // through to StringUtil's plain formatting.
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal minWan = new BigDecimal("10");
        BigDecimal inWan = bigDecimal.divide(wan).setScale(2, RoundingMode.DOWN);
        if (inWan.compareTo(wan) > -1) {
            tv.setText(inWan.divide(wan).setScale(2, RoundingMode.DOWN) + "\u4ebf");
        } else if (inWan.compareTo(minWan) > -1) {
            tv.setText(inWan + "\u4e07");
        } else {
            tv.setText(StringUtil.moneyNeedTwo(bigDecimal));
        }
    }

    // 按万、亿为单位显示数量
    public static String dealDouble(int count) {
        // Same scheme with one truncated decimal and a lower threshold: 12345 gives 1.2 with the
        // smaller-unit suffix, 123456789 gives 12345.6 and then 1.2 with the larger-unit suffix,
        // and 9999 gives 0.9, under 1, so "9999" is returned. Negative counts always fall through
        // to the raw count.
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal minWan = new BigDecimal("1");
        BigDecimal inWan = new BigDecimal(count).divide(wan).setScale(1, RoundingMode.DOWN);
        if (inWan.compareTo(wan) > -1) {
            return inWan.divide(wan).setScale(1, RoundingMode.DOWN) + "\u4ebf";
        } else if (inWan.compareTo(minWan) > -1) {
            return inWan + "\u4e07";
        } else {
            return count + "";
        }
    }

    /**
     * 科学计数法
     */
    public static String getBigDecimalToString(BigDecimal bigDecimal) {
        // Null input returns "0".
        String convertStr = "0";
        if (bigDecimal != null) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // From API 24 the ICU formatter for the default locale is used, so separators
                // follow the device locale.
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setGroupingUsed(false);//去除千位符号
                convertStr = formatter.format(bigDecimal);
            } else if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                convertStr = "0";
            } else {
                // Older versions strip trailing zeros and print without an exponent, so 1.2300E+3
                // becomes "1230"; zero is answered directly above.
                convertStr = bigDecimal.stripTrailingZeros().toPlainString();
            }
        }
        return convertStr;
    }

    public static String getFundString(int type) {
        // Maps the five listed apply-status codes to their messages; any other code returns "".
        if (type == ExceptionCode.applyStatus10.getCode()) {
            return ExceptionCode.applyStatus10.getMsg();
        } else if (type == ExceptionCode.applyStatus30.getCode()) {
            return ExceptionCode.applyStatus30.getMsg();
        } else if (type == ExceptionCode.applyStatus60.getCode()) {
            return ExceptionCode.applyStatus60.getMsg();
        } else if (type == ExceptionCode.applyStatus61.getCode()) {
            return ExceptionCode.applyStatus61.getMsg();
        } else if (type == ExceptionCode.applyStatus63.getCode()) {
            return ExceptionCode.applyStatus63.getMsg();
        } else {
            return "";
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, int dpValue) {
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Reverse conversion with the same rounding: 100 px at density 3.0 is 33.33 + 0.5,
        // truncated to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2dip(int pxValue) {
        // Same as the overload above but reads the density from the application instance, so it
        // needs no Context.
        return (int) (pxValue / MyAppLocation.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 去门店认证
     *
     * @param context
     */
    public static void goToAuthentication(Activity context) {
        // 子账号判断
        if (UserTypeUtil.getSubMember()) {
            // Sub-accounts get a toast and stop here, before the permission check and before any
            // screen opens.
            ToastUtil.toast(context.getResources().getString(R.string.sub_member));
            return;
        }

        // 需要相机及读写权限
        if (!getCamera(context)) {
            // Without the permission a toast is shown and nothing opens.
            ToastUtil.toast("\u8bf7\u5f00\u542f\u76f8\u673a\u53ca\u5185\u5b58\u8bfb\u5199\u6743\u9650");
            return;
        }
        // The stored shop check status picks the screen: 0 and 2 open the audit form for a result,
        // using the status as both the TYPE extra and the request code so results can be told
        // apart, while 1 and 3 open the info screen with different titles. Any other value opens
        // nothing.
        int status = SharedPreferencesUtil.getShopCheckStatus(context);

        if (status == 0) {
            context.startActivityForResult(new Intent(context, StoreAuditActivity.class)
                            .putExtra(StatusUtil.TITLE, "\u95e8\u5e97\u8ba4\u8bc1\u7533\u8bf7")
                            .putExtra(StatusUtil.TYPE, 0)
                    , 0);
        } else if (status == 1) {
            context.startActivity(new Intent(context, StoreInfoActivity.class)
                    .putExtra(StatusUtil.TITLE, "\u95e8\u5e97\u8ba4\u8bc1\u5ba1\u6838\u4e2d"));
        } else if (status == 2) {
            context.startActivityForResult(new Intent(context, StoreAuditActivity.class)
                            .putExtra(StatusUtil.TITLE, "\u95e8\u5e97\u8ba4\u8bc1\u9a73\u56de")
                            .putExtra(StatusUtil.TYPE, 2)
                    , 2);
        } else if (status == 3) {
            context.startActivity(new Intent(context, StoreInfoActivity.class)
                    .putExtra(StatusUtil.TITLE, "\u95e8\u5e97\u4fe1\u606f"));
        }
    }

    /**
     * Created by the first getCamera call with that call's activity and reused by every later
     * call, even from another activity.
     */
    static PermissUtil permissUtil;

    /**
     * 获取摄像头权限
     */
    private static boolean getCamera(Activity activity) {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(activity);
        }
        return permissUtil.getEstimate(StatusUtil.CAMERA);
    }

    public static void establish(ImageView imageView, String content, int size) {
        // Encodes on the calling thread and passes size straight to the encoder, unlike
        // createQRCodeWithLogo, which treats size as dp.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, size);
        BindImageUtils.activityImage(imageView, bitmap);
    }

    /**
     * 生成带Logo的二维码
     *
     * @param context
     */
    public static void createQRCodeWithLogo(Activity context, ImageView imageView, String content, int size) {
        // The logo decode and encoding run off the main thread; onPostExecute runs on the main
        // thread, so the ImageView and the toast are touched only there.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable
                        .qr_code_logo);
                // size is taken as dp and converted to pixels; the code is drawn in black with the
                // logo bitmap in it.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(context, size),
                        Color.parseColor("#000000"), logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result from the encoder shows a failure toast instead of changing the
                // image.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(context, "\u751f\u6210\u4e8c\u7ef4\u7801\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    public static void lookFile(Activity activity, String url) {
        // Null, empty, or any URL not starting with "http" (which includes "https") gets a toast
        // and opens nothing.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            ToastUtil.toast("\u6682\u65e0\u6548\u679c\u56fe\u786e\u8ba4\u4e66");
            return;
        }
        // The document URL is appended as is as the src query of a web viewer page, which opens in
        // whatever app handles VIEW.
        String urlString = "https://view.officeapps.live.com/op/view.aspx?src=" + url;
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static void downFile(Activity activity, String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            ToastUtil.toast("\u6682\u65e0\u6548\u679c\u56fe\u786e\u8ba4\u4e66");
            return;
        }
        // Unlike lookFile, the URL itself is opened, leaving it to the handling app to show or
        // download it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static String getReasonStr(int status) {
        // Two after-sale reason codes are mapped; any other status returns "".
        if (status == ExceptionCode.afterSaleReason1.getCode()) {
            return ExceptionCode.afterSaleReason1.getMsg();
        } else if(status == ExceptionCode.afterSaleReason2.getCode()) {
            return ExceptionCode.afterSaleReason2.getMsg();
        } else {
            return "";
        }
    }

    public static String getMaxNameFromList(List<String> names) {
        // 获取列表中重复次数最多的名称
        String maxNameFromList = "";
        // Each name is counted across the whole list, so the work grows with the square of the
        // list length. Ties keep the first name found because only a strictly larger count
        // replaces it; an empty list returns "".
        int maxNum = 0;
        String lastName = "";
        for (String name : names) {
            //相邻自己比较去重
            if (lastName.equals(name)) {
                continue;
            }
            // 只数与名称完全相同的项，不把包含它的其他名称算进去
            int currentNum = Collections.frequency(names, name);

            if (currentNum > maxNum) {
                maxNum = currentNum;
                maxNameFromList = name;
            }
            lastName = name;
        }
        return maxNameFromList;
    }

    public static String emptyIfNull(String str) {
        // Returns str itself unless it is null or empty, in which case "" is returned.
        return str == null || str.isEmpty() ? "" : str;
    }
}
