/*
 * Shows one order's detail and lets the user pay for it or confirm its receipt. init sets base
 * visibility, reads the display mode from the intent, installs a list adapter and requests the
 * order by order_sn. The getData callback may change the mode from the order type, rebuilds the
 * adapter, then fills the status header, amounts, items, address and payment fields for that mode.
 * The pay buttons open a PayPopWindow built from the stored order_price, merchant, dealer and
 * trade_sn fields, and the receipt buttons post a confirmation and reload. Payment results arrive
 * through messageEventBus, which opens the result screen, and an orderPayQuery event reloads the
 * detail.
 */
package com.example.kirin.page.orderPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.IouAccountLimitInfoResultBean;
import com.example.kirin.bean.OrdersDetailResultBean;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.page.pointsPage.buyProjectPage.OrderDetalPointAdapter;
import com.example.kirin.page.pointsPage.logisticsPage.LogisticsActivity;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.JZLinearLayoutManager;
import com.example.kirin.ui.PayPopWindow;
import com.example.kirin.util.OnClickUtils;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetalTwoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * getData shows this in points mode for statuses 4, 5 and 7 and hides it for 1, 2 and 6; its
     * click opens the logistics screen with the fields cached from the last response.
     */
    @BindView(R.id.tv_check_express)
    TextView tvCheckExpress;
    /**
     * Gets a new layout manager and adapter each time settingRecyclerView runs: once from init and
     * again after every detail response.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Shows the payment time, or the cancel time for cancelled orders, for every handled status
     * except pending payment, whose countdown goes to tvOrderTime.
     */
    @BindView(R.id.tv_cancel_left_time)
    TextView tvCancelLeftTime;
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_specific_address)
    TextView tvSpecificAddress;
    @BindView(R.id.tv_order_name_point)
    TextView tvOrderNamePoint;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.layout_order_project_point)
    LinearLayout layoutOrderProjectPoint;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;//厂商名字
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    /**
     * Visible only for status 1, where timeUtil writes the payment countdown into it; every other
     * handled status hides it.
     */
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Item block for normal orders, shown by settingUI in mode 1; modes 2 and 3 show
     * layoutOrderProjectPoint instead.
     */
    @BindView(R.id.layout_order_project_ticket)
    LinearLayout layoutPrderProjectTicket;


    /**
     * Shown only in points mode.
     */
    @BindView(R.id.rl_order_number_point)
    RelativeLayout rlOrderNumberPoint;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    /**
     * tvMoney and tvMoneyPoint are the pair handed to PublicUtils.setMoney in normal mode;
     * tvMoneyPointPoint and tvMoneyPointPointPoint form the same pair in points mode.
     */
    @BindView(R.id.tv_money_point)
    TextView tvMoneyPoint;
    @BindView(R.id.tv_create_order_point)
    TextView tvCreateOrderPoint;//去付款 / 确认收货
    @BindView(R.id.tv_money_point_point)
    TextView tvMoneyPointPoint;
    @BindView(R.id.tv_money_point_point_point)
    TextView tvMoneyPointPointPoint;
    /**
     * Points-mode bottom bar: settingUI shows it for mode 2, and getData hides it again only for
     * cancelled orders.
     */
    @BindView(R.id.layout_pay_point)
    LinearLayout layoutPayPoint;
    /**
     * Normal-mode bottom bar holding tvCreateOrder. settingType hides it, settingUI shows it in
     * mode 1, and getData hides it again unless the order awaits payment or is at status 4 with
     * shop_status 0. It also anchors the PayPopWindow in every mode.
     */
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_need_pay_money)
    TextView tvNeedPayMoney;
    @BindView(R.id.tv_need_pay_money_point)
    TextView tvNeedPayMoneyPoint;//总计和合计
    /**
     * Label for tvPreferentialMoney: either "实付款" with the amount to pay, or "优惠金额" with the
     * discount as a negative amount.
     */
    @BindView(R.id.tv_preferential_money_str)
    TextView tvPreferentialMoneyStr;
    @BindView(R.id.tv_preferential_money)
    TextView tvPreferentialMoney;//已优惠和需实付


    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;

    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;

    @BindView(R.id.ll_order_money)
    LinearLayout llOrderMoney;

    /**
     * Shown only in normal mode.
     */
    @BindView(R.id.rl_order_number)
    RelativeLayout rlOrderNumber;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    /**
     * tvCoupon, tvGiftCoupon and tvRebate are filled only in normal mode, from discount_info_vo,
     * and keep their layout text when that object is missing.
     */
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_gift_coupon)
    TextView tvGiftCoupon;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Display mode: 1 for normal, 2 for points, 3 for displace orders. It starts from the isShow
     * extra and is overwritten by settingUI when the response's order_type is one of those three
     * strings; any other value skips every mode-specific branch in settingRecyclerView and
     * getData.
     */
    private int isShow;

    /**
     * Points mode writes the rebate here as a whole number; displace mode writes the goods price
     * as a money amount.
     */
    @BindView(R.id.tv_rebate_point)
    TextView tvRebatePoint;
    @BindView(R.id.tv_point_can_using_str)
    TextView tvPointCanUsingStr;
    @BindView(R.id.img_select_rebate_point)
    ImageView imgSelectRebatePoint;

    /**
     * Stays -1 until a detail response is applied, then holds need_pay_money; the pay window, the
     * money views and the WeChat result intent all read it.
     */
    private double order_price = -1;
    /**
     * These three selector icons are hidden once by settingType and never shown in this screen.
     */
    @BindView(R.id.img_select_coupon)
    ImageView imgSelectCoupon;
    @BindView(R.id.img_select_gift_coupon)
    ImageView imgSelectGiftCoupon;
    @BindView(R.id.img_select_rebate)
    ImageView imgSelectRebate;

    /**
     * Last state from the IOU limit query; only 1 enables the IOU option in the pay window.
     */
    private int state;

    //物流
    private int num;
    /**
     * With num, logi_id and ship_no, set only when a points-mode response is applied, and passed
     * to LogisticsActivity; in other modes they keep their defaults.
     */
    private String goods_image;
    private int logi_id;
    private String ship_no;

    //列表
    private OrderDetalAdapter adapter;
    /**
     * Mode 2 uses this adapter and modes 1 and 3 use adapter; the one not matching isShow may be
     * null or stale, so getData only feeds the one for the current mode.
     */
    private OrderDetalPointAdapter buyProjectPointAdapter;
    /**
     * Trade number from the last response, passed to every PayPopWindow.
     */
    String trade_sn;

    /**
     * mch_no, ship_dealer_name and ship_dealer_code come from the last response and go to
     * PayPopWindow and to the PayResultActivity intents.
     */
    private String mch_no;
    private String ship_dealer_name;
    /**
     * Reread from the intent on every getData and reused as the key of the receipt confirmation
     * request.
     */
    private String order_sn;
    private String ship_dealer_code;
    /**
     * Order matters here: settingRecyclerView needs isShow from the intent so the list has an
     * adapter before any data, and the getData callback uses timeUtil for a status-1 countdown, so
     * timeUtil must be assigned before that callback runs.
     */
    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingType();
        // Without the extra the screen starts in normal mode.
        isShow = getIntent().getIntExtra("isShow", 1);
        settingRecyclerView();
        getData();
        timeUtil = new TimeUtil();
    }

    //设置界面显示
    private void settingUI(String orderType) {
        // A null, empty or unknown order_type keeps the mode from the intent. Example: intent
        // isShow 1 with order_type "point" becomes mode 2, and getData then rebuilds the list with
        // the points adapter.
        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("normal")) {
                isShow = 1;
            } else if (orderType.equals("displace")) {
                isShow = 3;
            } else if (orderType.equals("point")) {
                isShow = 2;
            }
        }
        // Each mode only sets VISIBLE or GONE on its own views; everything else keeps the state
        // settingType or the layout gave it.
        if (isShow == 1) {
            layoutPrderProjectTicket.setVisibility(View.VISIBLE);
            rlOrderNumber.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.VISIBLE);
        } else if (isShow == 2) {
            layoutOrderProjectPoint.setVisibility(View.VISIBLE);
            rlOrderNumberPoint.setVisibility(View.VISIBLE);
            imgSelectRebatePoint.setVisibility(View.GONE);
            layoutPayPoint.setVisibility(View.VISIBLE);
        } else if (isShow == 3) {
            layoutOrderProjectPoint.setVisibility(View.VISIBLE);
            tvPointCanUsingStr.setText("使用兑换券");
            imgSelectRebatePoint.setVisibility(View.GONE);
        }
        //隐藏右边图标
        imgRight.setVisibility(View.GONE);

    }

    private void titleSetting() {
        setTitle("订单详情");
        // tv_address clicks go to onClick, which closes the screen.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        // onViewClicked compares the text of tvCreateOrder to decide between paying and confirming
        // receipt, so the literal strings set here and in getData must match exactly.
        tvCreateOrder.setText("去付款");
    }


    private void settingRecyclerView() {
        rvList.setLayoutManager(new JZLinearLayoutManager(this));
        // Modes 1 and 3 share OrderDetalAdapter with the same form tag; mode 2 uses the points
        // adapter.
        if (isShow == 1) {
            adapter = new OrderDetalAdapter();
            adapter.setForm("OrderDetalTwoActivity");
            rvList.setAdapter(adapter);
        } else if (isShow == 2) {
            buyProjectPointAdapter = new OrderDetalPointAdapter();
            rvList.setAdapter(buyProjectPointAdapter);
        } else if (isShow == 3) {
            adapter = new OrderDetalAdapter();
            adapter.setForm("OrderDetalTwoActivity");
            rvList.setAdapter(adapter);
        }
    }

    //设置布局是否显示
    private void settingType() {
        // Baseline before the mode is known: order info shown, the normal pay bar hidden until
        // settingUI or getData shows it.
        llOrderInfo.setVisibility(View.VISIBLE);
        //底部支付按钮
        llPay.setVisibility(View.GONE);


        imgSelectCoupon.setVisibility(View.GONE);
        imgSelectGiftCoupon.setVisibility(View.GONE);
        imgSelectRebate.setVisibility(View.GONE);
    }

    private void getData() {
        order_sn = getIntent().getStringExtra("order_sn");
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.ordersDetail(order_sn, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                OrdersDetailResultBean bean = (OrdersDetailResultBean) object;
                // A null bean or data ends the callback without touching the screen, so earlier
                // content or the layout defaults stay.
                if (bean == null) {
                    return;
                }
                OrdersDetailResultBean.DataBean data = bean.getData();
                if (data == null) {
                    return;
                }
                List<OrdersDetailResultBean.DataBean.OrderSkuListBean> order_sku_list = data.getOrder_sku_list();
                int orderState = data.getOrder_status_main();
                // For status 1 the header text is a prefix to the countdown in tvOrderTime; every
                // other status shows the server's status text.
                if (orderState == 1) {
                    tvOrderStatus.setText("订单还剩");
                } else {
                    tvOrderStatus.setText(data.getOrder_status_text());
                }


                String order_type = data.getOrder_type();
                settingUI(order_type);
                // order_type may have remapped isShow after the list got its adapter; pick it again.
                settingRecyclerView();
                // Mode 1 first assumes a paid order, with the bar hidden and the paid amount
                // shown; status 1 then overrides these with the bar, the countdown and the
                // discount.
                if (isShow == 1) {
                    llPay.setVisibility(View.GONE);//底部支付按钮
                    tvPreferentialMoneyStr.setText("实付款");
                    tvPreferentialMoney.setText("¥" + StringUtil.moneyNeedTwo(data.getNeed_pay_money()));
                    if (orderState == 1) {
                        //待付款
                        tvOrderTime.setVisibility(View.VISIBLE);
                        // The cancel_left_time from the response goes to timeUtil together with
                        // tvOrderTime; onDestroy calls removeMessages on the same instance.
                        timeUtil.time(tvOrderTime, data.getCancel_left_time(), "关闭");
                        llPay.setVisibility(View.VISIBLE);//底部支付按钮
                        imgOrderStatus.setImageResource(R.mipmap.order_remaining);
                        tvPreferentialMoneyStr.setText("优惠金额");
                        tvPreferentialMoney.setText("-¥" + StringUtil.moneyNeedTwo(data.getDiscount_price()));
                    } else if (orderState == 2) {
                        //待发货
                        tvOrderTime.setVisibility(View.GONE);
                        // Statuses 2, 3 and 4 hide buy again; 5 and 6 leave it as laid out.
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        // A missing time text shows as "-" rather than an empty label; the same
                        // rule holds for every time line below.
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_wait_for_the_delivery);
                    } else if (orderState == 5) {
                        //已完成
                        tvOrderTime.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_successful);
                    } else if (orderState == 6) {
                        //订单已取消
                        tvOrderTime.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("取消时间：" + (TextUtils.isEmpty(data.getCancel_date_time_text()) ? "-" : data.getCancel_date_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_shut_down);
                    } else if (orderState == 3) {
                        //待收货
                        tvOrderTime.setVisibility(View.GONE);
                        // Status 3 looks the same as status 4 here, but only status 4 can turn the
                        // bar into receipt confirmation.
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                    } else if (orderState == 4) {
                        //待收货
                        tvOrderTime.setVisibility(View.GONE);
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                        // Receipt is confirmed at status 4, as in the order list and the points screens.
                        // With shop_status 0 the bar is reused for receipt confirmation. The money
                        // block goes INVISIBLE rather than GONE, so the bar keeps its layout.
                        if (data.getShop_status() == 0) {
                            llPay.setVisibility(View.VISIBLE);//底部支付按钮
                            llOrderMoney.setVisibility(View.INVISIBLE);
                            tvCreateOrder.setText("确认收货");
                        }
                    }
                    //厂商名
                    tvOrderName.setText(data.getSeller_name());
                    //设置数据
                    adapter.setmDatas(order_sku_list);
                    // When discount_info_vo is null the three coupon rows keep their previous
                    // text; each amount is formatted by StringUtil.moneyNeedTwo and prefixed with
                    // -¥.
                    OrdersDetailResultBean.DataBean.DiscountInfoVoBean discount_info_vo = data.getDiscount_info_vo();
                    if (discount_info_vo != null) {
                        tvGiftCoupon.setText("-¥" + StringUtil.moneyNeedTwo(discount_info_vo.getCoupons_price()));
                        tvCoupon.setText("-¥" + StringUtil.moneyNeedTwo(discount_info_vo.getCash_coupons_price()));
                        tvRebate.setText("-¥" + StringUtil.moneyNeedTwo(discount_info_vo.getRebate_amount()));
                    }
                    // setMoney gets the price as text from String.valueOf, so 25.5 arrives as
                    // "25.5" and an integral 30 as "30.0".
                    order_price = data.getNeed_pay_money();
                    PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(order_price));
                } else if (isShow == 2) {
                    // Points mode shows the discount row whatever the status is.
                    tvPreferentialMoneyStr.setText("优惠金额");
                    tvPreferentialMoney.setText("-¥" + StringUtil.moneyNeedTwo(data.getDiscount_price()));
                    if (orderState == 1) {
                        //待付款
                        tvOrderTime.setVisibility(View.VISIBLE);
                        timeUtil.time(tvOrderTime, data.getCancel_left_time(), "关闭");
                        //图标
                        imgOrderStatus.setImageResource(R.mipmap.order_remaining);
                        // Status 1 relabels the total and turns tvCreateOrderPoint into the pay
                        // button; onViewClicked matches this exact text.
                        tvNeedPayMoneyPoint.setText("总金额");
                        tvCheckExpress.setVisibility(View.GONE);
                        tvCreateOrderPoint.setVisibility(View.VISIBLE);
                        tvCreateOrderPoint.setText("去付款");
                    } else if (orderState == 2) {
                        //待发货
                        tvOrderTime.setVisibility(View.GONE);
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        //图标
                        imgOrderStatus.setImageResource(R.mipmap.order_wait_for_the_delivery);
                        //物流
                        tvCheckExpress.setVisibility(View.GONE);
                        tvCreateOrderPoint.setVisibility(View.GONE);
                    } else if (orderState == 5) {
                        //已完成
                        tvOrderTime.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));

                        // Only completed points orders show the completion time.
                        tvReturnTime.setVisibility(View.VISIBLE);
                        tvReturnTime.setText("完成时间：" + (TextUtils.isEmpty(data.getComplete_time()) ? "-" : data.getComplete_time()));
                        imgOrderStatus.setImageResource(R.mipmap.order_successful);
                        //物流
                        tvCheckExpress.setVisibility(View.VISIBLE);
                        tvCreateOrderPoint.setVisibility(View.GONE);
                    } else if (orderState == 6) {
                        //订单已取消 隐藏支付栏
                        tvOrderTime.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("取消时间：" + (TextUtils.isEmpty(data.getCancel_date_time_text()) ? "-" : data.getCancel_date_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_shut_down);
                        tvCheckExpress.setVisibility(View.GONE);
                        tvCreateOrderPoint.setVisibility(View.GONE);
                        // Cancelled points orders hide the whole bottom bar, not only the button.
                        layoutPayPoint.setVisibility(View.GONE);
                    } else if (orderState == 4) {
                        //待收货
                        tvOrderTime.setVisibility(View.GONE);
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                        tvCheckExpress.setVisibility(View.VISIBLE);
                        tvCreateOrderPoint.setVisibility(View.VISIBLE);
                        // This text makes tvCreateOrderPoint open the receipt dialog instead of
                        // the pay window.
                        tvCreateOrderPoint.setText("确认收货");


                    } else if (orderState == 3) {//待收货
                        // Status 3 leaves the express and action buttons in whatever state they
                        // already had.
                        tvOrderTime.setVisibility(View.GONE);
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                    } else if (orderState == 7) {
                        // Status 7, handled only in points mode, looks like completed but shows no
                        // completion time.
                        tvOrderTime.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_successful);
                        //物流
                        tvCheckExpress.setVisibility(View.VISIBLE);
                        tvCreateOrderPoint.setVisibility(View.GONE);
                    }
                    // Further down the rebate is shown as an int: intValue drops the fraction, so
                    // 12.9 is shown as -12.
                    order_price = data.getNeed_pay_money();
                    PublicUtils.setMoney(tvMoneyPointPoint, tvMoneyPointPointPoint, String.valueOf(order_price));
                    //厂商名
                    tvOrderNamePoint.setText(data.getSeller_name());
                    //数据
                    buyProjectPointAdapter.setmDatas(order_sku_list);
                    //物流
                    logi_id = data.getLogi_id();
                    ship_no = data.getShip_no();
                    // Only the first item's quantity and image go to the logistics screen; an
                    // empty list keeps the earlier or default values.
                    if (order_sku_list.size() > 0 && order_sku_list.get(0) != null) {
                        num = order_sku_list.get(0).getNum();
                        goods_image = order_sku_list.get(0).getGoods_image();
                    }
                    //抵扣金额
                    tvRebatePoint.setText("-" + ((Double) data.getRebate_amount()).intValue());

                } else if (isShow == 3) {
                    // Displace orders handle only statuses 2, 4, 5 and 6; for any other status the
                    // header keeps its earlier state apart from the status text.
                    if (orderState == 2) {//待发货
                        tvOrderTime.setVisibility(View.GONE);
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_wait_for_the_delivery);
                    } else if (orderState == 4) {//待收货
                        tvOrderTime.setVisibility(View.GONE);
                        tvBuyAgain.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                    } else if (orderState == 5) {//已完成
                        tvOrderTime.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("付款时间：" + (TextUtils.isEmpty(data.getPayment_time_text()) ? "-" : data.getPayment_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_successful);
                    } else if (orderState == 6) {//订单已取消
                        tvOrderTime.setVisibility(View.GONE);
                        tvCancelLeftTime.setVisibility(View.VISIBLE);
                        tvCancelLeftTime.setText("取消时间：" + (TextUtils.isEmpty(data.getCancel_date_time_text()) ? "-" : data.getCancel_date_time_text()));
                        imgOrderStatus.setImageResource(R.mipmap.order_shut_down);
                    }

                    // Unlike points mode, the displace amount row shows the amount to pay, and
                    // tvRebatePoint shows the goods price as the voucher deduction.
                    tvPreferentialMoneyStr.setText("实付款");
                    tvPreferentialMoney.setText("¥" + StringUtil.moneyNeedTwo(data.getNeed_pay_money()));
                    tvOrderName.setText(data.getSeller_name());
                    adapter.setmDatas(order_sku_list);
                    tvRebatePoint.setText("-¥" + StringUtil.moneyNeedTwo(data.getGoods_price()));
                }
                // The rest applies to all modes: goods total, payment method, trade number,
                // contact, address, order number, creation time and the merchant and dealer
                // fields.
                tvProjectMoney.setText("¥" + StringUtil.moneyNeedTwo(data.getGoods_price()));
                // An empty payment name hides the row instead of showing a bare label.
                if (TextUtils.isEmpty(data.getPayment_name())) {
                    tvPaymentName.setVisibility(View.GONE);
                } else {
                    tvPaymentName.setVisibility(View.VISIBLE);
                    tvPaymentName.setText("支付方式：" + data.getPayment_name());
                }
                trade_sn = data.getTrade_sn();
                //用户信息
                tvName.setText(data.getShip_name());
                tvPhoneNum.setText(data.getShip_mobile());
                // String concatenation turns a null part into the text "null", which replaceAll
                // then strips: "A" + "B" + null gives "ABnull", shown as "AB".
                String address = data.getShip_province() + data.getShip_city() + data.getShip_county() + data.getShip_town() + data.getShip_addr();
                tvSpecificAddress.setText(address.replaceAll("null", ""));
                //订单编号和下单时间
                tvOrderSn.setText("订单编号：" + data.getSn());
                tvOrderCreateTime.setText("创建时间：" + data.getCreate_time_text());

                // Kept for showPayWindow and for the extras sent to PayResultActivity.
                mch_no=data.getMch_no();
                ship_dealer_name=data.getShip_dealer_name();
                ship_dealer_code=data.getShip_dealer_code();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only tv_address is routed here; the other buttons use onViewClicked.
        if (id == R.id.tv_address) {
            finish();
        }
    }

    /**
     * tv_order_name and tv_buy_again are bound but have no case, so tapping them does nothing.
     * Both action buttons branch on their current text, set in titleSetting and getData.
     */
    @OnClick({R.id.tv_order_name, R.id.tv_buy_again, R.id.tv_create_order, R.id.tv_create_order_point, R.id.tv_check_express})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_express:
                Intent intent = new Intent(OrderDetalTwoActivity.this, LogisticsActivity.class);
                intent.putExtra("img_url", goods_image);
                // num is sent as a string under goods_no and is 0 unless a points order's first
                // item set it.
                intent.putExtra("goods_no", String.valueOf(num));
                intent.putExtra("logi_id", logi_id);
                intent.putExtra("ship_no", ship_no);
                startActivity(intent);
                break;
            case R.id.tv_create_order:
                if (tvCreateOrder.getText().toString().equals("去付款")) {
                    // The double-click check keeps a quick second tap from opening a second pay
                    // window.
                    if (!OnClickUtils.isFastDoubleClick(R.id.tv_create_order)) {
                        showPayWindow();
                    }
                } else if (tvCreateOrder.getText().toString().equals("确认收货")) {
                    confirmReceiptDialog(getResources().getString(R.string.delivery_of_goods));
                }
                break;
            case R.id.tv_create_order_point:
                if (tvCreateOrderPoint.getText().toString().equals("去付款")) {
                    // Uses the tv_create_order key, so both pay buttons share one double-click
                    // check.
                    if (!OnClickUtils.isFastDoubleClick(R.id.tv_create_order)) {
                        showPayWindow();
                    }
                } else if (tvCreateOrderPoint.getText().toString().equals("确认收货")) {
                    // The normal bar takes its prompt from resources; this points prompt is a
                    // literal string.
                    confirmReceiptDialog("完成确认收货前，请确保您已收到货？");
                }
                break;

        }
    }

    //----------------------------------------------确认收货--------------------------------------------------------------------
    private void confirmReceipt() {
        // The request body carries only order_sn.
        Map<String, Object> map = new HashMap<>();
        map.put("order_sn", order_sn);
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.confirmReceipt(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean bean = (BaseResultBean) object;
                if (bean == null) {
                    return;
                }
                // Only a success refreshes; a failure or null response leaves the screen unchanged
                // and shows nothing in this code.
                if (bean.isSuccess()) {
                    //更新列表的数据
                    MessageEvent messageEvent = new MessageEvent();
                    // Posts orderPayQuery, the same string messageEventBus answers with getData,
                    // then reloads this screen directly.
                    messageEvent.setString("orderPayQuery");
                    EventBus.getDefault().post(messageEvent);
                    getData();
                }
            }
        });
    }

    /**
     * Created at the end of init and used for the status-1 countdown in getData.
     */
    private TimeUtil timeUtil;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before init assigned timeUtil.
        if (!(timeUtil==null)){
            timeUtil.removeMessages();
        }
    }

    /**
     * Shows a prompt with one "确定" button; the listener's position 1 sends the confirmation and
     * any other position does nothing here.
     */
    private void confirmReceiptDialog(String toastStr) {
        PromptHDialog dialog = new PromptHDialog();
        dialog.getDialog(getSupportFragmentManager(), toastStr, "确定");
        dialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == 1) {
                    confirmReceipt();
                }
            }
        });
    }

    //----------------------------------------------确认收货--------------------------------------------------------------------

    //-----------------------------------------------支付----------------------------------------------------------------------
    @Override
    protected int getContentResid() {
        // Layout shared by all three modes; settingUI and getData choose which of its blocks are
        // visible.
        return R.layout.activity_order_detal;
    }



    //支付
    private void showPayWindow() {
        //弹出支付窗
        if (isShow == 2) {
            // Points orders skip the IOU query and open the plain window, with false and -1, -1
            // for the IOU arguments.
            new PayPopWindow(llPay, this, order_price, mch_no, ship_dealer_name,ship_dealer_code, trade_sn, StatusUtil.PAY_MODE, false, -1, -1);
            return;
        }

        // Other modes query the IOU limit first; each outcome opens one window, and only state 1
        // passes true, the usable amount and the agreement value.
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.getIouAccountLimitInfo(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                IouAccountLimitInfoResultBean bean = (IouAccountLimitInfoResultBean) object;
                if (bean == null) {
                    new PayPopWindow(llPay, OrderDetalTwoActivity.this, order_price, mch_no, ship_dealer_name,ship_dealer_code, trade_sn, StatusUtil.PAY_MODE, false, -1, -1);
                    return;
                }
                IouAccountLimitInfoResultBean.DataBean data = bean.getData();
                if (data == null) {
                    new PayPopWindow(llPay, OrderDetalTwoActivity.this, order_price,mch_no, ship_dealer_name, ship_dealer_code, trade_sn, StatusUtil.PAY_MODE, false, -1, -1);
                    return;
                }
                // Stored in the field so the last IOU state outlives this callback.
                state = data.getState();
                if (state != 1) {
                    new PayPopWindow(llPay, OrderDetalTwoActivity.this, order_price,mch_no, ship_dealer_name, ship_dealer_code, trade_sn, StatusUtil.PAY_MODE, false, -1, -1);
                    return;
                } else {
                    new PayPopWindow(llPay, OrderDetalTwoActivity.this, order_price,mch_no, ship_dealer_name, ship_dealer_code, trade_sn, StatusUtil.PAY_MODE, true, data.getUsable_amount().doubleValue(), data.getUser_agreeent());
                }
            }
        });
    }

    /**
     * Besides the base handling, reacts to payment results and to reload requests, including the
     * one confirmReceipt posts.
     */
    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        //微信回调/支付回调
        if (messageEvent.getString().equals("支付")) {
            if (messageEvent.getPay_mode().equals("WX")) {
                Intent intent = new Intent(OrderDetalTwoActivity.this, PayResultActivity.class);
                intent.putExtra("payType", "WX");
                intent.putExtra("tradeNo", messageEvent.getTradeNo());
                intent.putExtra("cbu", messageEvent.getCbu());
                intent.putExtra("mch_no", mch_no);
                intent.putExtra("ship_dealer_code", ship_dealer_code);
                // Sent as text, so a price never loaded arrives as "-1.0".
                intent.putExtra("order_price", String.valueOf(order_price));
                intent.putExtra("ship_dealer_name", ship_dealer_name);
                startActivity(intent);
                finish();
            } else if (messageEvent.getPay_mode().equals("ZFB")) {
                Intent intent = new Intent(OrderDetalTwoActivity.this, PayResultActivity.class);
                intent.putExtra("payType", "ZFB");
                intent.putExtra("ship_dealer_code", ship_dealer_code);
                intent.putExtra("tradeNo", messageEvent.getTradeNo());
                // Alipay results pass the trade number, the QR code and only the dealer code from
                // this screen.
                intent.putExtra("qrcode", messageEvent.getQrcode());
                startActivity(intent);
                finish();
            }
        } else if (messageEvent.getString().equals("orderPayQuery")) {
            //获取数据
            getData();
        }
    }
    //-----------------------------------------------支付----------------------------------------------------------------------

}
