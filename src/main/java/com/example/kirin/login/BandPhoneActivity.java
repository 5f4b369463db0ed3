/*
 * Binds a phone number to the account identified by the "openId" Intent extra. sendCode checks the
 * number, asks for an SMS code and runs a countdown on the code button. The button text doubles as
 * the guard against resending, and messageEventBus restores it when a "TimeDown" event arrives.
 * loginBindMobile checks the inputs, then on success posts "finish", stores the login result and
 * the login flag, and opens LaunchActivity. When READ_PHONE_STATE is reported granted, either at
 * start or from the result with code 3, it stores the device MAC without colons.
 */
package com.example.kirin.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.TimeUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BandPhoneActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_picture_code)
    ImageView imgPictureCode;
    @BindView(R.id.et_picture_code)
    EditText etPictureCode;
    /**
     * Created on the first successful SMS send and reused afterwards; onDestroy clears its pending
     * messages.
     */
    private TimeUtil timeUtil;
    private PermissUtil permissUtil;
    private String wifiMac;
    /**
     * Each successful bind appends one result, and the whole list is saved.
     */
    ArrayList<LoginResultBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_band_phone;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getPermiss();
    }

    private void titleSetting() {
        setTitle("绑定手机号");
        // The tv_address tap goes to onClick, which closes the screen.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View v) {
        // Finishes for any view that uses this listener, whatever was tapped.
        finish();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.img_picture_code, R.id.tv_protocol, R.id.tv_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_login:
                loginBindMobile();
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(BandPhoneActivity.this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.tv_clause:
                startActivity(new Intent(BandPhoneActivity.this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "麒麟云店平台服务协议"));
                break;
        }
    }

    private void loginBindMobile() {
        // The checks run in order: empty phone, then phone format, then empty code. The first
        // failure shows its toast and sends no request.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.toast("请输入手机号");
            return;
        }
        if (!PublicUtils.isMobile(etPhone.getText().toString())) {
            ToastUtil.toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.toast("请输入验证码");
            return;
        }
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.loginBindMobile(etPhone.getText().toString(),
                getIntent().getStringExtra("openId"),
                etCode.getText().toString(), new RetrofitUtil.onListener() {
                    @Override
                    public void OnListener(Object o) {
                        LoginResultBean bean = (LoginResultBean) o;
                        // A null result returns silently, with no toast and no change to stored
                        // state.
                        if (null == bean) {
                            return;
                        }
                        // On failure the server message is shown and the user stays on this screen
                        // to retry.
                        if (!bean.isSuccess()) {
                            ToastUtil.toast(bean.getMsg());
                            return;
                        }
                        // "finish" is posted so other subscribed screens can close before
                        // the main screen opens.
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setString("finish");
                        EventBus.getDefault().post(messageEvent);
                        list.add(bean);
                        // The list is stored before the login flag is set, so the flag is not set
                        // before a result is saved.
                        SharedPreferencesUtil.putLoginResultBean(BandPhoneActivity.this, list);
                        SharedPreferencesUtil.putLogin(BandPhoneActivity.this, true);
                        startActivity(new Intent(BandPhoneActivity.this, LaunchActivity.class));
                        finish();

                    }
                });
    }

    private void getPermiss() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(BandPhoneActivity.this);
        }
        // If getEstimate returns false, the MAC is saved only later from
        // onRequestPermissionsResult with code 3.
        if (permissUtil.getEstimate(StatusUtil.READ_PHONE_STATE)) {
            saveWifiMac();
        }
    }

    private void saveWifiMac() {
        wifiMac = PublicUtils.getMac(BandPhoneActivity.this);
        if (wifiMac != null) {
            // Colons are stripped before storing, so a value like "aa:bb:cc" is saved as "aabbcc".
            // A null MAC stores nothing.
            wifiMac = wifiMac.replace(":", "");
            SharedPreferencesUtil.putWifiMac(BandPhoneActivity.this, wifiMac);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean ok = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3 && ok) {
            saveWifiMac();
        }
    }

    private void sendCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.toast("请输入手机号");
            return;
        }
        if (!PublicUtils.isMobile(etPhone.getText().toString())) {
            ToastUtil.toast("请输入正确的手机号");
            return;
        }
        // While the countdown label is showing, the text differs from "获取验证码", so taps are
        // ignored. This text must match the string restored in messageEventBus exactly, or the
        // button never re-enables.
        if (!tvGetCode.getText().equals("获取验证码")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("sceneType", "WECHAT_LOGIN");
        // The SMS request goes through a RetrofitUtil built with Url.BaseWhiteUrl, unlike the bind
        // request.
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager(), Url.BaseWhiteUrl);
        retrofitUtil.sms(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                BaseResultBean bean = (BaseResultBean) o;
                if (bean.isSuccess()) {
                    ToastUtil.toast("验证码发送成功");
                    if (timeUtil == null) {
                        timeUtil = new TimeUtil();
                    }
                    tvGetCode.setTextColor(getResources().getColor(R.color.tv_999));
                    // 59 is the starting count, and the label is a format pattern with one %s slot
                    // for it.
                    long time = 59;
                    timeUtil.timeDown(tvGetCode, time, "验证码已发送(%sS)");
                } else {
                    ToastUtil.toast("验证码发送失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeUtil != null) {
            // Dropping queued messages keeps countdown updates from reaching the button after the
            // screen is destroyed.
            timeUtil.removeMessages();
        }
    }

    /**
     * 倒计时结束
     */
    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // The equals call relies on MessageEvent's non-null default string.
        if (messageEvent.getString().equals("TimeDown")) {
            // Restoring the exact text and the blue colour is what lets sendCode accept the next
            // tap.
            tvGetCode.setTextColor(getResources().getColor(R.color.tv_004EA2));
            tvGetCode.setText("获取验证码");
        }
    }
}
