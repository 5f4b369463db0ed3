/*
 * Starts a location request when the screen opens and again on the relocate button. When an
 * "onLocationChanged" event arrives on the main thread, it fills in the coordinate text and the
 * editable address. On save it hands the coordinates and the address back to the caller. The two
 * coordinate fields stay 0 until the first event, and save() uses this to tell that no position
 * has arrived yet.
 */
package com.example.kirin.page.storeAuditPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店定位：取当前定位的经纬度，地址可修改。返回 resultCode 300，带 latitude、longtitude、address。
 */
public class MapLocationActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvLocation;
    private EditText etAddress;
    private LocationUtil locationUtil;
    /**
     * Both start at 0 and only messageEventBus sets them.
     */
    private double latitude, longtitude;

    @Override
    protected int getContentResid() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("门店定位");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_relocation).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        tvLocation = findViewById(R.id.tv_location);
        etAddress = findViewById(R.id.et_store_address);
        location();
    }

    private void location() {
        // LocationUtil is created once and reused by later relocate taps.
        if (locationUtil == null) locationUtil = new LocationUtil(this);
        locationUtil.location();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void messageEventBus(MessageEvent event) {
        // Events with any other string are ignored here.
        if ("onLocationChanged".equals(event.getString())) {
            LocationBean locationBean = event.getLocationBean();
            latitude = LocationBean.latitude;
            longtitude = locationBean.getLongitude();
            // Longitude comes first, so 120.5 and 30.2 show as "120.5,30.2".
            tvLocation.setText(longtitude + "," + latitude);
            // Each event overwrites anything the user has typed with the located address.
            etAddress.setText(locationBean.getAddress());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_relocation:
                location();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // A coordinate of exactly 0 counts as not yet located, and the user is asked to wait.
        if (latitude == 0 || longtitude == 0) {
            ToastUtil.toast("定位中，请稍后重试");
            return;
        }
        String address = etAddress.getText().toString();
        // An empty address blocks saving. The text is not trimmed, so an address of only spaces
        // passes.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.toast("请填写门店地址");
            return;
        }
        // The caller must read the extras under these exact key spellings, including "longtitude".
        setResult(300, new Intent()
                .putExtra("latitude", latitude)
                .putExtra("longtitude", longtitude)
                .putExtra("address", address));
        finish();
    }
}
