/*
 * Shows the order confirmation screen for the cart items already checked and submits the order in
 * one of three modes taken from the "isShow" extra: cash purchase with vouchers, gift coupons and
 * a balance rebate (1), payment with points (2), or exchange by a coupon id (3). init picks the
 * layouts and list adapter for the mode, then starts the cart request keyed by the "way" extra and
 * the address request. settingInfo fills the totals, and in mode 1 autoSelect preselects coupons
 * while getPreferentialMoney derives every discount label and the amount due. The fields
 * total_price, couponPrice, gifCouponPrice, their id strings and the rebate and point flags are
 * the shared state that the toggles, the coupon popup and submission all read. Submitting first
 * stores the chosen address on the server, then places the order and opens the next screen, and
 * canClick blocks repeat taps until an event re-enables it.
 */
package com.example.kirin.page.orderPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.bean.SkuListBean;
import com.example.kirin.bean.SubmitOrderResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.addressPage.EditAddressActivity;
import com.example.kirin.page.invoicePage.InvoiceInfoActivity;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.page.pointsPage.orderDetalPage.PointOrderDetalActivity;
import com.example.kirin.page.pointsPage.orderPointPage.ProjectPointAdapter;
import com.example.kirin.page.shoppingCartPage.ShoppingCartAdapter;
import com.example.kirin.page.vouchersPage.VouchersAdapter;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BuyOrderDetalActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.tv_goods_address)
    TextView tvGoodsAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_specific_address)
    TextView tvSpecificAddress;
    @BindView(R.id.rl_order_number)
    RelativeLayout rlOrderNumber;
    @BindView(R.id.ll_project_status)
    RelativeLayout llProjectStatus;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.tv_preferential_money)
    TextView tvPreferentialMoney;
    @BindView(R.id.tv_gift_coupon)
    TextView tvGiftCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.img_select_rebate)
    ImageView imgSelectRebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_point)
    TextView tvMoneyPoint;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.img_select_rebate_point)
    ImageView imgSelectRebatePoint;
    @BindView(R.id.tv_rebate_point)
    TextView tvRebatePoint;
    @BindView(R.id.tv_point_can_using)
    TextView tvPointCanUsing;
    @BindView(R.id.tv_point_can_using_str)
    TextView tvPointCanUsingStr;
    @BindView(R.id.img_point_agreement)
    ImageView imgPointAgreement;
    @BindView(R.id.et_agreement_point)
    EditText etAgreementPoint;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.layout_order_point_protocol)
    LinearLayout layoutOrderPointProtocol;
    @BindView(R.id.layout_order_project_ticket)
    LinearLayout layoutPrderProjectTicket;
    @BindView(R.id.layout_pay_point)
    LinearLayout layoutPayPoint;
    @BindView(R.id.layout_order_project_point)
    LinearLayout layoutOrderProjectPoint;
    /**
     * Adapter of the coupon popup. It is built on the first showPop and reused, showing couponList
     * or giftCouponList according to clickId.
     */
    private VouchersAdapter vouchersAdapter;
    private TextView tv_pop_title;
    private TextView tv_content;
    /**
     * Created lazily once and reused for both coupon kinds.
     */
    private CustomPopWindow popWindow;
    /**
     * Whether the balance rebate shown in tvRebate is applied to the amount due and sent as
     * user_rebate in mode 1.
     */
    private boolean selectRebate = false;
    private List<AddressesResultBean.DataBean> list;
    /**
     * Balance of integral type 6 from the cart reply; it caps the rebate label in
     * getPreferentialMoney.
     */
    private double balance = 0;
    /**
     * Total quantity of every SKU in the cart, which is the most gift coupons that may be selected
     * at once.
     */
    private int giftCouponCanSelectSize = 0;
    /**
     * Recounted from the shown list on each gift coupon tap, not carried between taps.
     */
    private int giftCouponSelectedSize = 0;
    /**
     * -1 means no address has been chosen, and setAddressId refuses to submit while it stays -1.
     * It stays -1 when no loaded address is flagged default and none is picked.
     */
    private int address_id = -1;

    private ShoppingCartAdapter cartAdapter;
    private List<SaleDetailResultBean.DataBean> saleList = new ArrayList<>();
    /**
     * Cleared before each submit request. Only messageEventBus sets it back, so further taps on
     * the submit button are ignored until that event arrives.
     */
    private boolean canClick = true;
    /**
     * Mode from the "isShow" extra, default 1. init reads it before settingRecyclerView, so the
     * adapter choice matches the mode.
     */
    private int isShow;
    //type = 2
    private boolean pointAgree = true;
    /**
     * Whole points of integral type 5, truncated from the reported double.
     */
    private int canUsePoint = 0;
    private ProjectPointAdapter pointAdapter;
    /**
     * Whether the point deduction is applied; settingInfo turns it on for every mode 2 load.
     */
    private boolean selectPoint = false;
    /**
     * Amount still due after both coupon kinds, set in getPreferentialMoney and used to cap the
     * balance rebate label.
     */
    private double rebateUsed = 0;

    @Override
    protected int getContentResid() {
        return R.layout.activity_order_detal;
    }

    @Override
    protected void init() {
        super.init();
        // The order number row and the point payment layout are hidden in every mode.
        rlOrderNumber.setVisibility(View.GONE);
        layoutPayPoint.setVisibility(View.GONE);
        titleSetting();
        //TYPE 1支付购买、2付款积分、3兑换券兑换
        isShow = getIntent().getIntExtra("isShow", 1);
        // Only the section for the current mode is made visible; the other sections are left as
        // inflated.
        if(isShow == 1){
            layoutPrderProjectTicket.setVisibility(View.VISIBLE);
        }else if(isShow == 2){
            layoutOrderProjectPoint.setVisibility(View.VISIBLE);
            layoutOrderPointProtocol.setVisibility(View.VISIBLE);
        }else if(isShow == 3){
            layoutOrderProjectPoint.setVisibility(View.VISIBLE);
            // Mode 3 has no toggle here: settingInfo shows the whole total as the deduction.
            tvPointCanUsingStr.setText("使用兑换券");
            imgSelectRebatePoint.setVisibility(View.GONE);
        }
        // Must follow the isShow read, because the adapter is chosen by mode and the cart reply
        // writes into that adapter.
        settingRecyclerView();
        getData();
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Modes 1 and 3 list cart groups without selection boxes, and mode 2 uses the points list
        // fed from saleList.
        if(isShow == 1 || isShow == 3){
            cartAdapter = new ShoppingCartAdapter();
            cartAdapter.setSelectShow(false);
            rvList.setAdapter(cartAdapter);
        }else if(isShow == 2){
            pointAdapter = new ProjectPointAdapter();
            rvList.setAdapter(pointAdapter);
        }
    }

    private void titleSetting() {
        setTitle("确认订单");
        // A tap on this view finishes the activity, through onClick.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        tvCreateOrder.setText("提交订单");

        settingType();
    }

    private void settingType() {
        // Hides the status and order info rows and shows the pay bar holding the submit button.
        llProjectStatus.setVisibility(View.GONE);
        llPay.setVisibility(View.VISIBLE);
        llOrderInfo.setVisibility(View.GONE);
    }

    /**
     * Cart selection key from the StatusUtil.WAY extra, sent with the cart query and with the
     * order. When it is empty nothing loads and submitOrder returns without a request.
     */
    private String way;

    private void getData() {
        // Both requests are started here and finish independently, and each reply updates only its
        // own views.
        cartSkuChecked();
        listAddresses();
    }

    private void cartSkuChecked() {
        way = getIntent().getStringExtra(StatusUtil.WAY);
        // Without a key no cart request is made, so total_price stays 0 and the lists stay empty.
        if(TextUtils.isEmpty(way)){
            return;
        }
        new RetrofitUtil(getSupportFragmentManager()).cartSkuChecked(way, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                settingInfo(o);
            }
        });
    }

    /**
     * Cart total from the last cart reply. Every discount check compares against it, and the
     * amount due is computed from it.
     */
    private double total_price;

    /**
     * Fills the totals and then branches by mode. It returns with nothing changed when the reply,
     * the data or the cart list is null.
     */
    private void settingInfo(Object o) {
        CartAllSkuResultBean result = (CartAllSkuResultBean) o;
        CartAllSkuResultBean.DataBean data = result == null ? null : result.getData();
        if (data == null) {
            return;
        }
        List<CartAllSkuResultBean.DataBean.CartListBean> cart_list = data.getCart_list();
        if (cart_list == null) {
            return;
        }
        // Shown both as the goods total and, before any discount, as the amount due.
        total_price = data.getTotal_price().getTotal_price();
        tvProjectMoney.setText("¥" + StringUtil.moneyNeedTwo(total_price));
        PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(total_price));
        if(isShow == 1){
            cartAdapter.setmDatas(cart_list);
            // Counters and lists are reset because this runs again when the cart is reloaded.
            // Without the reset, a reload would count everything twice.
            // The cash sum and ids go too: autoSelect recomputes them only when the gift
            // coupons leave something to pay.
            giftCouponCanSelectSize = 0;
            couponList.clear();
            giftCouponList.clear();
            couponPrice = 0;
            couponMcId = "";
            // Sums quantities over every group, e.g. groups holding SKUs with num 2, 1 and 1 allow
            // four gift coupons.
            for (CartAllSkuResultBean.DataBean.CartListBean l : cart_list) {
                List<SkuListBean> sku_list = l.getSku_list();
                for (SkuListBean skuListBean : sku_list) {
                    int num = skuListBean.getNum();
                    giftCouponCanSelectSize = giftCouponCanSelectSize + num;
                }
            }
            List<CartAllSkuResultBean.DataBean.MemberCouponListBean> member_coupon_list = data.getMember_coupon_list();
            if (member_coupon_list != null) {
                for (CartAllSkuResultBean.DataBean.MemberCouponListBean memberCouponListBean : member_coupon_list) {
                    CouponInfoResultBean.DataBean dataBean = new CouponInfoResultBean.DataBean();
                    dataBean.setMc_id(memberCouponListBean.getMc_id());
                    dataBean.setCoupon_price(memberCouponListBean.getCoupon_price());
                    dataBean.setTitle(memberCouponListBean.getTitle());
                    dataBean.setEnd_time(memberCouponListBean.getEnd_time());
                    dataBean.setCoupon_sn(memberCouponListBean.getCoupon_sn());
                    dataBean.setCoupon_type(memberCouponListBean.getCoupon_type());
                    // Type 3 goes to the cash voucher list and type 2 to the gift list; any other
                    // type is dropped.
                    if (memberCouponListBean.getCoupon_type() == 3) {
                        couponList.add(dataBean);
                    } else if (memberCouponListBean.getCoupon_type() == 2) {
                        giftCouponList.add(dataBean);
                    }
                }
            }
            // Labels start as a count or the none-available text in grey; autoSelect may repaint
            // them as discounts.
            tvGiftCoupon.setTextColor(getResources().getColor(R.color.tv_333));
            if (giftCouponList.size() > 0) {
                tvGiftCoupon.setText(giftCouponList.size() + "张赠券");
            } else {
                tvGiftCoupon.setText("无可用");
            }
            tvCoupon.setTextColor(getResources().getColor(R.color.tv_333));
            if (couponList.size() > 0) {
                tvCoupon.setText(couponList.size() + "张代金券");
            } else {
                tvCoupon.setText("无可用");
            }
            List<CartAllSkuResultBean.DataBean.MemberIntegralVolistBean> member_integral_volist = data.getMember_integral_volist();
            if (member_integral_volist != null) {
                for (CartAllSkuResultBean.DataBean.MemberIntegralVolistBean m : member_integral_volist) {
                    //金额余额
                    int integral_type = m.getIntegral_type();
                    // The first entry of type 6 gives the balance; without one, balance keeps its
                    // previous value.
                    if (integral_type == 6) {
                        balance = m.getBalance();
                        break;
                    }
                }
            }
            // Must run after both lists and the balance are filled, since it selects from them and
            // prices the rebate.
            autoSelect();
        }else if(isShow == 2){
            // Cleared so that a reload does not append to the previous groups.
            saleList.clear();
            for (CartAllSkuResultBean.DataBean.CartListBean cartListBean : cart_list) {
                // Each cart group is copied into the detail shape the points adapter takes.
                SaleDetailResultBean.DataBean dataBean = new SaleDetailResultBean.DataBean();
                dataBean.setSku_list(cartListBean.getSku_list());
                dataBean.setSeller_name(cartListBean.getSeller_name());
                dataBean.setShop_logo(cartListBean.getShop_logo());
                saleList.add(dataBean);
            }
            pointAdapter.setmDatas(saleList);

            List<CartAllSkuResultBean.DataBean.MemberIntegralVolistBean> member_integral_volist = data.getMember_integral_volist();
            if (member_integral_volist != null) {
                for (CartAllSkuResultBean.DataBean.MemberIntegralVolistBean m : member_integral_volist) {
                    //积分余额
                    int integral_type = m.getIntegral_type();
                    // The first entry of type 5 gives the point balance; without one, canUsePoint
                    // keeps its previous value.
                    if (integral_type == 5) {
                        canUsePoint = new Double(m.getBalance()).intValue();
                        break;
                    }
                }
            }
            // The same rate, 0.08 per point, is applied in imgSelectRebatePointClick.
            tvPointCanUsing.setText("可用积分" + canUsePoint + "（1积分=0.08元）");

            // The deduction label holds the smaller of the available points and the first group's
            // exchange_point, e.g. 300 available against 500 needed shows -300. Only the first
            // group's price is read, and a null price leaves the label as it was.
            if(cart_list.size() > 0){
                CartAllSkuResultBean.DataBean.CartListBean bean = cart_list.get(0);
                CartAllSkuResultBean.DataBean.CartListBean.PriceBean price = bean.getPrice();
                if (price != null) {
                    int exchange_point = price.getExchange_point();
                    if(canUsePoint > 0){
                        if(canUsePoint >= exchange_point){
                            tvRebatePoint.setText("-"+exchange_point);
                        }else{
                            tvRebatePoint.setText("-"+canUsePoint);
                        }
                    }else{
                        tvRebatePoint.setText("-0");
                    }
                }
            }
            // Flips selectPoint from false, so every load, a reload included, shows the point
            // deduction applied.
            selectPoint = false;
            imgSelectRebatePointClick();
        }else if(isShow == 3){
            // Mode 3 shows the whole total as the deduction and the discount and fixes the amount
            // due at zero; no coupon or rebate state is used.
            cartAdapter.setmDatas(cart_list);
            tvRebatePoint.setText("-¥"+StringUtil.moneyNeedTwo(total_price));
            tvPreferentialMoney.setText("¥"+StringUtil.moneyNeedTwo(total_price));
            PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(0.0));
        }
    }

    /**
     * Preselects the first giftCouponCanSelectSize gift coupons in list order and prices them. It
     * then picks vouchers greedily in list order, taking each one that still fits the remainder,
     * e.g. total 300 and gifts 100 leave 200, so vouchers of 150, 80 and 50 give 150 (50 left),
     * skip 80, then 50 (0 left).
     */
    private void autoSelect(){
        for (int i=0;i<giftCouponList.size();i++) {
            CouponInfoResultBean.DataBean b = giftCouponList.get(i);
            if(i<giftCouponCanSelectSize){
                b.setSelected(true);
            }
        }
        // getPreferentialMoney works on the list named by clickId, so clickId is set before each
        // call. It ends as R.id.ll_coupon only when vouchers were considered.
        clickId = R.id.ll_gift_coupon;
        getPreferentialMoney();
        // Amount left after the gift coupons; vouchers are tried only when something remains.
        double cash_money = total_price - gifCouponPrice;
        if(cash_money>0){
            for (int j = 0; j < couponList.size(); j++) {
                CouponInfoResultBean.DataBean b = couponList.get(j);
                double couponPrice = b.getCoupon_price();
                // A voucher is taken only if it does not exceed what is still left, so the
                // vouchers chosen here never add up past the remainder.
                if(couponPrice<=cash_money){
                    b.setSelected(true);
                    cash_money = cash_money - couponPrice;
                }
            }
            clickId = R.id.ll_coupon;
            getPreferentialMoney();
        }
    }

    /**
     * Loads the addresses and applies the first one flagged default (def_addr 1). With no default,
     * the shown address and address_id are left unchanged. An empty list shows the add-address
     * prompt instead.
     */
    private void listAddresses() {
        new RetrofitUtil().listAddresses(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                AddressesResultBean result = (AddressesResultBean) o;
                if (result == null) {
                    return;
                }
                list = result.getData();
                // A non-empty list hides the add-address prompt even when no entry is a default.
                if (list.size() > 0) {
                    tvGoodsAddress.setVisibility(View.GONE);
                    for (AddressesResultBean.DataBean b : list) {
                        if (b.getDef_addr() == 1) {
                            settingAddress(b);
                            break;
                        }
                    }
                } else {
                    tvGoodsAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Stores the id used at submit and fills the name, phone and address; a null entry leaves
     * everything as it was.
     */
    private void settingAddress(AddressesResultBean.DataBean b) {
        if (b == null) {
            return;
        }
        address_id = b.getAddr_id();
        tvName.setText(b.getName());
        tvPhoneNum.setText(b.getMobile());
        // Province, city, county and street are joined with no separator.
        tvSpecificAddress.setText(b.getProvince() + "" + b.getCity() + "" + b.getCounty() + b.getAddr());
    }

    @OnClick({R.id.ll_address, R.id.tv_goods_address, R.id.ll_coupon, R.id.ll_gift_coupon, R.id.ll_rebate, R.id.tv_create_order,
                R.id.ll_point_agreement, R.id.ll_rebate_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // Request 100 opens the address list in select mode, and onActivityResult applies
                // the entry the user picks.
                startActivityForResult(new Intent(this, InvoiceInfoActivity.class)
                        .putExtra(StatusUtil.TITLE, "地址管理")
                        .putExtra("select", "select")
                        .putExtra(StatusUtil.TYPE, 1), 100);
                break;
            case R.id.tv_goods_address:
                // Request 200 opens the address editor; on return the list is reloaded so that a
                // new default is picked up.
                startActivityForResult(new Intent(this, EditAddressActivity.class), 200);
                break;
            case R.id.tv_create_order:
                if (canClick) {
                    payOrder();
                }
                break;
            case R.id.ll_coupon:
                // The popup opens only when that kind has coupons; otherwise a toast is shown.
                if(couponList.size()>0){
                    clickId = R.id.ll_coupon;
                    showPop();
                }else{
                    ToastUtil.toast("暂无可用代金券");
                }
                break;
            case R.id.ll_gift_coupon:
                if(giftCouponList.size()>0){
                    clickId = R.id.ll_gift_coupon;
                    showPop();
                }else{
                    ToastUtil.toast("暂无可用赠券");
                }
                break;
            case R.id.ll_rebate:
                imgSelectRebateClick();
                break;
            case R.id.ll_point_agreement:
                pointAgreeMentClick();
                break;
            case R.id.ll_rebate_point:
                // Only mode 2 toggles. In mode 3 the same label holds a ¥ amount that
                // Integer.valueOf could not parse.
                if(isShow == 2){
                    imgSelectRebatePointClick();
                }
                break;
        }
    }

    /**
     * Flips the agreement, which starts true. setAddressId blocks a mode 2 submission while it is
     * false.
     */
    private void pointAgreeMentClick(){
        pointAgree = !pointAgree;
        if(pointAgree){
            imgPointAgreement.setImageResource(R.mipmap.shopping_trolley_select);
        }else{
            imgPointAgreement.setImageResource(R.mipmap.shopping_trolley_unselected);
        }
    }

    /**
     * Toggles the point deduction. When it is on, the points in tvRebatePoint are worth 0.08 each,
     * e.g. -300 gives 24.00 off, and a total of 100 leaves 76.00 due. When it is off, the full
     * total is due.
     */
    private void imgSelectRebatePointClick(){
        selectPoint = !selectPoint;
        if(selectPoint){
            imgSelectRebatePoint.setImageResource(R.mipmap.shopping_trolley_select);
            // Strips the minus sign and parses the rest as an integer, so the label must hold a
            // plain count as settingInfo writes it.
            int points = Integer.valueOf(tvRebatePoint.getText().toString().replaceAll("-", "")).intValue();
            // This local shadows the field of the same name; the field is not changed here.
            double rebateUsed = points*0.08;
            tvPreferentialMoney.setText("-¥"+StringUtil.moneyNeedTwo(rebateUsed));
            PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(total_price - StringUtil.doubleWithTwo(rebateUsed)));
        }else{
            imgSelectRebatePoint.setImageResource(R.mipmap.shopping_trolley_unselected);
            tvPreferentialMoney.setText("-¥0.00");
            PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(total_price));
        }
    }

    /**
     * Toggles the balance rebate. Turning it on is refused with a toast when the rebate plus
     * either coupon sum, or plus both, exceeds the total; turning it off always succeeds. Both
     * branches rewrite the discount and the amount due from the coupon sums and the rebate.
     */
    private void imgSelectRebateClick() {
        if (!selectRebate) {
            // The rebate is read back from the label written by getPreferentialMoney by removing
            // its -¥ prefix, e.g. -¥50.00 gives 50.0.
            double rebate = StringUtil.doubleWithTwo(Double.valueOf(tvRebate.getText().toString().replaceAll("-¥", "")));
            // The last test catches cases the first two pass, e.g. total 100, vouchers 40, gifts
            // 30 and rebate 40: 80 and 70 pass but 110 is refused.
            if (rebate + couponPrice > total_price
                    || rebate + gifCouponPrice > total_price
                    || rebate + couponPrice + gifCouponPrice > total_price) {
                ToastUtil.toast("优惠总金额大于商品总金额");
                return;
            }
            selectRebate = true;
            imgSelectRebate.setImageResource(R.mipmap.shopping_trolley_select);
            tvPreferentialMoney.setText("-¥"+StringUtil.moneyNeedTwo(couponPrice + gifCouponPrice + rebate));
            PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(total_price - (couponPrice + gifCouponPrice + rebate)));
        } else {
            selectRebate = false;
            imgSelectRebate.setImageResource(R.mipmap.shopping_trolley_unselected);
            tvPreferentialMoney.setText("-¥"+StringUtil.moneyNeedTwo(couponPrice+ gifCouponPrice));
            PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(total_price - (couponPrice + gifCouponPrice)));
        }
    }

    /**
     * Builds the popup once from pop_select_preferential, half the window high. On every call it
     * loads the list that clickId names before showing it at the bottom over rvList.
     */
    private void showPop() {
        if (popWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_preferential, null);
            // Binds the popup's list and buttons; it also loads the title and list, and the block
            // below loads them again on every show.
            settingRecyclerView(view);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, PublicUtils.windowHeight(this) / 2)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.CustomPopWindowStyle)
                    .setOutsideTouchable(false)
                    .create();
        }
        // The same popup serves both coupon kinds, so the title and list are refreshed before each
        // show.
        if (popWindow != null) {
            settingTitle();
            setData();
        }
        popWindow.showAtLocation(rvList, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Binds the popup list, its confirm (tv_sure) and close (img_dismiss) buttons to this activity
     * and keeps the title and note views. The vouchersAdapter check keeps the binding to the first
     * call.
     */
    private void settingRecyclerView(View view) {
        if (vouchersAdapter == null) {
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            vouchersAdapter = new VouchersAdapter();
            vouchersAdapter.setForm("OrderDetalActivity");
            rvList.setAdapter(vouchersAdapter);
            vouchersAdapter.setOnItemClickListener(this);

            view.findViewById(R.id.tv_sure).setOnClickListener(this);
            view.findViewById(R.id.img_dismiss).setOnClickListener(this);
            tv_pop_title = view.findViewById(R.id.tv_pop_title);
            tv_content = view.findViewById(R.id.tv_content);
        }
        settingTitle();
        setData();
    }

    /**
     * Sets the popup title, the gift note (shown only for gift coupons) and the list, according to
     * the row that opened the popup.
     */
    private void settingTitle() {
        switch (clickId) {
            case R.id.ll_coupon:
                vouchersAdapter.setmDatas(couponList);
                tv_pop_title.setText("代金券");
                tv_content.setVisibility(View.GONE);
                break;
            case R.id.ll_gift_coupon:
                vouchersAdapter.setmDatas(giftCouponList);
                tv_pop_title.setText("赠券");
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText("说明：每条轮胎只能使用一张，可叠加使用");
                break;
        }
    }

    /**
     * Last coupon row used, R.id.ll_coupon or R.id.ll_gift_coupon. It picks both the popup list
     * and the kind whose sum getPreferentialMoney resets and rebuilds; until it is first set it is
     * 0 and matches neither.
     */
    private int clickId;
    /**
     * Loads the list for clickId into the adapter, the same list settingTitle loads.
     */
    private void setData() {
       switch (clickId) {
            case R.id.ll_coupon:
                vouchersAdapter.setmDatas(couponList);
                break;
            case R.id.ll_gift_coupon:
                vouchersAdapter.setmDatas(giftCouponList);
                break;
        }
    }

    /**
     * A tap changes only the selected flag on the tapped coupon; the sums are not recomputed until
     * the confirm button runs getPreferentialMoney. Cash vouchers toggle with no limit.
     */
    @Override
    public void onItemClick(int position, Object o) {
        List<CouponInfoResultBean.DataBean> mDatas = vouchersAdapter.getmDatas();
        CouponInfoResultBean.DataBean dataBean = mDatas.get(position);
        if (dataBean.getCoupon_type() == 3) {
            dataBean.setSelected(!dataBean.isSelected());
            vouchersAdapter.notifyItemChanged(position);
        } else if (dataBean.getCoupon_type() == 2) {
            // Counts the gift coupons now selected in the shown list. A new selection is allowed
            // only while this count is below the cart quantity, e.g. with three units and three
            // selected, a fourth tap only shows a toast.
            giftCouponSelectedSize = 0;
            for (CouponInfoResultBean.DataBean b : mDatas) {
                if (b.isSelected()) {
                    giftCouponSelectedSize++;
                }
            }
            // Deselecting is always allowed and skips the count check.
            if (dataBean.isSelected()) {
                //取消选中，不需要判断
                dataBean.setSelected(!dataBean.isSelected());
                vouchersAdapter.notifyItemChanged(position);
                return;
            }
            if (giftCouponSelectedSize < giftCouponCanSelectSize) {
                dataBean.setSelected(!dataBean.isSelected());
                vouchersAdapter.notifyItemChanged(position);
            } else {
                ToastUtil.toast("赠券每条轮胎只能用一张");
            }
        }
    }

    /**
     * Cash vouchers (type 3) from the last cart reply. Their selected flags hold the popup state.
     */
    private List<CouponInfoResultBean.DataBean> couponList = new ArrayList<>();
    /**
     * Gift coupons (type 2); at most giftCouponCanSelectSize can be selected at once.
     */
    private List<CouponInfoResultBean.DataBean> giftCouponList = new ArrayList<>();
    /**
     * Sum of the selected voucher prices, rebuilt by getPreferentialMoney when clickId is
     * R.id.ll_coupon.
     */
    private double couponPrice = 0;
    private double gifCouponPrice = 0;
    /**
     * Selected voucher ids, each followed by a comma. It is sent as user_cash_coupon_ids, and when
     * non-empty it turns the voucher label into the discount.
     */
    private String couponMcId = "";
    /**
     * Selected gift coupon ids in the same comma-terminated form, sent as user_add_coupon_ids.
     */
    private String gifCouponMcId = "";
    /**
     * Scratch copy of the list for clickId, handed to againCalculationMoney so that a refused
     * choice clears only that kind.
     */
    List<CouponInfoResultBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Rebuilds the sum and id string of the kind named by clickId from the selected flags, leaving
     * the other kind's sum unchanged. If vouchers, gifts or both exceed the total, it shows a
     * toast, clears that kind and starts over. It then sets the rebate label, checks the rebate
     * again when it is on, and repaints through setMoney.
     */
    private void getPreferentialMoney() {
        dataBeans.clear();
        if(clickId == R.id.ll_coupon){
            couponPrice = 0;
            couponMcId = "";
            dataBeans.addAll(couponList);
        }else if(clickId == R.id.ll_gift_coupon){
            gifCouponPrice = 0;
            gifCouponMcId = "";
            dataBeans.addAll(giftCouponList);
        }
        for (CouponInfoResultBean.DataBean b : dataBeans) {
            if (b.isSelected()) {
                double coupon_price = b.getCoupon_price();
                if (clickId == R.id.ll_coupon) {
                    couponPrice = couponPrice + coupon_price;
                    couponMcId = couponMcId + b.getMc_id() + ",";
                } else if (clickId == R.id.ll_gift_coupon) {
                    gifCouponPrice = gifCouponPrice + coupon_price;
                    gifCouponMcId = gifCouponMcId + b.getMc_id() + ",";
                }
            }
        }
        if (couponPrice > total_price) {
            ToastUtil.toast("代金券优惠金额大于商品总金额");
            againCalculationMoney(dataBeans);
            return;
        } else if (gifCouponPrice > total_price) {
            ToastUtil.toast("赠券优惠金额大于商品总金额");
            againCalculationMoney(dataBeans);
            return;
        } else if (couponPrice + gifCouponPrice > total_price) {
            ToastUtil.toast("优惠金额大于商品总金额");
            againCalculationMoney(dataBeans);
            return;
        }
        // What is left to pay, e.g. total 300, vouchers 200 and gifts 50 leave 50.
        rebateUsed = total_price - (couponPrice + gifCouponPrice);
        // When the balance covers the remainder, the label shows that remainder rounded up to
        // cents by ROUND_UP (50.001 becomes 50.01). Otherwise a non-negative balance is shown,
        // capped at the total, and a negative balance shows zero.
        if (balance >= rebateUsed) {
            tvRebate.setText("-¥" + BigDecimal.valueOf(rebateUsed).setScale(2, BigDecimal.ROUND_UP));
        } else if(balance>=0){
            if(balance>=total_price){
                tvRebate.setText("-¥" + StringUtil.moneyNeedTwo(total_price));
            }else{
                tvRebate.setText("-¥" + StringUtil.moneyNeedTwo(balance));
            }
        }else {
            tvRebate.setText("-¥" + StringUtil.moneyNeedTwo(0.0));
        }
        if (selectRebate) {
            // The rebate is read from the label just written, so a rebate that is on follows the
            // new remainder.
            double rebate = Double.valueOf(tvRebate.getText().toString().replaceAll("-¥", "")).doubleValue();
            if (rebate + couponPrice > total_price) {
                ToastUtil.toast("优惠金额大于商品总金额");
                againCalculationMoney(dataBeans);
                return;
            } else if (rebate + gifCouponPrice > total_price) {
                ToastUtil.toast("优惠金额大于商品总金额");
                againCalculationMoney(dataBeans);
                return;
            } else if (rebate + couponPrice + gifCouponPrice > total_price) {
                ToastUtil.toast("优惠金额大于商品总金额");
                againCalculationMoney(dataBeans);
                return;
            }
        }
        // Reached only when every check passed.
        setMoney();
    }

    /**
     * Repaints the two coupon labels and the totals. A non-empty id string marks a kind as in use
     * and turns its label into a red discount; otherwise it goes back to the count or the
     * none-available text in grey.
     */
    private void setMoney(){
        if(!TextUtils.isEmpty(gifCouponMcId)){
            tvGiftCoupon.setText("-¥"+StringUtil.moneyNeedTwo(gifCouponPrice));
            tvGiftCoupon.setTextColor(getResources().getColor(R.color.tv_red));
        }else{
            if (giftCouponList.size() > 0) {
                tvGiftCoupon.setText(giftCouponList.size() + "张赠券");
            } else {
                tvGiftCoupon.setText("无可用");
            }
            tvGiftCoupon.setTextColor(getResources().getColor(R.color.tv_333));
        }
        if(!TextUtils.isEmpty(couponMcId)){
            tvCoupon.setText("-¥"+StringUtil.moneyNeedTwo(couponPrice));
            tvCoupon.setTextColor(getResources().getColor(R.color.tv_red));
        }else{
            if (couponList.size() > 0) {
                tvCoupon.setText(couponList.size() + "张代金券");
            } else {
                tvCoupon.setText("无可用");
            }
            tvCoupon.setTextColor(getResources().getColor(R.color.tv_333));
        }
        if(selectRebate){
            double rebate = Double.valueOf(tvRebate.getText().toString().replaceAll("-¥", "")).doubleValue();
            tvPreferentialMoney.setText("-¥"+StringUtil.moneyNeedTwo(couponPrice + gifCouponPrice + rebate));
            // The amount due is the total minus both coupon sums and the rebate, e.g. 300 - (200 +
            // 50 + 50) = 0.
            PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(total_price - (couponPrice + gifCouponPrice + rebate)));
        }else{
            tvPreferentialMoney.setText("-¥"+StringUtil.moneyNeedTwo(couponPrice + gifCouponPrice));
            PublicUtils.setMoney(tvMoney, tvMoneyPoint, String.valueOf(total_price - (couponPrice + gifCouponPrice)));
        }
    }

    /**
     * Clears every selection in the given list, then recomputes, so that kind's sum becomes zero.
     */
    private void againCalculationMoney(List<CouponInfoResultBean.DataBean> dataBeans) {
        for (CouponInfoResultBean.DataBean b : dataBeans) {
            b.setSelected(false);
        }
        getPreferentialMoney();
    }

    /**
     * Handles the popup's confirm and close buttons and the title's tv_address view.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dismiss:
                // Closing without confirming leaves any toggled flags on the coupon objects, and
                // the shown sums stay as they were until the next confirm.
                popWindow.dissmiss();
                break;
            case R.id.tv_address:
                // The title view set up in titleSetting closes this screen.
                finish();
                break;
            case R.id.tv_sure:
                // Confirm applies the popup's selections before closing it.
                getPreferentialMoney();
                popWindow.dissmiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The address list returns the chosen entry as the serializable "address"
                    // extra; settingAddress ignores a null entry.
                    AddressesResultBean.DataBean dataBean = (AddressesResultBean.DataBean) data.getSerializableExtra("address");
                    settingAddress(dataBean);
                    break;
                case 200:
                    // A new address may have become the default, so the whole list is read again.
                    listAddresses();
                    break;
            }
        }
    }

    /**
     * First step of submission: it checks the mode 2 agreement and that an address is chosen, then
     * blocks further taps and stores the address on the server. Only a successful reply goes on to
     * place the order: the exchange order in mode 3 and the normal order otherwise.
     */
    private void setAddressId() {
        //TYPE 1支付购买、2付款积分、3兑换券兑换
        if(isShow == 2 && !pointAgree){
            ToastUtil.toast("请勾选我已知悉并同意积分兑换后不退货");
            return;
        }
        if(address_id == -1){
        	ToastUtil.toast("收货地址为空");
            return;
        }
        // On the failure path below canClick stays false; only the can_click event clears it.
        canClick = false;
        //设置地址
        new RetrofitUtil(getSupportFragmentManager(), StatusUtil.timeOut600).setAddressId(address_id, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                BaseResultBean b = (BaseResultBean) o;
                if (b == null || !b.isSuccess()) {
                    ToastUtil.toast("收货地址设置失败");
                    return;
                }
                if(isShow == 3){//兑换券下单
                    submitDisplaceOrder();
                }else{
                    //提交订单
                    submitOrder();
                }
            }
        });
    }

    /**
     * Entry point of the submit button; all the checks live in setAddressId.
     */
    private void payOrder() {
        setAddressId();
    }

    /**
     * Builds the order request. Both coupon id strings are always sent, empty when nothing is
     * selected. user_rebate carries the balance amount in mode 1 but the point count in mode 2,
     * and mode 2 also sends a non-empty remark.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(way)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("client", "WAP");
        map.put("user_add_coupon_ids", gifCouponMcId);
        map.put("user_cash_coupon_ids", couponMcId);

        if(isShow == 1){
            if (selectRebate) {
                double rebate = Double.valueOf(tvRebate.getText().toString().replaceAll("-¥", "")).doubleValue();
                map.put("user_rebate", rebate);
            }
        }else if(isShow == 2){
            if(selectPoint){
                // The point count is parsed from the deduction label, e.g. -300 becomes 300.0, not
                // its money value.
                double point = Double.valueOf(tvRebatePoint.getText().toString().replaceAll("-", "")).doubleValue();
                map.put("user_rebate", point);
            }
            if(etAgreementPoint != null && !TextUtils.isEmpty(etAgreementPoint.getText().toString())){
                map.put("remark", etAgreementPoint.getText().toString());
            }
        }
        map.put("way", way);
        canClick = false;
        new RetrofitUtil(getSupportFragmentManager(), StatusUtil.timeOut600).submitOrder(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                SubmitOrderResultBean bean = (SubmitOrderResultBean) o;
                if (bean == null) {
                    return;
                }
                // Code 20000 is checked before the success flag. The server message is shown and
                // the cart is reloaded, which runs settingInfo and, in mode 1, the auto selection
                // again.
                if (bean.getCode() == 20000) {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtil.toast(bean.getMsg());
                    } else if (!TextUtils.isEmpty(bean.getMessage())) {
                        ToastUtil.toast(bean.getMessage());
                    }
                    //刷新
                    cartSkuChecked();
                } else if (!bean.isSuccess()) {
                    ToastUtil.toast("生成订单失败");
                } else {
                    // A success still needs data, a trade number and at least one order. Each
                    // missing piece ends with the same failure toast, and the screen stays open.
                    SubmitOrderResultBean.DataBean data = bean.getData();
                    if (data == null) {
                        ToastUtil.toast("生成订单失败");
                        return;
                    }
                    String trade_sn = data.getTrade_sn();
                    if (TextUtils.isEmpty(trade_sn)) {
                        ToastUtil.toast("生成订单失败");
                        return;
                    }
                    List<SubmitOrderResultBean.DataBean.OrderListBean> order_list = data.getOrder_list();
                    if (order_list == null || order_list.size() == 0) {
                        ToastUtil.toast("生成订单失败");
                        return;
                    }

                    // A PointRefresh event is posted on EventBus before leaving, so subscribers
                    // can react to the new order.
                    MessageEvent event = new MessageEvent();
                    event.setString("PointRefresh");
                    EventBus.getDefault().post(event);

                    // Only the first order is read. A non-zero price opens its detail screen (the
                    // points detail in mode 2); a zero price goes straight to the success result.
                    double order_price = order_list.get(0).getOrder_price();
                    String order_sn = order_list.get(0).getSn();
                    if (order_price != 0) {
                        if(isShow == 2){
                            startActivity(new Intent(BuyOrderDetalActivity.this, PointOrderDetalActivity.class)
                                    .putExtra("order_sn", order_sn));
                        }else{
                            startActivity(new Intent(BuyOrderDetalActivity.this, OrderDetalTwoActivity.class)
                                    .putExtra("order_sn", order_sn)
                                    .putExtra("isShow", isShow));
                        }
                    } else {
                        startActivity(new Intent(BuyOrderDetalActivity.this, PayResultActivity.class)
                                .putExtra("payType", "success"));
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Places the mode 3 order from the coupon id in the "mc_id" extra, sending the client, that id
     * as text and the DISPLACE_BUY_NOW marker. A missing way or mc_id returns without a request.
     */
    private void submitDisplaceOrder() {
        if (TextUtils.isEmpty(way)) {
            return;
        }
        int mc_id = getIntent().getIntExtra("mc_id", -1);
        if(mc_id == -1){
            return;
        }
        canClick = false;
        new RetrofitUtil(getSupportFragmentManager(), StatusUtil.timeOut600).
                submitDisplaceOrder("WAP", String.valueOf(mc_id), StatusUtil.DISPLACE_BUY_NOW, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                SubmitOrderResultBean bean = (SubmitOrderResultBean) o;
                // Any null or non-success reply shows the failure toast. A success passes the same
                // data, trade number and order list checks as submitOrder.
                if (bean != null && bean.isSuccess()) {
                    SubmitOrderResultBean.DataBean data = bean.getData();
                    if (data == null) {
                        ToastUtil.toast("生成订单失败");
                        return;
                    }
                    String trade_sn = data.getTrade_sn();
                    if (TextUtils.isEmpty(trade_sn)) {
                        ToastUtil.toast("生成订单失败");
                        return;
                    }
                    List<SubmitOrderResultBean.DataBean.OrderListBean> order_list = data.getOrder_list();
                    if (order_list == null || order_list.size() == 0) {
                        ToastUtil.toast("生成订单失败");
                        return;
                    }
                    String order_sn = order_list.get(0).getSn();
                    if(isShow == 2){
                        startActivity(new Intent(BuyOrderDetalActivity.this, PointOrderDetalActivity.class)
                                .putExtra("order_sn", order_sn));
                    }else{
                        startActivity(new Intent(BuyOrderDetalActivity.this, OrderDetalTwoActivity.class)
                                .putExtra("order_sn", order_sn)
                                .putExtra("isShow", isShow));
                    }
                    // The event goes out after the next screen is started and just before finish.
                    MessageEvent event = new MessageEvent();
                    event.setString("BuyOrderDetalActivity");
                    EventBus.getDefault().post(event);
                    finish();
                }else{
                    ToastUtil.toast("生成订单失败");
                }
            }
        });
    }

    /**
     * Re-enables the submit button when the event string equals the can_click resource text; other
     * events only reach the base class.
     */
    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        if (event.getString().equals(getResources().getString(R.string.can_click))) {
            canClick = true;
        }
    }
}
