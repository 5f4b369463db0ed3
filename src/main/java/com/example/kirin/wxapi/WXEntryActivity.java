/*
 * Receives callbacks from the WeChat SDK and forwards them to the rest of the app as EventBus
 * messages. Each incoming intent is handed to the IWXAPI instance, which calls onResp. A
 * mini-program return posts PayResultActivity, and a successful login authorization posts the auth
 * code tagged WXLoginActivity. The activity finishes after every response, so it does not stay on
 * screen.
 */
package com.example.kirin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.StatusUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before handleIntent runs; onNewIntent reuses this same instance.
        api= WXAPIFactory.createWXAPI(this,StatusUtil.APPID,true);
        try {
            // Intents the SDK cannot handle close the activity at once, since no onResp will
            // follow.
            if (!api.handleIntent(getIntent(), this)){
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent for later reads.
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Posted whatever errCode the mini program returned, so the event only signals that
        // control came back.
        if (resp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM ) {
//小程序返回的数据从这里获取
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setString("PayResultActivity");
            EventBus.getDefault().post(messageEvent);
        }
        // Only a successful SendAuth response forwards its code; cancelled or denied logins post
        // nothing.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp){
            String code=((SendAuth.Resp) resp).code;
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setCode(code);
            messageEvent.setString("WXLoginActivity");
            EventBus.getDefault().post(messageEvent);
        }
        finish();
    }
}
