/*
 * Shows the detail of one points-mall order whose sn comes from the launching intent, and offers
 * the actions that fit its current status. init sets up the title bar and the list, then getData
 * requests the detail through RetrofitUtil. The response callback fills every view, reveals the
 * bottom buttons that match the main status, and keeps the payment values and the loaded detail in
 * fields. Bottom-button taps are routed by their label text into BottomBtnClickUtil, except a
 * right button reading 去付款, which opens PayPopWindow with the stored payment values. Event-bus
 * messages then open the pay result screen, reload the detail or close the screen.
 */
package com.example.kirin.page.pointsPage.orderDetalPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.page.pointsPage.afterSalePage.SalesReturnInfoActivity;
import com.example.kirin.page.pointsPage.orderPointPage.ProjectPointAdapter;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.JZLinearLayoutManager;
import com.example.kirin.ui.PayPopWindow;
import com.example.kirin.util.BottomBtnClickUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.TimeUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for the title-bar views and the popup's complaint icon, which are
 * wired by hand; the bottom buttons are wired through the OnClick annotation instead.
 */
public class PointOrderDetalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_cancel_left_time)
    TextView tvCancelLeftTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.img_select_rebate_point)
    ImageView imgSelectRebatePoint;
    @BindView(R.id.tv_point_can_using_str)
    TextView tvPointCanUsingStr;
    @BindView(R.id.tv_rebate_point)
    TextView tvRebatePoint;
    @BindView(R.id.layout_order_project_point)
    LinearLayout layoutOrderProjectPoint;
    @BindView(R.id.tv_preferential_money)
    TextView tvPreferentialMoney;
    @BindView(R.id.tv_need_money)
    TextView tvNeedMoney;
    @BindView(R.id.layout_order_point_protocol)
    LinearLayout layoutOrderPointProtocol;
    @BindView(R.id.tv_point_agreement)
    TextView tvPointAgreement;
    @BindView(R.id.img_point_agreement)
    ImageView imgPointAgreement;
    @BindView(R.id.ll_point_agreement_remark)
    LinearLayout llPointAgreementRemark;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_specific_address)
    TextView tvSpecificAddress;

    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;

    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.layout_point_bottom_btn)
    LinearLayout layoutPointBottomBtn;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_after)
    TextView tvAfter;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Anchor view for the complaint popup; it is looked up in titleSetting and registered there as
     * a click target.
     */
    private View tv_time;
    /**
     * Built on the first popShow and reused after that; it is null until then, so the complaint
     * handler checks it before dismissing.
     */
    CustomPopWindow popWindow;

    /**
     * Stays -1 until a detail response arrives; it then holds the amount due, which goes to
     * PayPopWindow and, as a string, to the WeChat pay result screen.
     */
    private double order_price = -1;        //订单价格
    /**
     * These four values are copied from the detail response and handed to the pay popup and the
     * pay result screen.
     */
    private String mch_no;                  //小微商户主题号
    private String ship_dealer_name;        //发货经销商名称
    private String ship_dealer_code;        //发货经销商code
    String trade_sn;                        //交易单号

    /**
     * Holds the bean built by the last bottom-button tap; nothing else in this screen reads it.
     */
    private OrderResultBean.DataBeanX.DataBean dataBean;
    private String order_sn;
    private ProjectPointAdapter pointAdapter;
    private RetrofitUtil retrofitUtil;
    /**
     * Cleared before each request and given the single loaded detail by the callback, so the
     * adapter shows one order.
     */
    private List<SaleDetailResultBean.DataBean> saleList = new ArrayList<>();
    private TimeUtil timeUtil;
    /**
     * The last loaded detail, read by onBtnStringClick and the complaint handler; null until the
     * first successful response.
     */
    private SaleDetailResultBean.DataBean data;
    /**
     * Created lazily on the first bottom-button tap and bound to this activity.
     */
    private BottomBtnClickUtil clickUtil;

    /**
     * Views are set up before getData runs, so the adapter exists when the response is handled;
     * the project-point and protocol sections are forced visible, the agreement remark is hidden,
     * and the countdown helper is created last.
     */
    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingRecyclerView();
        getData();
        layoutOrderProjectPoint.setVisibility(View.VISIBLE);        //项目积分
        layoutOrderPointProtocol.setVisibility(View.VISIBLE);
        llPointAgreementRemark.setVisibility(View.GONE);
        //积分协议
        tvPointAgreement.setTextColor(getResources().getColor(R.color.tv_999));
        imgPointAgreement.setImageResource(R.mipmap.integral_mall_order_details_icon_hook);
        timeUtil = new TimeUtil();
    }

    //标题设置
    private void titleSetting(){
        // tv_address and tv_time get this activity as their click listener; onClick maps
        // tv_address to closing the screen and tv_time to opening the complaint popup, while the
        // right-hand image is hidden.
        setTitle("订单详情");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        setRight("", R.mipmap.icon_more);
        tv_time = findViewById(R.id.tv_time);
        tv_time.setOnClickListener(this);
        imgRight.setVisibility(View.GONE);
    }

    //recyclerview配置
    private void settingRecyclerView() {
        // One adapter instance is kept for the whole screen; getData feeds it through setmDatas.
        rvList.setLayoutManager(new JZLinearLayoutManager(this));
        pointAdapter = new ProjectPointAdapter();
        rvList.setAdapter(pointAdapter);
    }

    //获取数据
    private void getData() {
        // Reused across reloads, since an orderPayQuery event calls getData again; it is built
        // with this activity's fragment manager.
        if (retrofitUtil==null){
            retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        }

        // Hides every bottom button first, so after a reload only the buttons the new status
        // reveals are shown; a status with no branch below leaves them all hidden.
        for (int i=0; i<layoutPointBottomBtn.getChildCount(); i++){
            layoutPointBottomBtn.getChildAt(i).setVisibility(View.GONE);
        }
        // With no sn in the intent no request is made, and the screen keeps its layout defaults.
        order_sn = getIntent().getStringExtra("order_sn");
        if (TextUtils.isEmpty(order_sn)) return;
        saleList.clear();
        retrofitUtil.ordersDetailPoint(order_sn, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // The result is cast to SaleDetailResultBean; a null bean or null data ends the
                // callback with nothing filled in.
                SaleDetailResultBean saleDetailResultBean = (SaleDetailResultBean) object;
                if (saleDetailResultBean==null) return;
                data = saleDetailResultBean.getData();
                if (data==null) return;

                saleList.add(data);

                pointAdapter.setmDatas(saleList);

                // Its suffix is compared with StatusUtil.POINT_EXCHANGE below to tell
                // point-exchange orders apart; they get no after-sale button, and for status 2 no
                // refund button.
                String order_type = data.getOrder_type();

                //根据状态精准识别
                int order_status_main = data.getOrder_status_main();
                //状态描述
                if (order_status_main ==1) tvOrderStatus.setText("订单还剩");
                else tvOrderStatus.setText(data.getOrder_status_text());
                //状态对应的值
                //订单还剩
                if (order_status_main ==1){
                    // Main status 1, awaiting payment: the status text becomes a prefix for the
                    // countdown run in tvOrderTime from cancel_left_time, and the left and right
                    // buttons appear; the right button's label is not set here, and onViewClicked
                    // checks it for 去付款.
                    tvOrderTime.setVisibility(View.VISIBLE);
                    //订单还剩计时器
                    timeUtil.time(tvOrderTime, data.getCancel_left_time(),"关闭");
                    imgOrderStatus.setImageResource(R.mipmap.order_remaining);
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                }
                //订单完成
                else if (order_status_main ==5){
                    // Completed: payment and completion times are shown, with "-" when the text is
                    // empty; the reorder and logistics buttons appear, and after-sale appears only
                    // for non-exchange orders.
                    tvOrderTime.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("付款时间："+(TextUtils.isEmpty(data.getPayment_time_text())?"-":data.getPayment_time_text()));
                    tvReturnTime.setVisibility(View.VISIBLE);
                    tvReturnTime.setText("完成时间："+(TextUtils.isEmpty(data.getComplete_time())?"-":data.getComplete_time()));
                    imgOrderStatus.setImageResource(R.mipmap.order_successful);
                    //积分兑换不能申请售后
                    if (order_type.endsWith(StatusUtil.POINT_EXCHANGE)){
                        tvAfter.setVisibility(View.GONE);
                    }else{
                        tvAfter.setVisibility(View.VISIBLE);
                    }
                    tvAgain.setVisibility(View.VISIBLE);
                    tvLogistics.setVisibility(View.VISIBLE);
                }
                //订单取消
                else if (order_status_main ==6){
                    // Cancelled: only the cancel time and the reorder button are shown.
                    tvOrderTime.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("取消时间："+(TextUtils.isEmpty(data.getCancel_date_time_text())?"-":data.getCancel_date_time_text()));
                    imgOrderStatus.setImageResource(R.mipmap.order_shut_down);
                    tvAgain.setVisibility(View.VISIBLE);
                }
                //待收货
                else if (order_status_main ==4){
                    // Awaiting receipt: the right button is relabelled 确认收货, so a tap on it goes
                    // to BottomBtnClickUtil under that label instead of to the pay popup.
                    tvOrderTime.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("付款时间："+(TextUtils.isEmpty(data.getPayment_time_text())?"-":data.getPayment_time_text()));
                    imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                    if (order_type.endsWith(StatusUtil.POINT_EXCHANGE)){
                        tvAfter.setVisibility(View.GONE);
                    }else{
                        tvAfter.setVisibility(View.VISIBLE);
                    }
                    tvLogistics.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("确认收货");
                }
                //待发货
                else if (order_status_main ==2){
                    // Awaiting shipment: point-exchange orders get no bottom button; other orders
                    // get tvReturnMoney.
                    tvOrderTime.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("付款时间："+(TextUtils.isEmpty(data.getPayment_time_text())?"-":data.getPayment_time_text()));
                    imgOrderStatus.setImageResource(R.mipmap.order_wait_for_the_delivery);
                    if (!order_type.endsWith(StatusUtil.POINT_EXCHANGE)){
                        tvReturnMoney.setVisibility(View.VISIBLE);
                    }
                }
                else if (order_status_main == 7){
                    // Status 7 uses the same icon as completed and shows only the payment time;
                    // after-sale again depends on the order type, and logistics and reorder are
                    // shown.
                    tvOrderTime.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("付款时间："+(TextUtils.isEmpty(data.getPayment_time_text())?"-":data.getPayment_time_text()));
                    imgOrderStatus.setImageResource(R.mipmap.order_successful);
                    if (order_type.endsWith(StatusUtil.POINT_EXCHANGE)){
                        tvAfter.setVisibility(View.GONE);
                    }else{
                        tvAfter.setVisibility(View.VISIBLE);
                    }
                    tvLogistics.setVisibility(View.VISIBLE);
                    tvAgain.setVisibility(View.VISIBLE);
                }
                //订单金额
                //项目积分总额
                tvProjectMoney.setText("¥"+StringUtil.moneyNeedTwo(data.getGoods_price()));
                //直减优惠
                tvPreferentialMoney.setText("-¥"+StringUtil.moneyNeedTwo(data.getDiscount_price()));
                //实付金额
                order_price = data.getNeed_pay_money();
                // The amount due is kept in order_price before it is formatted, so the pay popup
                // and the pay result screen get the raw number.
                tvNeedMoney.setText("¥"+StringUtil.moneyNeedTwo(order_price));
                //设置支付方式
                if (TextUtils.isEmpty(data.getPayment_name())){
                    tvPaymentName.setVisibility(View.GONE);
                }else{
                    tvPaymentName.setVisibility(View.VISIBLE);
                    tvPaymentName.setText("支付方式："+data.getPayment_name());
                }

                //交易单号
                trade_sn = data.getTrade_sn();

                //收货信息
                tvName.setText(data.getShip_name());
                tvPhoneNum.setText(data.getShip_mobile());                  //手机号
                // String concatenation turns a null part into the text null, which replaceAll then
                // strips; for example province A, city B, county C, town null and street D give
                // ABCnullD, shown as ABCD.
                String address = data.getShip_province()
                        + data.getShip_city()
                        + data.getShip_county()
                        + data.getShip_town()
                        + data.getShip_addr();
                tvSpecificAddress.setText(address.replaceAll("null",""));         //详细地址

                //订单编号
                tvOrderSn.setText("订单编号："+data.getSn());
                //创建时间
                tvOrderCreateTime.setText("创建时间："+data.getCreate_time_text());

                //小微商户主题号
                mch_no = data.getMch_no();
                //发货经销商名称
                ship_dealer_name = data.getShip_dealer_name();
                //发货经销商code
                ship_dealer_code = data.getShip_dealer_code();
                //积分返利
                tvRebatePoint.setText("-"+(new Double(data.getRebate_amount()).intValue()));
                //备注
                if (!TextUtils.isEmpty(data.getRemark())){
                    // A non-empty remark is prefixed and shown; the else branch hides the view, so
                    // a reload without a remark does not keep an older one.
                    tvRemark.setText("订单备注："+data.getRemark());
                    tvRemark.setVisibility(View.VISIBLE);
                }
                else tvRemark.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Handles the hand-wired views: tv_address closes the screen, tv_time opens the popup, and the
     * popup's img_complaint dismisses it and opens SalesReturnInfoActivity titled 投诉建议 with the
     * loaded detail and the displayed phone number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_time:
                popShow();
                break;
            case R.id.img_complaint:
                if (popWindow != null){
                    popWindow.dissmiss();
                }
                startActivity(new Intent(this, SalesReturnInfoActivity.class)
                        .putExtra(StatusUtil.TITLE,"投诉建议")
                        .putExtra("dataBean", data)
                        .putExtra("PhoneNum", tvPhoneNum.getText().toString()));
                break;
        }
    }

    /**
     * Each bottom button passes its current label to onBtnStringClick, so the text, not the view
     * id, selects the action in BottomBtnClickUtil. The right button reading 去付款 is the exception:
     * it opens PayPopWindow with the stored amount, merchant and dealer values and trade sn in
     * StatusUtil.PAY_MODE.
     */
    @OnClick({R.id.tv_delete, R.id.tv_after, R.id.tv_again, R.id.tv_right, R.id.tv_logistics, R.id.tv_left, R.id.tv_return_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                onBtnStringClick(tvDelete.getText().toString());
                break;
            case R.id.tv_after:
                onBtnStringClick(tvAfter.getText().toString());
                break;
            case R.id.tv_again:
                onBtnStringClick(tvAgain.getText().toString());
                break;
            case R.id.tv_return_money:
                onBtnStringClick(tvReturnMoney.getText().toString());
                break;
            case R.id.tv_right:
                if (tvRight.getText().toString().equals("去付款")) {
                    new PayPopWindow(tvRight, this,
                            order_price, mch_no,
                            ship_dealer_name, ship_dealer_code, trade_sn,
                            StatusUtil.PAY_MODE,
                            false,
                            -1,
                            -1);
                } else {
                    onBtnStringClick(tvRight.getText().toString());
                }
                break;
            case R.id.tv_logistics:
                onBtnStringClick(tvLogistics.getText().toString());
                break;
            case R.id.tv_left:
                onBtnStringClick(tvLeft.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Precondition: data must already be loaded, since its fields are copied into the bean; the
     * helper is created once and tied to this activity.
     */
    private void onBtnStringClick(String label){
        if (clickUtil==null){
            clickUtil = new BottomBtnClickUtil();
            clickUtil.setActivity(this);
        }
        // A fresh bean is built on every click. It carries the sn, the countdown, the SKU list,
        // the main status and the logistics id and number from the loaded detail.
        dataBean = new OrderResultBean.DataBeanX.DataBean();
        dataBean.setSn(data.getSn());
        dataBean.setCancel_left_time(data.getCancel_left_time());
        dataBean.setSku_list(data.getOrder_sku_list());
        dataBean.setOrder_status_main(data.getOrder_status_main());
        dataBean.setLogi_id(data.getLogi_id());
        dataBean.setShip_no(data.getShip_no());
        clickUtil.onBtnStringClick(label,dataBean);
    }
    /**
     * A pay event with mode WX or ZFB opens PayResultActivity and closes this screen; WX carries
     * cbu, merchant, dealer and amount, ZFB carries the dealer code and a qrcode, and any other
     * mode does nothing. orderPayQuery reloads the detail in place, while applySaleSuccess and
     * PointRefresh just close the screen.
     */
    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        if (event.getString().equals("支付")) {        //支付
            if (event.getPay_mode().equals("WX")) {
                startActivity(new Intent(this, PayResultActivity.class)
                        .putExtra("payType", "WX")
                        .putExtra("tradeNo", event.getTradeNo())
                        .putExtra("cbu", event.getCbu())
                        .putExtra("mch_no", mch_no)
                        .putExtra("ship_dealer_code", ship_dealer_code)
                        .putExtra("order_price", String.valueOf(order_price))
                        .putExtra("ship_dealer_name", ship_dealer_name));
                finish();
            } else if (event.getPay_mode().equals("ZFB")) {
                startActivity(new Intent(this, PayResultActivity.class).putExtra("payType", "ZFB")
                        .putExtra("ship_dealer_code", ship_dealer_code)
                        .putExtra("tradeNo", event.getTradeNo())
                        .putExtra("qrcode", event.getQrcode()));
                finish();
            }
        } else if (event.getString().equals("orderPayQuery")){
            getData();
        } else if (event.getString().equals("applySaleSuccess") || event.getString().equals("PointRefresh")){
            finish();
        }
    }

    /**
     * The popup is built on the first call and shown again on later calls, anchored below tv_time
     * with no offset, focusable and outside-touchable.
     */
    private void popShow(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_complaint, null);
        contentView.findViewById(R.id.img_complaint).setOnClickListener(this);
        if (popWindow ==null){
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create();
        }
        popWindow.showAsDropDown(tv_time, 0, 0);
    }

    /**
     * Removes the countdown helper's pending messages when the screen is destroyed; the null check
     * covers a destroy that happens before init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeUtil!=null) timeUtil.removeMessages();
    }

    /**
     * Layout resource for this screen, supplied to BaseActivity through this override.
     */
    @Override
    protected int getContentResid() {
        return R.layout.activity_ponit_order_detal;
    }

}
