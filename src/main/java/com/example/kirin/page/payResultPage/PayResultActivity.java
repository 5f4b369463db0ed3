/*
 * Shows a payment result image and, for a payment that is not yet finished, starts it outside the
 * app. "WX" launches a WeChat mini program through the open SDK, and "ZFB" opens a URL built from
 * the given qrcode. Both paths need tradeNo and ship_dealer_code from the intent. Once an
 * AppPayThread is started, "orderPayQuery" events carry a pay type code that picks the success,
 * waiting or failure image. The task is stopped in onDestroy, and both the title view click and
 * Back finish with RESULT_OK.
 */
package com.example.kirin.page.payResultPage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.thread.AppPayThread;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_pay_result)
    ImageView imgPayResult;
    /**
     * Read in init only when payType is not "success". startTask reuses it.
     */
    private String tradeNo;
    private String ship_dealer_code;
    /**
     * Non-null only after startTask. messageEventBus checks it to tell whether payment results are
     * expected.
     */
    private AppPayThread appPayThread;


    /**
     * 传递支付结果 页面
     */
    @Override
    protected void init() {
        super.init();
        titleSetting();
        // 根据 payType 判断 支付结果显示 图片
        String payType = getIntent().getStringExtra("payType");
        // "success" shows the success image at once, without reading the trade extras or starting
        // anything.
        if (payType.equals("success")) {
            imgPayResult.setImageResource(R.mipmap.pay_successful);
        } else {
            tradeNo = getIntent().getStringExtra("tradeNo");
            ship_dealer_code = getIntent().getStringExtra("ship_dealer_code");
            // Both values must be non-empty before either payment path runs. A payType other than
            // "WX" or "ZFB" with both present leaves the image unchanged.
            if (!TextUtils.isEmpty(tradeNo) && !TextUtils.isEmpty(ship_dealer_code)) {
                if (payType.equals("WX")) {
                    //微信支付
                    payBuyWx();
                } else if (payType.equals("ZFB")) {
                    //支付宝支付
                    payBuyzfb();
                }
            } else {
                ToastUtil.toast("支付失败");
                imgPayResult.setImageResource(R.mipmap.pay_failure);
            }
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_pay_result;
    }


    private void payBuyWx() {
        String mch_no = getIntent().getStringExtra("mch_no");
        String order_price = getIntent().getStringExtra("order_price");
        String ship_dealer_name = getIntent().getStringExtra("ship_dealer_name");
        String cbu = getIntent().getStringExtra("cbu");
        if (!TextUtils.isEmpty(tradeNo) && !TextUtils.isEmpty(mch_no) && !TextUtils.isEmpty(order_price) && !TextUtils.isEmpty(ship_dealer_name)) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, StatusUtil.APPID);
            // 此处填写所要获取的小程序的username
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = StatusUtil.USERNAME;
            // 此处填写所要打开的小程序的页面路径
            String path = "pages/loading/loading?orderno=" + tradeNo + "&mchno=" + mch_no + "&mchname=" + ship_dealer_name + "&payamount=" + order_price;
            if (TextUtils.isEmpty(cbu))
                req.path = path;
            else
                req.path = path + "&cbu=" + cbu;

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            // The WX path does not call startTask here. A later "PayResultActivity" event starts
            // it.
            api.sendReq(req);
        } else {
            ToastUtil.toast("支付失败");
        }
    }

    private void payBuyzfb() {
        String qrcode = getIntent().getStringExtra("qrcode");
        if (TextUtils.isEmpty(qrcode)) {
            ToastUtil.toast("支付失败");
            imgPayResult.setImageResource(R.mipmap.pay_failure);
            return;
        }
        getWebForPayBuyZhi(qrcode);
    }

    private void getWebForPayBuyZhi(String qrcode) {
        // The qrcode extra is appended after the fixed query parameters.
        String url = "alipayqr://platformapi/startapp?saId=10000007&qrcode=" + qrcode;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        // The task starts right after the external app is launched, so results can arrive while
        // this activity is in the background.
        startTask(tradeNo);
    }

    private void startTask(String tradeNo) {
        appPayThread = new AppPayThread();
        // Each call builds a new AppPayThread and hands it the current tradeNo and
        // ship_dealer_code.
        appPayThread.setTask(tradeNo, ship_dealer_code);
    }

    private void titleSetting() {
        setTitle("支付结果");
        // A tap on tv_address leaves the screen through onClick.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        // Starts the task for the current tradeNo, for example after the WX path.
        if (event.getString().equals("PayResultActivity")) {
            startTask(tradeNo);
        // Only while polling: other "orderPayQuery" posts are list refreshes, not payment answers.
        } else if (event.getString().equals("orderPayQuery") && appPayThread != null) {
            // Code 0 means success, 1 or 3 means waiting, and 2 means failure. Any other code
            // leaves the image as it is.
            if (event.getOrderPayType() == 0) {
                //支付成功
                imgPayResult.setImageResource(R.mipmap.pay_successful);
            } else if (event.getOrderPayType() == 1 || event.getOrderPayType() == 3) {
                //等待支付
                imgPayResult.setImageResource(R.mipmap.pay_waiting);
            } else if (event.getOrderPayType() == 2) {
                //支付失败
                imgPayResult.setImageResource(R.mipmap.pay_failure);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appPayThread != null)
            appPayThread.stopTask();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_OK);
                finish();
                // Returning false without calling super skips the default Back handling. All other
                // keys go to super.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
