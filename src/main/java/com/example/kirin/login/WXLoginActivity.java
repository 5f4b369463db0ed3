/*
 * Signs the user in through WeChat and routes them by the server's answer. init creates and
 * registers mWxApi, which wxLogin then needs. The login button sends a WeChat authorization
 * request. The resulting code arrives later as an event-bus message tagged "WXLoginActivity" and
 * is handed to geyUserInfo, which sends it to the server through RetrofitUtil.loginWx. The two
 * policy links open AgentWebActivity with a title extra.
 */
package com.example.kirin.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collections;

public class WXLoginActivity extends BaseActivity {

    /**
     * Set only in initLoginTools, which init calls, and read by wxLogin, so login clicks rely on
     * init having run first.
     */
    public IWXAPI mWxApi;

    @Override
    protected int getContentResid() {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected void init() {
        super.init();
        initLoginTools();
    }

    /**
     * 初始化微信登录相关手段
     */
    public void initLoginTools() {
        // 初始化 id
        mWxApi = WXAPIFactory.createWXAPI(MyAppLocation.getInstance(), StatusUtil.APPID, false);
        // Registers the same app id the API object was created with, so the request sent in
        // wxLogin goes out under it.
        mWxApi.registerApp(StatusUtil.APPID);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // With no WeChat app installed, nothing would receive the request, so the user gets a
        // toast and no request is sent.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil.toast("你还没有安装微信!");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope. No result comes back here; the authorization code is
        // expected later in messageEventBus.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWxApi.sendReq(req);
    }

    /**
     * 获取用户信息
     */
    public void geyUserInfo(String code) {
        // A new RetrofitUtil is made for each call with this activity's fragment manager; the
        // listener receives the server's response object.
        new RetrofitUtil(getSupportFragmentManager()).loginWx(code, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                // loginWx answers with a LoginResultBean.
                LoginResultBean bean = (LoginResultBean) o;
                // A null response, an unsuccessful one and a successful one without data all end
                // in the same "登录失败" toast.
                if (bean != null && bean.isSuccess()) {
                    LoginResultBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        ToastUtil.toast("登录失败");
                        return;
                    }
                    // An openId means no mobile is bound yet: BandPhoneActivity, carrying the openId.
                    // A bound account is kept as logged in and goes on to the main tabs.
                    if (!TextUtils.isEmpty(dataBean.getOpenId())) {
                        startActivity(new Intent(WXLoginActivity.this, BandPhoneActivity.class)
                                .putExtra("openId", dataBean.getOpenId()));
                    } else {
                        // The bean is saved as a one-element list, together with the logged-in
                        // flag, before LaunchActivity starts. finish then removes this screen, so
                        // Back does not return to login. The openId branch does not finish.
                        SharedPreferencesUtil.putLoginResultBean(WXLoginActivity.this, Collections.singletonList(bean));
                        SharedPreferencesUtil.putLogin(WXLoginActivity.this, true);
                        startActivity(new Intent(WXLoginActivity.this, LaunchActivity.class));
                        finish();
                    }
                } else {
                    ToastUtil.toast("登录失败");
                }
            }
        });
    }

    /**
     * Handles the three ids the binding class attaches listeners to; any other id falls through
     * and does nothing.
     */
    @OnClick({R.id.tv_wx_login, R.id.tv_protocol, R.id.tv_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_login:
                wxLogin();
                break;
            case R.id.tv_protocol://隐私协议
                startActivity(new Intent(this, AgentWebActivity.class).putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.tv_clause://服务协议
                startActivity(new Intent(this, AgentWebActivity.class).putExtra(StatusUtil.TITLE, "青松商城平台服务协议"));
                break;
        }
    }

    /**
     * eventBus
     * @param event
     */
    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        // Only events tagged "WXLoginActivity" are handled here; all others get only the base
        // handling from the call above.
        if (event.getString().equals("WXLoginActivity")) {
            String code = event.getCode();
            // TextUtils.isEmpty treats both null and "" as missing, so either one shows the
            // failure toast and no network call is made.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.toast("登录失败");
                return;
            }
            geyUserInfo(code);
        }
    }

}
