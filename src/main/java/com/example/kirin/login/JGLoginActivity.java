/*
 * Drives the login entry screen. On start it saves the device MAC when phone-state permission is
 * held, and it skips straight to LaunchActivity if a login flag is already stored. Clicks route to
 * one of three paths: one-click login (checkVerifyEnable, then settingJGLogin, jgLogin and
 * getUserPhone), WeChat authorization (wxLogin, whose code returns through messageEventBus into
 * geyUserInfo), or MainActivity for account or SMS-code login. A successful server login appends
 * the result to list, stores it with the login flag and opens LaunchActivity. A WeChat result
 * carrying an openId opens BandPhoneActivity instead, and a "finish" event closes this screen.
 */
package com.example.kirin.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.dialog.JGLoginDialog;
import com.example.kirin.dialog.LoadingDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.util.L;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JGLoginActivity extends BaseActivity {
    private LoadingDialog dialog;
    /**
     * Set from the callback's content on result code 6000, and sent as the "token" field by
     * getUserPhone, so it only holds a usable value after a successful loginAuth.
     */
    private String token;
    public IWXAPI mWxApi;
    private String wifiMac;
    private PermissUtil permissUtil;
    /**
     * Shared by the one-click and WeChat paths: each success is appended and the whole list is
     * written to preferences, so repeated logins in one instance store several entries.
     */
    ArrayList<LoginResultBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected void init() {
        super.init();
        getPermiss();
        // Runs after getPermiss, so the MAC is saved even when the stored flag sends the user
        // straight on to LaunchActivity.
        if (SharedPreferencesUtil.getLogin(JGLoginActivity.this)) {
            startActivity(new Intent(JGLoginActivity.this, LaunchActivity.class));
            finish();
        }
    }

    private void getPermiss() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        // When the permission is not yet held, the MAC can still be saved later by
        // onRequestPermissionsResult for request code 3.
        if (permissUtil.getEstimate(StatusUtil.READ_PHONE_STATE)) {
            saveWifiMac();
        }
    }

    private void saveWifiMac() {
        wifiMac = PublicUtils.getMac(JGLoginActivity.this);
        // A null MAC leaves whatever value was stored before untouched.
        if (wifiMac == null) {
            return;

        } else {
            // Colons are stripped before storing, so 12:34:56 becomes 123456.
            wifiMac = wifiMac.replace(":", "");
            SharedPreferencesUtil.putWifiMac(JGLoginActivity.this, wifiMac);
        }
    }


    private void checkVerifyEnable() {
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this); //验证是否支持一键登录

        if (verifyEnable) {
            // Any cached pre-login data is cleared before each attempt; devices that cannot use
            // one-click login get the fallback dialog instead.
            JVerificationInterface.clearPreLoginCache();
            settingJGLogin();
            // The loading dialog stays up until the onResult callback dismisses it, whatever the
            // result code.
            loading();

        } else {
            showJGLoginDialog();
        }

    }

    private void loading() {
        dialog = new LoadingDialog(getSupportFragmentManager(), true);
    }

    private void showJGLoginDialog() {
        new JGLoginDialog().getDialog(JGLoginActivity.this);
    }


    private void settingJGLogin() {

        // The config is installed before jgLogin starts, so the authorization page shows with
        // these colors and offsets.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg") //设置背景图片
                .setNavColor(0xFF0086D0)      //导航栏颜色
                .setNavText("麒麟云店")          //导航栏标题文字
                .setNavTextColor(Color.WHITE)  //导航栏标题文字颜色
                .setNavReturnBtnHidden(true)   //导航返回按钮
                .setLogoWidth(70)    //logo宽度
                .setLogoHeight(70)    //logo高度
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)   //手机号码颜色
                .setLogBtnText("一键登录")     //登录按键文字
                .setLogBtnTextColor(Color.WHITE)  //登录按键文字颜色
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0) //设置隐私条款文字的颜色
                .setSloganTextColor(0xFF999999)               //运营商slogan的颜色
                .setLogoOffsetY(50)
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                .setPrivacyState(true) //设置隐私条款默认是否选中
                .setNavTransparent(false)
                .setPrivacyOffsetY(30)
                .build();

        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        jgLogin();
    }

    private void jgLogin() {

        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);         //设置登录完成后是否自动关闭授权页
        settings.setTimeout(10 * 1000);      //设置拉取授权页超时时间，单位：毫秒
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {

            @Override
            public void onResult(final int code, final String content, final String operator) {

                // Dismissed first on every result, success or failure.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 6000 is the only code that continues: content carries the token, which
                // getUserPhone exchanges with the server.
                if (code == 6000) {
                    L.e("code=" + code + " ,operator=" + operator);
                    token = content;
                    getUserPhone();

                } else {
                    L.e("code=" + code + ", message=" + content);
                    // 6002 (cancel) is silent, 6004 shows a "login in progress, try later" toast,
                    // and every other code shows a network-failure toast with the code appended.
                    if (code == 6002) {
                        //点击取消
                    } else if (code == 6004) {
                        ToastUtil.toast("正在登录中，稍后再试");
                    } else {
                        ToastUtil.toast("登录失败，请检查网络后重试!" + "错误码：" + code);
                    }
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // estimate is the grant result as judged by PermissUtil; only request code 3 is acted on,
        // saving the MAC when granted.
        boolean estimate = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                if (estimate) {
                    saveWifiMac();
                }
                break;
        }
    }

    private void getUserPhone() {

        // The token is only sent with phone-state permission; without it a toast asks the user to
        // enable permissions and nothing is sent.
        if (permissUtil.getEstimate(StatusUtil.READ_PHONE_STATE)) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            new RetrofitUtil(getSupportFragmentManager()).jglogin(map, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object object) {
                    LoginResultBean login = (LoginResultBean) object;
                    // A null response ends silently and a failed one shows the server message;
                    // only success is stored and moves on.
                    if (login == null) {
                        return;
                    }
                    if (!login.isSuccess()) {
                        ToastUtil.toast(login.getMsg());
                        return;
                    }

                    list.add(login);
                    // The whole list is saved first, then the login flag that init checks on the
                    // next start.
                    SharedPreferencesUtil.putLoginResultBean(JGLoginActivity.this, list);
                    SharedPreferencesUtil.putLogin(JGLoginActivity.this, true);
                    startActivity(new Intent(JGLoginActivity.this, LaunchActivity.class));
                    finish();

                }
            });

        } else {
            ToastUtil.toast("请先开启权限");
        }
    }


    public void initLoginTools() {
        // Re-created and re-registered with the app id on every wxLogin call, using
        // MyAppLocation's instance as context.
        mWxApi = WXAPIFactory.createWXAPI(MyAppLocation.getInstance(), StatusUtil.APPID, false);
        mWxApi.registerApp(StatusUtil.APPID);
    }

    private void wxLogin() {
        initLoginTools();
        // Stops with a toast when the WeChat app is not installed.
        boolean wxAppInstalled = mWxApi.isWXAppInstalled();
        if (!wxAppInstalled) {
            ToastUtil.toast("你还没有安装微信!");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope; the auth code reaches geyUserInfo through the
        // "WXLoginActivity" event in messageEventBus.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWxApi.sendReq(req);
    }

    public void geyUserInfo(String code) {
        new RetrofitUtil(getSupportFragmentManager()).loginWx(code, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                LoginResultBean loginResultBean = (LoginResultBean) object;
                // Null, unsuccessful and data-less responses all show the same failure toast.
                if (loginResultBean == null || !loginResultBean.isSuccess()) {
                    ToastUtil.toast("登录失败");
                    return;

                }
                LoginResultBean.DataBean data = loginResultBean.getData();
                if (data == null) {
                    ToastUtil.toast("登录失败");
                    return;
                }

                // A non-empty openId opens BandPhoneActivity with that id and keeps this screen
                // open. An empty one counts as a finished login and is stored like the one-click
                // path.
                if (!TextUtils.isEmpty(data.getOpenId())) {
                    startActivity(new Intent(JGLoginActivity.this, BandPhoneActivity.class).putExtra("openId", data.getOpenId()));
                } else {
                    list.add(loginResultBean);
                    SharedPreferencesUtil.putLoginResultBean(JGLoginActivity.this, list);
                    SharedPreferencesUtil.putLogin(JGLoginActivity.this, true);
                    startActivity(new Intent(JGLoginActivity.this, LaunchActivity.class));
                    finish();
                }
            }
        });
    }


    /**
     * tv_mobile_login starts one-click login and tv_wx_login starts WeChat. The two protocol
     * entries open AgentWebActivity with a title, and the last two open MainActivity with a
     * "login" extra, account or code, which MainActivity.init reads.
     */
    @OnClick({R.id.tv_wx_login, R.id.tv_protocol, R.id.tv_clause, R.id.tv_mobile_login, R.id.tv_login_buy_password, R.id.tv_login_buy_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_login:
                wxLogin();
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.tv_clause:
                startActivity(new Intent(this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "麒麟云店平台服务协议"));
                break;
            case R.id.tv_mobile_login:
                checkVerifyEnable();
                break;
            case R.id.tv_login_buy_password:
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra(StatusUtil.TITLE, "账号登录")
                        .putExtra("login", "账号"));
                break;
            case R.id.tv_login_buy_code:
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra(StatusUtil.TITLE, "验证码登录")
                        .putExtra("login", "验证码"));
                break;
        }
    }

    @Override
    public void messageEventBus(MessageEvent eventBus) {
        super.messageEventBus(eventBus);
        // A "WXLoginActivity" event carries the WeChat auth code, and an empty code fails with a
        // toast. A "finish" event, posted by MainActivity after its own successful login, closes
        // this screen as well.
        if (eventBus.getString().equals("WXLoginActivity")) {
            String code = eventBus.getCode();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.toast("登录失败");
                return;
            }
            geyUserInfo(code);

        } else if (eventBus.getString().equals("finish")) {
            finish();
        }

    }
}
