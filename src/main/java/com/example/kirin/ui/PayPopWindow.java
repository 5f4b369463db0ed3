/*
 * Runs a bottom payment popup with three methods: an IOU credit balance, WeChat and Alipay. The
 * constructor stores the order data, registers the instance on EventBus and shows the popup
 * immediately. The choice is held in payWay (0 IOU, 1 WeChat, 2 Alipay), and selectPayType mirrors
 * it into three check icons. On confirm, IOU pays through a server call and opens the result
 * screen on success. WeChat and Alipay fetch payment data from the server and post a "支付"
 * MessageEvent carrying the order details. An agreement-accepted MessageEvent coming back through
 * messageEventBus switches the choice to IOU.
 */
package com.example.kirin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.AppPayBuyWXResultBean;
import com.example.kirin.bean.AppPayBuyZhiResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.page.protocolPage.AgreementActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPopWindow implements View.OnClickListener {
    private View view;
    private AppCompatActivity activity;
    private CustomPopWindow payPopWindow;
    /**
     * Starts at 0, so IOU is preselected unless showPayPop overrides it.
     */
    private int payWay = 0;
    /**
     * -1 marks a missing price, and orderPayWx refuses to send a request while it holds that
     * value.
     */
    private double order_price = -1;
    private String mch_no, ship_dealer_name, ship_dealer_code, pay_mode;
    /**
     * Credit still available for IOU; it must be at least order_price for IOU to be chosen.
     */
    private double usable_amount;
    private boolean ious;
    /**
     * 0 means the IOU agreement has not been accepted. messageEventBus sets it to 1.
     */
    private int user_agreeent;
    /**
     * The three icons are assigned only in showPayPop, which must run before selectPayType.
     */
    ImageView img_pay_ious_select;
    ImageView img_weixin;
    ImageView img_zhifubao;
    private View rl_pay_ious, img_zhifubao_tuijan;

    /**
     * There is no separate show method. Building the instance shows the popup, using view as the
     * bottom anchor.
     */
    public PayPopWindow(View view, AppCompatActivity activity, double order_price, String mch_no, String ship_dealer_name, String ship_dealer_code, String trade_sn, String pay_mode, boolean ious, double usable_amount, int user_agreeent) {
        // Registered before the popup exists, so the agreement-accepted event can update the
        // choice later; unregistered when the popup closes.
        EventBus.getDefault().register(this);
        this.view = view;
        this.activity = activity;
        this.order_price = order_price;
        this.mch_no = mch_no;
        this.ship_dealer_name = ship_dealer_name;
        this.ship_dealer_code = ship_dealer_code;
        this.trade_sn = trade_sn;
        this.pay_mode = pay_mode;
        this.ious = ious;
        this.usable_amount = usable_amount;
        this.user_agreeent = user_agreeent;
        showPayPop();
    }

    /*Show the payment popup*/
    private void showPayPop() {
        // Only the constructor calls this, so the popup is built and shown once per instance.
        if (payPopWindow == null) {
            View payView = LayoutInflater.from(this.activity).inflate(R.layout.pop_pay, null);
            payPopWindow = new CustomPopWindow.PopupWindowBuilder(this.activity)
                    .setView(payView)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//Shows size
                    .enableBackgroundDark(true) //Whether the background is dimmed when the popup appears
                    .setAnimationStyle(R.style.CustomPopWindowStyle)//The animation shown
                    .setOutsideTouchable(false)
                    .setOnDissmissListener(() -> EventBus.getDefault().unregister(this))
                    .create();

            payView.findViewById(R.id.img_close).setOnClickListener(this);

            img_pay_ious_select = payView.findViewById(R.id.img_pay_ious_select);
            rl_pay_ious = payView.findViewById(R.id.rl_pay_ious);
            img_zhifubao_tuijan = payView.findViewById(R.id.img_zhifubao_tuijan);
            rl_pay_ious.setOnClickListener(this);

            img_weixin = payView.findViewById(R.id.img_weixin);
            payView.findViewById(R.id.ll_weixin).setOnClickListener(this);

            img_zhifubao = payView.findViewById(R.id.img_zhifubao);
            payView.findViewById(R.id.ll_zhifubao).setOnClickListener(this);

            payView.findViewById(R.id.tv_pay_buy).setOnClickListener(this);
            // IOU keeps its default preselection only when the balance covers the price and the
            // agreement was accepted. For example, usable 50 against price 80 falls back to Alipay
            // (2). Usable 100 with the agreement accepted stays on IOU (0).
            if (ious) {
                rl_pay_ious.setVisibility(View.VISIBLE);
                img_zhifubao_tuijan.setVisibility(View.GONE);
                TextView tv_pay_ious_money = payView.findViewById(R.id.tv_pay_ious_money);
                // Shows the balance through StringUtil.moneyNeedTwo inside the "(可用¥...)" label.
                tv_pay_ious_money.setText("(可用¥" + StringUtil.moneyNeedTwo(usable_amount) + ")");
                if (usable_amount < order_price || user_agreeent == 0) {
                    payWay = 2;
                    selectPayType();
                }

            } else {
                // Without IOU the row is hidden, Alipay is preselected and its recommendation
                // badge is shown.
                rl_pay_ious.setVisibility(View.GONE);
                img_zhifubao_tuijan.setVisibility(View.VISIBLE);
                payWay = 2;
                selectPayType();
            }
            // Marks the preselected method in every case, IOU (payWay 0) included.
            selectPayType();
            payPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                payPopWindow.dissmiss();
                break;
            case R.id.ll_weixin:
                payWay = 1;
                selectPayType();
                break;
            case R.id.ll_zhifubao:
                payWay = 2;
                selectPayType();
                break;
            case R.id.rl_pay_ious:
                judgeBT();
                break;
            case R.id.tv_pay_buy:
                //支付
                if (payWay == 0) {
                    // The IOU popup stays open until the server reports success, so an error toast
                    // leaves it up for another try. WeChat and Alipay close right after their
                    // request is issued, before any response.
                    orderIou();
                } else if (payWay == 1) {
                    orderPayWx();
                    // Dismissing also unregisters this instance from EventBus through the dismiss
                    // listener. Posting the payment event later does not depend on that
                    // registration.
                    payPopWindow.dissmiss();
                } else if (payWay == 2) {
                    payBuyZhi();
                    payPopWindow.dissmiss();
                }
                break;
        }
    }


    /*Select IOU payment if the balance suffices and the agreement has been accepted*/
    private void judgeBT() {
        // A short balance only toasts and leaves payWay unchanged. A missing agreement opens
        // AgreementActivity, and IOU is selected later, when messageEventBus receives the
        // acceptance.
        if (usable_amount >= order_price) {
            if (user_agreeent == 0) {
                activity.startActivity(new Intent(activity, AgreementActivity.class).putExtra("VISIBLE", "展示").putExtra(StatusUtil.TITLE, "欠条服务协议"));
            } else {
                payWay = 0;
                selectPayType();
            }
        } else {
            ToastUtil.toast("余额不足，请选择其他支付方式");
        }
    }

    /**
     * Delivered on the main thread, and only between construction and dismissal while the instance
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Acceptance marks the agreement and selects IOU. It does not compare the balance again,
        // because judgeBT checked it before opening the agreement screen.
        if (event.getString().equals("欠条服务协议同意")) {
            user_agreeent = 1;
            payWay = 0;
            selectPayType();
        } else if (event.getString().equals("欠条服务协议不同意")) {
        }
    }

    /*Switching payment methods*/
    private void selectPayType() {
        // A payWay outside 0 to 2 leaves the icons unchanged.
        if (payWay == 0) {
            img_pay_ious_select.setImageResource(R.mipmap.shopping_trolley_select);
            img_weixin.setImageResource(R.mipmap.shopping_trolley_unselected);
            img_zhifubao.setImageResource(R.mipmap.shopping_trolley_unselected);
        } else if (payWay == 1) {
            img_pay_ious_select.setImageResource(R.mipmap.shopping_trolley_unselected);
            img_weixin.setImageResource(R.mipmap.shopping_trolley_select);
            img_zhifubao.setImageResource(R.mipmap.shopping_trolley_unselected);
        } else if (payWay == 2) {
            img_pay_ious_select.setImageResource(R.mipmap.shopping_trolley_unselected);
            img_weixin.setImageResource(R.mipmap.shopping_trolley_unselected);
            img_zhifubao.setImageResource(R.mipmap.shopping_trolley_select);
        }
    }

    /*Request the Alipay payment data from the server*/
    private void payBuyZhi() {
        // Alipay needs the trade number and the dealer code; the price is not part of this
        // request.
        if (TextUtils.isEmpty(trade_sn) || TextUtils.isEmpty(ship_dealer_code)) {
            ToastUtil.toast("订单支付失败");
            return;
        }
        RetrofitUtil retrofitUtil = new RetrofitUtil(activity.getSupportFragmentManager());
        // A null response, a failure flag or missing data each end in the same failure toast.
        retrofitUtil.appPay(StatusUtil.TRADE_TYPE, trade_sn, ship_dealer_code, StatusUtil.CLIENT_TYPE, pay_mode, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                AppPayBuyZhiResultBean appPayBuyZhiResultBean = (AppPayBuyZhiResultBean) object;
                if (appPayBuyZhiResultBean == null || !appPayBuyZhiResultBean.isSuccess()) {
                    ToastUtil.toast("订单支付失败");
                    return;
                }
                AppPayBuyZhiResultBean.DataBean data = appPayBuyZhiResultBean.getData();
                if (data == null) {
                    ToastUtil.toast("订单支付失败");
                    return;
                }
                getWebForPayBuyZhi(data);
            }
        });
    }

    /*微信支付获取返回的data值*/
    private void orderPayWx() {
        // WeChat also needs a real price, sent as String.valueOf(order_price), so 80.0 becomes
        // "80.0".
        if (TextUtils.isEmpty(trade_sn) || TextUtils.isEmpty(ship_dealer_code) || order_price == -1) {
            ToastUtil.toast("订单支付失败");
            return;
        }
        RetrofitUtil retrofitUtil = new RetrofitUtil(activity.getSupportFragmentManager());
        retrofitUtil.orderPayWx(StatusUtil.TRADE_TYPE, trade_sn, String.valueOf(order_price), StatusUtil.CLIENT_TYPE, ship_dealer_code, pay_mode, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                AppPayBuyWXResultBean appPayBuyWXResultBean = (AppPayBuyWXResultBean) object;
                if (appPayBuyWXResultBean == null || !appPayBuyWXResultBean.isSuccess()) {
                    ToastUtil.toast("订单支付失败");
                    return;
                }
                AppPayBuyWXResultBean.DataBean data = appPayBuyWXResultBean.getData();
                if (data == null) {
                    ToastUtil.toast("订单支付失败");
                    return;
                }
                payBuyWeixin(data);

            }
        });
    }

    /*Call wechat pay*/
    private void payBuyWeixin(AppPayBuyWXResultBean.DataBean data) {

        //Whether WeChat is installed on the phone
        boolean weixinAvilible = PublicUtils.isWeixinAvilible(activity);
        // Nothing is posted unless WeChat is installed, so no subscriber starts a payment that
        // cannot open.
        if (!weixinAvilible) {
            ToastUtil.toast("尚未安装微信，无法使用微信支付");
            return;
        }

        // The event carries the order fields and the server trade number. cbu comes from the
        // response's attach and is "" when attach is absent.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setString("支付");
        messageEvent.setPay_mode("WX");
        messageEvent.setMch_no(mch_no);
        messageEvent.setShip_dealer_code(ship_dealer_code);
        messageEvent.setShip_dealer_name(ship_dealer_name);
        messageEvent.setOrder_price(order_price);
        messageEvent.setTradeNo(data.getTradeNo());
        if (data.getAttach() != null)
            messageEvent.setCbu(data.getAttach().getCbu());
        else messageEvent.setCbu("");

        EventBus.getDefault().post(messageEvent);

    }

    /*Get the data returned by Alipay*/
    private void getWebForPayBuyZhi(AppPayBuyZhiResultBean.DataBean data) {

        //Whether alipay is installed on the phone
        boolean aliPayInstalled = PublicUtils.isAliPayInstalled(activity);
        if (!aliPayInstalled) {
            ToastUtil.toast("尚未安装支付宝，无法使用支付宝支付");
            return;
        }

        // Same event shape as WeChat but tagged "ZFB", with the server's qrcode added and no cbu.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setString("支付");
        messageEvent.setPay_mode("ZFB");
        messageEvent.setMch_no(mch_no);
        messageEvent.setShip_dealer_code(ship_dealer_code);
        messageEvent.setShip_dealer_name(ship_dealer_name);
        messageEvent.setOrder_price(order_price);
        messageEvent.setTradeNo(data.getTradeNo());
        messageEvent.setQrcode(data.getQrcode());
        EventBus.getDefault().post(messageEvent);

    }

    /**
     * Set in the constructor. Each of the three payment paths first checks it for emptiness.
     */
    String trade_sn;

    /*Pay the order with the IOU*/
    private void orderIou() {
        if (TextUtils.isEmpty(trade_sn)) {
            ToastUtil.toast("订单支付失败");
            return;
        }
        // The uid comes from the first stored login result, and a missing list, bean or data
        // toasts failure before any request.
        List<LoginResultBean> loginResultBeanList = SharedPreferencesUtil.getLoginResultBean(MyAppLocation.getInstance());
        if (loginResultBeanList == null || loginResultBeanList.isEmpty()) {
            ToastUtil.toast("订单支付失败");
            return;
        }
        LoginResultBean loginResultBean = loginResultBeanList.get(0);
        if (loginResultBean == null) {
            ToastUtil.toast("订单支付失败");
            return;
        }
        LoginResultBean.DataBean data = loginResultBean.getData();
        if (data == null) {
            ToastUtil.toast("订单支付失败");
            return;
        }
        RetrofitUtil retrofitUtil = new RetrofitUtil(activity.getSupportFragmentManager());
        // The order is paid through the orderIou request using that uid and trade_sn.
        retrofitUtil.orderIou(String.valueOf(data.getUid()), trade_sn, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean baseResultBean = (BaseResultBean) object;
                if (baseResultBean == null) {
                    ToastUtil.toast("订单支付失败");
                    return;
                }
                if (baseResultBean.isSuccess()) {
                    // On success the popup is closed and the host activity is finished right after
                    // the result screen opens.
                    activity.startActivity(new Intent(activity, PayResultActivity.class).putExtra("payType", "success"));
                    payPopWindow.dissmiss();
                    activity.finish();
                } else {
                    // Shows msg if present, otherwise message. When both are empty the call fails
                    // silently and the popup stays open.
                    if (!TextUtils.isEmpty(baseResultBean.getMsg())) {
                        ToastUtil.toast(baseResultBean.getMsg());
                    } else if (!TextUtils.isEmpty(baseResultBean.getMessage())) {
                        ToastUtil.toast(baseResultBean.getMessage());
                    }
                }
            }
        });

    }
}
