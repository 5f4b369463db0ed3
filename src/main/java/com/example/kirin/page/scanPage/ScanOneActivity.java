/*
 * Runs a barcode-scanning screen for inbound (type 3) or outbound (type 4) stock work. Each scan
 * is checked for repeats, gated on a location fix, looked up on the server and, depending on its
 * check state, added to the adapter's list. Location arrives through the EventBus handler, which
 * stores the coordinates and starts recognition. Each decoded code pauses recognition, passes
 * through JudgmentDistance and then getScannerInfo, and most result paths call startZXing to
 * resume. enable_save_size tracks how many listed items have enable_save equal to
 * StatusUtil.CANPUSH and labels the submit button. Submitting deduplicates those items' bar codes
 * and either hands them to OutStoreActivity (type 4) or posts them and opens InStoreActivity with
 * the returned batch number (type 3).
 */
package com.example.kirin.page.scanPage;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.amap.api.maps.model.LatLng;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.ScanOutboundResultBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.page.scanPage.ZXing.ZXingView;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutStoreActivity;
import com.example.kirin.util.GpsUtil;
import com.example.kirin.util.L;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.MediaPlayerUtil;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the scanner delegate, the click handler for its own views, the adapter's delete listener
 * and, through OnItemClickListener, the opener of the system location settings.
 */
public class ScanOneActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener, setOnDeleteListener, setOnItemClickListener {

    private static final String TAG = ScanOneActivity.class.getSimpleName();
    /**
     * 打开定位设置页面的请求码
     */
    private static final int GPS_REQUEST = 887;
    private ZXingView mZXingView;
    private ImageView img_flashlight;
    private boolean isLightOff = true;//判断闪光灯
    private PermissUtil permissUtil;
    private TextView tv_address_location;
    //位置信息
    private LocationUtil locationUtil;
    private double latitude;
    private double longitude;

    private MediaPlayerUtil playerUtil;

    private RecyclerView rvList;
    /**
     * Read from the TYPE extra, with -1 when it is absent; only 3 and 4 set toasts, title and the
     * button text, so any other value leaves toasts and title null.
     */
    private int type;
    private TextView tv_push;
    private String btn_right;
    private String title;
    private String toasts;
    /**
     * Set to false when the submit request is sent; only the can_click EventBus message sets it
     * back to true, so further taps are ignored until then.
     */
    private boolean canClick = true;
    /**
     * 用于确认提交封装的集合
     */
    private List<String> stringList;
    private ScanAdapter adapter;
    /**
     * Incremented in getData and decremented in OnDeleteListener for items whose enable_save
     * equals CANPUSH, so it matches the number of submittable rows in the list.
     */
    private int enable_save_size = 0;

    @Override
    protected void init() {
        super.init();
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);

        playerUtil = new MediaPlayerUtil();

        getPermiss();
        titleSetting();
    }

    private void titleSetting() {
        Intent intent = getIntent();
        String title_String = intent.getStringExtra(StatusUtil.TITLE);
        setTitle(title_String);
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        setRight("操作说明", 0);
        findViewById(R.id.tv_time).setOnClickListener(this);
    }

    /**
     * 获取申请权限及实例化对象
     */
    private void getPermiss() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        if (locationUtil == null) {
            locationUtil = new LocationUtil(this);
        }
        // Location is started only if the permission is already held; otherwise
        // onRequestPermissionsResult starts it for request code 2 once it is granted.
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            locationUtil.location();
        }
    }

    @Override
    protected void fbv() {
        Intent intent = getIntent();
        // type must be read before settingRecyclerView, because the adapter's setType is given
        // this value.
        type = intent.getIntExtra(StatusUtil.TYPE, -1);

        img_flashlight = findViewById(R.id.img_flashlight);
        img_flashlight.setOnClickListener(this);


        rvList = findViewById(R.id.rv_list);
        settingRecyclerView();
        tv_push = findViewById(R.id.tv_push);
        tv_push.setOnClickListener(this);

        if (type != -1) {
            if (type == 3) {
                toasts = "此条码已在入库单中，请勿重复扫码";
                tv_push.setText("确认入库");
                title = "入库操作说明";
            } else if (type == 4) {
                toasts = "此条码已在出库单中，请勿重复扫码";
                tv_push.setText("下一步");
                title = "出库操作说明";
            }
        }

        tv_address_location = findViewById(R.id.tv_address_location);
        tv_address_location.setOnClickListener(this);
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScanAdapter();
        adapter.setType(type);
        rvList.setAdapter(adapter);
        adapter.setOnDeleteListener(this);
    }

    @Override
    protected void onStart() {
        L.e("------start----------------");
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        // A zero latitude means no location event has arrived yet, so only the preview runs;
        // messageEventBus starts recognition once a fix is received.
        if (latitude != 0) {
            mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        L.e("------onStop----------------");
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        playerUtil.release();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Tabs, newlines, form feeds, carriage returns and spaces are stripped, so " AB 12\n"
        // becomes "AB12" before matching and lookup.
        String re = result.replaceAll("[\\t\\n\\f\\r]", "");
        String bar_code = re.replaceAll(" ", "");
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        if (list.size() > 0) {
            //判断已重复扫码
            for (ScanOutboundResultBean.DataBean dataBean : list) {
                if (TextUtils.isEmpty(dataBean.getScan_bar_code())) {
                    continue;
                }
                // A row counts as a repeat if either its scan code or StringUtil.changeString of
                // it equals the cleaned code; rows with an empty scan code are skipped, and on a
                // repeat recognition resumes without a server call.
                if (StringUtil.changeString(dataBean.getScan_bar_code()).equals(bar_code) || dataBean.getScan_bar_code().equals(bar_code)) {
                    ToastUtil.toasts(toasts);
                    startZXing();
                    return;
                }
            }
        }

        // Recognition stops so no further codes are decoded while the distance check and lookup
        // run; the later paths resume it through startZXing.
        mZXingView.stopSpot();
        JudgmentDistance(bar_code);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_flashlight://打开或关闭闪光灯
                // While the flashlight is off, a tap turns it on.
                if (isLightOff) {
                    isLightOff = false;
                    mZXingView.openFlashlight(); // 打开闪光灯
                } else {
                    isLightOff = true;
                    mZXingView.closeFlashlight(); // 关闭闪光灯
                }
                break;
            case R.id.tv_address://返回
                finish();
                break;
            case R.id.tv_address_location:
                if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
                    locationUtil.location();
                }
                break;
            case R.id.tv_push:
                if (canClick) {
                    scannerSubmit();
                }
                break;
            case R.id.tv_time:
                startActivity(new Intent(this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, title));
                break;
        }
    }

    /**
     * 判断两点位置
     */
    private void JudgmentDistance(String bar_code) {
        // Zero in either coordinate is treated as no fix yet.
        if (latitude != 0 && longitude != 0) {
            String warp_weft = SharedPreferencesUtil.getWarpWeft(this);
            if (warp_weft == null) {
                ToastUtil.toast("门店认证详细地址错误，请先认证门店");
                startZXing();
                return;
            }
            // The saved store position is "longitude,latitude", so "120.1,30.2" gives smLongitude
            // 120.1 and smLatitude 30.2; a non-numeric part makes Double.valueOf throw
            // NumberFormatException.
            String[] split = warp_weft.split(",");
            if (split.length != 2) {
                ToastUtil.toast("门店认证详细地址错误，请先认证门店");
                startZXing();
                return;
            }
            double smLongitude = Double.valueOf(split[0]);
            double smLatitude = Double.valueOf(split[1]);

            LatLng position = new LatLng(latitude, longitude);
            LatLng sm_position = new LatLng(smLatitude, smLongitude);
            float distance = locationUtil.getDistance(sm_position, position);
            // messageEventBus calls this with null after each fix, which only validates the saved
            // store position and resumes scanning.
            if (!TextUtils.isEmpty(bar_code)) {
                if (type == 3) {
                    if (distance <= StatusUtil.smLengh) {
                        getScannerInfo(bar_code);
                    } else {
                        beyondDialog();
                    }
                } else {
                    getScannerInfo(bar_code);
                }
            } else {
                startZXing();
            }
        } else {
            // Without a fix no lookup happens here; if GPS is off the user is prompted through
            // GpsUtil.openGPS.
            if (!GpsUtil.isOPen(this)) {
                GpsUtil.openGPS(this, this);
            }
        }
    }

    @Override
    public void OnDeleteListener(int position) {
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        // Out-of-range positions are ignored, but the button label is still refreshed below.
        if (list.size() > 0 && position > -1 && position < list.size()) {
            if (list.get(position).getEnable_save() == StatusUtil.CANPUSH) {
                enable_save_size--;
            }
            list.remove(position);
            adapter.notifyDataSetChanged();
        }
        // The label is replaced by the submittable count, which overwrites the type-specific text
        // set in fbv.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_push.setText("确认提交(" + enable_save_size + ")");
            }
        });
    }

    /**
     * 接收到数据
     */
    private void getData(ScanOutboundResultBean.DataBean dataBean) {
        // The row is added whatever its enable_save value, but only CANPUSH rows raise the counter
        // and are later submitted.
        adapter.getmDatas().add(dataBean);
        adapter.notifyDataSetChanged();
        if (dataBean.getEnable_save() == StatusUtil.CANPUSH) {
            enable_save_size++;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_push.setText("确认提交(" + enable_save_size + ")");
            }
        });
        //正常收到数据
        startZXing();
    }

    /**
     * 启动ZXing
     */
    private void startZXing() {
        if (mZXingView != null) {
            mZXingView.startSpot();
        }
    }

    /**
     * 此条码展示弹框
     */
    private void successDialog(ScanOutboundResultBean.DataBean dataBean) {
        // The field is reset each time so a previous scan's button text is not reused; states
        // other than 6 and 8 fall through to the single-button PromptDialog.
        btn_right = null;
        if (dataBean.getCheck_state() == 6) {
            btn_right = "确认入库";
        } else if (dataBean.getCheck_state() == 8) {
            btn_right = "确认出库";
        }

        if (!TextUtils.isEmpty(btn_right)) {
            PromptHDialog dialog = new PromptHDialog();
            dialog.getDialog(getSupportFragmentManager(), dataBean.getCheck_msg(), btn_right);
            dialog.setmListener(new setOnItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    // Position 1 is the confirm button; getData adds the row and resumes scanning
                    // itself.
                    if (position == 1) {
                        getData(dataBean);
                    } else {
                        //直接关闭弹框，继续扫码查询状态
                        startZXing();
                    }
                }
            });
        } else {
            PromptDialog dialog = new PromptDialog();
            dialog.getDialog(getSupportFragmentManager(), dataBean.getCheck_msg());
            dialog.setmListener(new setOnItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    //直接关闭弹框，继续扫码查询状态
                    startZXing();
                }
            });
        }
    }

    /**
     * 获取扫码查询结果
     */
    private void getScannerInfo(String bar_code) {
        String wifiMac = SharedPreferencesUtil.getWifiMac(this);
        String pda_mac;
        // Without a stored Wi-Fi MAC, the fixed twelve-digit value is sent as pda_mac.
        if (TextUtils.isEmpty(wifiMac)) {
            pda_mac = "012345678901";
        } else {
            pda_mac = wifiMac;
        }
        OutBoundRequestBean requestBean = new OutBoundRequestBean();
        requestBean.setBar_code(bar_code);
        requestBean.setPda_mac(pda_mac);
        requestBean.setScan_type(type);
        new RetrofitUtil(getSupportFragmentManager()).getScannerInfo(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                // A null result or null data resumes scanning without adding anything.
                ScanOutboundResultBean bean = (ScanOutboundResultBean) data;
                if (bean == null) {
                    startZXing();
                    return;
                }
                if (bean.isSuccess()) {
                    ScanOutboundResultBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        startZXing();
                        return;
                    }
                    // Sound is played only for inbound scans and is chosen from the check state.
                    if (playerUtil != null) {
                        if (type == 3) {
                            playerUtil.initMediaPlayer(ScanOneActivity.this, dataBean.getCheck_state());
                            playerUtil.start();
                        }
                    }
                    // States 6 and 8 need confirmation in a dialog, 0, 9 and 10 are added
                    // directly, and every other state shows its check message in a plain dialog
                    // and resumes scanning.
                    if (dataBean.getCheck_state() == 6 || dataBean.getCheck_state() == 8) {
                        successDialog(dataBean);
                    } else if (dataBean.getCheck_state() == 0 || dataBean.getCheck_state() == 9 || dataBean.getCheck_state() == 10) {
                        getData(dataBean);
                    } else {
                        successDialog(dataBean);
                    }
                } else {
                    // The server's message field is preferred over msg; if both are empty no toast
                    // is shown, and scanning resumes either way.
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        ToastUtil.toast(bean.getMessage());
                    } else if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtil.toast(bean.getMsg());
                    }
                    startZXing();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 triggers a location request after the grant.
        if (requestCode == 2) {
            if (granted) {
                locationUtil.location();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // A fix stores the coordinates, shows the address, starts recognition and runs the
        // distance check with no code, which validates the store position or prompts for GPS.
        if (event.getString().equals("onLocationChanged")) {
            //定位成功
            LocationBean locationBean = event.getLocationBean();
            String address = locationBean.getAddress();
            tv_address_location.setText(address);
            latitude = LocationBean.latitude;
            longitude = locationBean.getLongitude();
            mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
            JudgmentDistance(null);//判断距离
        } else if (event.getString().equals(getResources().getString(R.string.can_click))) {
            //可点击
            canClick = true;
        }
    }

    /**
     * Both collections, like stringList, are created once and cleared on each submit rather than
     * reallocated.
     */
    Set<String> set;
    List<String> newList;

    /**
     * 确认提交
     */
    private void scannerSubmit() {
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        if (list.size() == 0) {
            return;
        }
        if (stringList == null) {
            stringList = new ArrayList<>();
        } else {
            stringList.clear();
        }
        if (set == null) {
            set = new HashSet<>();
        } else {
            set.clear();
        }
        if (newList == null) {
            newList = new ArrayList<>();
        } else {
            newList.clear();
        }

        //得到可提交的数据
        for (ScanOutboundResultBean.DataBean dataBean : list) {
            if (dataBean.getEnable_save() == StatusUtil.CANPUSH) {
                stringList.add(dataBean.getBar_code());
            }
        }

        if (stringList.size() == 0) {
            ToastUtil.toast("没有可提交的数据");
            return;
        }
        //去重
        for (String id : stringList) {
            // HashSet.add returns false for a value it already holds, so [A, B, A] becomes [A, B]
            // with first-seen order kept.
            if (set.add(id)) {          //将没有重复的id添加到newList里面
                newList.add(id);
            }
        }

        if (newList.size() == 0) {
            ToastUtil.toast("没有可提交的数据");
            return;
        }

        // Outbound does not submit here; the deduplicated codes go to OutStoreActivity. The cast
        // holds because newList is created as an ArrayList.
        if (type == 4) {
            //出库
            startActivity(new Intent(this, OutStoreActivity.class)
                    .putStringArrayListExtra("stringList", (ArrayList<String>) newList));
            finish();
            return;
        }
        String wifiMac = SharedPreferencesUtil.getWifiMac(this);
        String pda_mac;
        if (TextUtils.isEmpty(wifiMac)) {
            pda_mac = "012345678901";
        } else {
            pda_mac = wifiMac;
        }
        OutBoundRequestBean requestBean = new OutBoundRequestBean();
        requestBean.setBar_codes(newList);
        requestBean.setPhone_mac(pda_mac);
        requestBean.setScan_type(type);
        // Sent as "longitude,latitude", the same order as the store position read in
        // JudgmentDistance.
        requestBean.setPosition(longitude + "," + latitude);

        // Cleared before the request, so a second tap cannot send the same list twice while it is
        // running.
        canClick = false;
        // A longer timeout, StatusUtil.timeOut600, is passed for this request than the default one
        // used by the lookup.
        new RetrofitUtil(getSupportFragmentManager(), StatusUtil.timeOut600).scannerSubmit(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                ScannerSubmitResultBean bean = (ScannerSubmitResultBean) data;
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    ScannerSubmitResultBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        return;
                    }
                    // Only inbound reaches this point, since type 4 returned earlier;
                    // InStoreActivity receives the server's batch number and this screen closes.
                    if (type == 3) {
                        //跳转入库
                        startActivity(new Intent(ScanOneActivity.this, InStoreActivity.class)
                                .putExtra("batch_no", dataBean.getBatch_no()));
                        finish();
                    }
                } else {
                    //请求失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toast(bean.getMsg());
                        }
                    });
                }
            }
        });
    }

    /**
     * 门店扫码距离大于1公里弹框
     */
    private void beyondDialog() {
        PromptDialog dialog = new PromptDialog();
        // The PromptDialog is shown whenever a type 3 scan is farther from the store than
        // StatusUtil.smLengh.
        dialog.getDialog(getSupportFragmentManager(), "门店扫码距离大于1公里");
        dialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only position 1 resumes scanning; any other position leaves recognition stopped.
                if (position == 1) {
                    //直接关闭弹框，继续扫码查询状态
                    startZXing();
                }
            }
        });
    }

    @Override
    public void OnItemClickListener(int position) {
        // The settings screen is opened for a result so that onActivityResult can ask for a
        // location when the user returns.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST) {
            locationUtil.location();
        }
    }

    @Override
    protected int getContentResid() {
        // Supplies the layout for BaseActivity; the views looked up in init and fbv come from it.
        return R.layout.actiivty_scan_one;
    }

}
