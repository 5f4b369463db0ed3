/*
 * Builds a shop owner's account tab: a header that switches between an unverified and a verified
 * layout, an order strip, a wallet grid, an extra-functions grid and a help/settings list, with
 * each tap routed to another activity. fbv lays out the fixed parts with placeholder numbers, then
 * getData fetches shop status and wallet values. uncertifiedOffer refreshes the wallet from a
 * second endpoint on every resume and can call getData again. Both responses rewrite
 * itemMoneyList, shop_type and iou_state, and each ends in getMoneyData, which rebuilds the wallet
 * tiles. Values learned here are saved through SharedPreferencesUtil and announced to other
 * screens by posting messageEvent with a tag string.
 */
package com.example.kirin.page.minePage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CheckShopStatusResultBean;
import com.example.kirin.bean.InitPageResultBean;
import com.example.kirin.bean.MineMoneyBean;
import com.example.kirin.bean.UncertifiedOfferResultBean;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.dialog.QRCodeDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.conversionPage.ConversionActivity;
import com.example.kirin.page.fundPage.FundActivity;
import com.example.kirin.page.helpPage.HelpActivity;
import com.example.kirin.page.invoicePage.InvoiceInfoActivity;
import com.example.kirin.page.limitPage.LimitActivity;
import com.example.kirin.page.orderPage.OrderActivity;
import com.example.kirin.page.rebatePage.PredictRebateActivity;
import com.example.kirin.page.rebatePage.RebateActivity;
import com.example.kirin.page.settingPage.SettingActivity;
import com.example.kirin.page.staffPage.StaffManagementActivity;
import com.example.kirin.page.storeDecorationPage.StoreDecorationActivity;
import com.example.kirin.page.storeDecorationPage.StoreDecorationSuccessActivity;
import com.example.kirin.page.vouchersPage.VouchersActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UserTypeUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

/**
 * Acts as the click listener for three sources: plain views (order tiles and the help/settings
 * rows), the wallet grid adapter through onItemClick, and the extra-functions adapter through
 * OnDeleteListener, whose int argument is the tapped tile's index.
 */
public class MinePageFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, setOnDeleteListener {
    @BindView(R.id.img_authentication)
    ImageView imgAuthentication;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.ll_not_authentication)
    LinearLayout llNotAuthentication;
    @BindView(R.id.tv_not_name)
    TextView tvNotName;
    @BindView(R.id.img_heard)
    RoundImageView imgHeard;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_ranking)
    TextView tvShopRanking;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;
    @BindView(R.id.ll_mine_order)
    LinearLayout llMineOrder;
    @BindView(R.id.ll_item_data)
    LinearLayout llItemData;
    @BindView(R.id.ll_mine_money)
    LinearLayout llMineMoney;
    @BindView(R.id.ll_mine_other)
    LinearLayout llMineOther;
    /**
     * Container of the four order tiles; it is assigned in setMineOrder and read by onClick, so
     * onClick's order branch relies on setMineOrder having run in fbv.
     */
    private LinearLayout ll_item_order;
    /**
     * Both grids are looked up lazily on the first setMineMoney or setMineOther call. A null value
     * is the signal that the grid still needs its layout manager and adapter.
     */
    private RecyclerView rv_list_money, rv_list_other;


    private MoneyAdapter adapter;
    /**
     * One list instance that getMoneyData clears and refills, so the adapter is handed the same
     * object on every refresh.
     */
    List<MineMoneyBean> moneyList;
    private OtherAdapter otherAdapter;

    /**
     * 我的订单数据
     */
    private String[] itemOrderTitle = {"待付款", "待收货", "已完成", "已关闭"};
    /**
     * 我的钱包数据
     */
    private String[] itemMoneyTitle = {"可用返利", "预计返利", "可用积分", "预计积分", "预计基金", "代金券", "赠券", "兑换券", "可用欠条"};
    /**
     * Holds one amount per itemMoneyTitle entry, in the same order. getMoneyData reads it by
     * index, so every writer must add exactly nine values: getData, uncertifiedOffer and the zero
     * seeding in fbv.
     */
    private List<BigDecimal> itemMoneyList = new ArrayList<>();
    /**
     * 其他功能数据
     */
    private String[] itemOtherTitle = {"经销商经理", "厂家经理", "门店信息", "地址管理", "员工管理", "门店装修", "门店基金"};
    /**
     * 我的订单数据图片
     */
    private int[] itemOrderImg = {R.mipmap.my_payment, R.mipmap.my_goods, R.mipmap.my_complete, R.mipmap.my_shut_down};
    /**
     * 其他功能数据图片
     */
    private int[] itemOtherImg = {R.mipmap.my_function_dealers, R.mipmap.my_function_manufacturer, R.mipmap.my_function_stores, R.mipmap.my_function_address, R.mipmap.my_staff_management, R.mipmap.my_decorate, R.mipmap.my_fund};
    /**
     * item页面数据
     */
    private String[] listTitle = {"帮助反馈", "设置"};
    /**
     * Tile position in this list is the iten value OnDeleteListener receives, so the order of
     * itemOtherTitle and itemOtherImg fixes the meaning of each switch case there.
     */
    List<MineMoneyBean> otherList;
    /**
     * 0为认证 1为待认证
     */
    private int peopleType = 1;
    /**
     * shop_check_status is the last value reported by getData: 0 unverified, 1 under review, 2
     * rejected, 3 verified. page_audit_status is set only by initPage and decides which
     * store-decoration screen startStoreAc opens.
     */
    private int shop_check_status, shop_id, page_audit_status;
    /**
     * The last status uncertifiedOffer re-ran getData for; -1 before any.
     */
    private int offer_check_status = -1;
    /**
     * eventbus传参数据
     */
    private MessageEvent messageEvent;
    /**
     * Filled from server responses and empty until they arrive. dealer_cm_phone is set only from
     * getData's wallet block, while factory_cm_phone is also overwritten by uncertifiedOffer.
     */
    private String dealer_cm_phone, factory_cm_phone, shop_name;
    private int shop_type;
    /**
     * When 0, which is also its value before any response, getMoneyData drops the last wallet tile
     * (可用欠条). Any other value shows all nine.
     */
    private int iou_state;

    /**
     * Order matters here. The zero amounts must be in itemMoneyList before getMoneyData indexes
     * it, and the static sections are drawn before getData starts the network request whose
     * callback overwrites the wallet and the header.
     */
    @Override
    protected void fbv(View view) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        messageEvent = new MessageEvent();
        // Seeds nine zeros, one per wallet title, so the grid can be drawn before any server data
        // exists.
        for (int i = 0; i < itemMoneyTitle.length; i++) {
            itemMoneyList.add(new BigDecimal(0.0));
        }
        getMoneyData();
        setMineOrder();//设置我的订单
        getOtherData();
        setListItem();//设置项目栏
        // With peopleType at its initial 1, this shows the unverified header until getData's
        // response picks the layout from shop_check_status.
        settingHeader();//修改页面数据
        getData();
    }

    /**
     * 刷新
     */
    public void refresh() {
        uncertifiedOffer();
        if (shop_check_status == 3) {
            initPage();//初始化页面
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        new RetrofitUtil().initPage(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                InitPageResultBean initPageResultBean = (InitPageResultBean) object;
                if (initPageResultBean == null) {
                    return;
                }
                InitPageResultBean.DataBean dataBean = initPageResultBean.getData();
                if (dataBean == null) {
                    return;
                }
                page_audit_status = dataBean.getPage_audit_status();//页面审核状态
                // Also written by getData, so whichever response arrives last decides the stored
                // approval type.
                SharedPreferencesUtil.putApproval_type(getContext(), dataBean.getApproval_type());
            }
        });
    }

    /**
     * 用户数据
     */
    public void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        new RetrofitUtil().checkShopStatus(hashMap, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                CheckShopStatusResultBean checkShopResultBean = (CheckShopStatusResultBean) object;
                if (checkShopResultBean == null) {
                    return;
                }
                CheckShopStatusResultBean.DataBean dataBean = checkShopResultBean.getData();
                if (dataBean == null) {
                    return;
                }
                String warp_weft = dataBean.getWarp_weft();//密语
                SharedPreferencesUtil.putWarpWeft(getContext(), warp_weft);//密语
                SharedPreferencesUtil.putFundDistance(getContext(), dataBean.getFund_distance());
                tvNotName.setText(dataBean.getMobile());
                SharedPreferencesUtil.putApproval_type(getContext(), dataBean.getApproval_type());
                shop_check_status = dataBean.getShop_check_status();
                SharedPreferencesUtil.putShopCheckStatus(getContext(), shop_check_status);
                // The same MessageEvent object is reused for every post in this callback; only its
                // tag string changes, after the related value has been stored, so receivers can
                // read that value from preferences.
                messageEvent.setString("门店认证状态");
                EventBus.getDefault().post(messageEvent);
                SharedPreferencesUtil.putBrand(getContext(), dataBean.getBrand_id());//楼层
                messageEvent.setString("楼层");
                EventBus.getDefault().post(messageEvent);
                SharedPreferencesUtil.putDemoStatus(getContext(), dataBean.getDemo_status());
                messageEvent.setString("演示门店标识");
                EventBus.getDefault().post(messageEvent);
                // Statuses 0 to 2 share the unverified header and differ only in the button text;
                // each also fetches the unverified-offer data. A status outside 0 to 3 changes
                // neither the header nor the follow-up call.
                if (shop_check_status == 0) {
                    tvAuthentication.setText("去认证门店");
                    llNotAuthentication.setVisibility(View.VISIBLE);
                    llAuthentication.setVisibility(View.GONE);
                    uncertifiedOffer();//get未认证商家申请状态
                } else if (shop_check_status == 1) { /*审核中*/
                    tvAuthentication.setText("审核中");
                    llNotAuthentication.setVisibility(View.VISIBLE);
                    llAuthentication.setVisibility(View.GONE);
                    uncertifiedOffer();//get未认证商家申请状态
                } else if (shop_check_status == 2) { /*审核未通过*/
                    tvAuthentication.setText("审核未通过");
                    llNotAuthentication.setVisibility(View.VISIBLE);
                    llAuthentication.setVisibility(View.GONE);
                    uncertifiedOffer();//get未认证商家申请状态
                } else if (shop_check_status == 3) { /*已认证*/
                    llNotAuthentication.setVisibility(View.GONE);
                    llAuthentication.setVisibility(View.VISIBLE);
                    // The certification badge is hidden for verified shops; in the unverified
                    // branches uncertifiedOffer fills it with an image instead.
                    imgAuthentication.setVisibility(View.GONE);
                    initPage();
                }
                shop_id = dataBean.getShop_id();
                SharedPreferencesUtil.putShopId(getContext(), shop_id);
                messageEvent.setString("双十一入口");
                EventBus.getDefault().post(messageEvent);
                // Header and wallet values are applied only when the wallet block exists. Without
                // it the shop name, phones and amounts keep their earlier values.
                CheckShopStatusResultBean.DataBean.WalletVoBean walletVoBean = dataBean.getWallet_vo();
                if (walletVoBean != null) {
                    BindImageUtils.displayImage(imgHeard, walletVoBean.getShop_img());//图片
                    shop_name = walletVoBean.getShop_name();
                    tvShopName.setText(shop_name);//店名
                    tvShopType.setText(walletVoBean.getShop_type_name());
                    tvShopRanking.setText(walletVoBean.getSort());/*排名*/
                    shop_type = walletVoBean.getShop_type();//商家类型
                    SharedPreferencesUtil.putShopType(getContext(), shop_type);
                    iou_state = walletVoBean.getIou_state();
                    // Rebuilt in itemMoneyTitle order, nine entries. A null usable amount becomes
                    // zero so the last tile still has a value; the other eight are added exactly
                    // as returned.
                    itemMoneyList.clear();
                    itemMoneyList.add(walletVoBean.getRebate());//返利
                    itemMoneyList.add(walletVoBean.getEx_rebate());//预计返利(预计返利包含)
                    itemMoneyList.add(walletVoBean.getIntegral());//积分
                    itemMoneyList.add(walletVoBean.getEx_integral());//预计积分(预计积分包含)
                    itemMoneyList.add(walletVoBean.getShop_fund());//预计基金
                    itemMoneyList.add(walletVoBean.getCash_coupon());//代金券
                    itemMoneyList.add(walletVoBean.getCoupon());//赠券
                    itemMoneyList.add(walletVoBean.getExchange_coupon());//兑换券
                    if (walletVoBean.getUsable_amount() == null) {/*可用欠条*/
                        itemMoneyList.add(new BigDecimal(0.0));
                    } else {
                        itemMoneyList.add(walletVoBean.getUsable_amount());//欠条
                    }
                    // Redraws the grid using iou_state as set a few lines above, so the tile count
                    // reflects this response.
                    getMoneyData();
                    dealer_cm_phone = walletVoBean.getDealer_cm_phone();//经销经理
                    factory_cm_phone = walletVoBean.getFactory_cm_phone();//厂家经理
                }
            }
        });
    }

    /**
     * get未认证商家申请状态
     */
    private void uncertifiedOffer() {
        new RetrofitUtil().uncertifiedOffer(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                UncertifiedOfferResultBean uncertifiedOfferResultBean = (UncertifiedOfferResultBean) object;
                if (uncertifiedOfferResultBean == null) {
                    return;
                }
                UncertifiedOfferResultBean.DataBean dataBean = uncertifiedOfferResultBean.getData();
                if (dataBean == null) {
                    return;
                }
                shop_type = dataBean.getShop_type();//商家类型
                SharedPreferencesUtil.putShopType(getContext(), shop_type);
                iou_state = dataBean.getIou_state();
                // Same nine-entry rebuild as in getData, again turning a null usable amount into
                // zero to keep the index-aligned length.
                itemMoneyList.clear();
                itemMoneyList.clear();
                itemMoneyList.add(dataBean.getRebate());//返利
                itemMoneyList.add(dataBean.getEx_rebate());//预计返利
                itemMoneyList.add(dataBean.getIntegral());//积分
                itemMoneyList.add(dataBean.getEx_integral());//预计积分
                itemMoneyList.add(dataBean.getShop_fund());//预计基金
                itemMoneyList.add(dataBean.getCash_coupon());//代金券
                itemMoneyList.add(dataBean.getCoupon());//赠券
                itemMoneyList.add(dataBean.getExchange_coupon());//兑换券
                if (dataBean.getUsable_amount() == null) {/*可用欠条*/
                    itemMoneyList.add(new BigDecimal(0.0));
                } else {
                    itemMoneyList.add(dataBean.getUsable_amount()); //欠条
                }
                getMoneyData();
                // Loaded without caching, so a changed badge image at the same address is fetched
                // again.
                BindImageUtils.displayNoCacheImage(imgAuthentication, dataBean.getImg1());
                factory_cm_phone = dataBean.getFactory_cm_phone();//厂家经理
                SharedPreferencesUtil.putPermission(getContext(), dataBean.getPermission());
                List<String> stringList = dataBean.getText();
                SharedPreferencesUtil.putListString(getContext(), stringList);
                // Reads the value getData stored earlier; it is the default from
                // SharedPreferencesUtil if getData has never succeeded.
                int status = SharedPreferencesUtil.getShopCheckStatus(getContext());
                // A status that differs from the stored one re-runs getData, once per status this
                // endpoint reports. getData stores the shop-status endpoint's value and calls
                // uncertifiedOffer again, so when the two endpoints disagree the comparison never
                // matches, and only offer_check_status stops the two calling each other.
                if (dataBean.getShop_check_status() != status && dataBean.getShop_check_status() != offer_check_status) {
                    offer_check_status = dataBean.getShop_check_status();
                    getData();
                }
                // This block runs whether or not getData was re-triggered just above.
                int approval_status = dataBean.getApproval_status();
                SharedPreferencesUtil.putApprovalStatus(getContext(), approval_status);
                // Only a non-empty type name replaces the header text, so an empty field keeps
                // what getData wrote.
                if (tvShopType != null) {
                    if (!TextUtils.isEmpty(dataBean.getShop_type_name())) {
                        tvShopType.setText(dataBean.getShop_type_name());
                    }
                }
                int shop_type = dataBean.getShop_type();
                SharedPreferencesUtil.putShopType(getContext(), shop_type);
            }
        });
    }

    /**
     * 修改页面数据
     */
    private void settingHeader() {
        if (peopleType == 0) {
            llAuthentication.setVisibility(View.VISIBLE);
            llNotAuthentication.setVisibility(View.GONE);
        } else {
            llAuthentication.setVisibility(View.GONE);
            llNotAuthentication.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置项目栏
     */
    private void setListItem() {
        for (int i = 0; i < listTitle.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_operation, llItemData, false);
            llItemData.addView(view);
            setString(view, i);
        }
        // Listeners are attached in a separate pass over every child of llItemData.
        for (int i = 0; i < llItemData.getChildCount(); i++) {
            llItemData.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * 设置数据
     *
     * @param view
     * @param i
     */
    private void setString(View view, int i) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(listTitle[i]);
    }

    /**
     * 设置我的订单内容
     */
    private void setMineOrder() {
        if (llMineOrder != null) {
            TextView tvTitle = llMineOrder.findViewById(R.id.tv_title);
            TextView tvRight = llMineOrder.findViewById(R.id.tv_right);
            if (tvTitle != null) {
                tvTitle.setText("我的订单");
            }
            if (tvRight != null) {
                tvRight.setText("查看全部订单 ");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening orders needs both checks: getUserType must return true and the
                        // account must not be a sub-account; otherwise nothing opens or a toast is
                        // shown.
                        if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                            return;
                        }
                        if (UserTypeUtil.getSubMember()) {//是否为子账号,true为禁止使用
                            ToastUtil.toast(getResources().getString(R.string.sub_member));
                            return;
                        }
                        startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 0));
                    }
                });
            }
            ll_item_order = llMineOrder.findViewById(R.id.ll_item_click);
            // Tile i gets itemOrderTitle[i] and itemOrderImg[i]; the two arrays must stay the same
            // length and order.
            for (int i = 0; i < itemOrderTitle.length; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_click, ll_item_order, false);
                ll_item_order.addView(view);
                setMineOrderString(view, i);
            }
            // Tiles share this fragment as listener; onClick tells them apart from the help rows
            // by which container holds them.
            for (int i = 0; i < ll_item_order.getChildCount(); i++) {
                ll_item_order.getChildAt(i).setOnClickListener(this);
            }
        }
    }

    /**
     * 设置item信息
     *
     * @param view
     * @param i
     */
    private void setMineOrderString(View view, int i) {
        ImageView imageView = view.findViewById(R.id.img_item_click);
        TextView textView = view.findViewById(R.id.tv_item_click);
        imageView.setImageDrawable(getResources().getDrawable(itemOrderImg[i]));
        textView.setText(itemOrderTitle[i]);
    }

    /**
     * 设置我的钱包内容
     */
    private void getMoneyData() {
        if (moneyList == null) {
            moneyList = new ArrayList<>();
        } else {
            moneyList.clear();
        }
        if (iou_state == 0) {
            for (int i = 0; i < itemMoneyTitle.length - 1; i++) {
                MineMoneyBean bean = new MineMoneyBean();
                bean.setTitle(itemMoneyTitle[i]);
                bean.setMoney(itemMoneyList.get(i));
                moneyList.add(bean);
            }
        } else {
            for (int i = 0; i < itemMoneyTitle.length; i++) {
                MineMoneyBean bean = new MineMoneyBean();
                bean.setTitle(itemMoneyTitle[i]);
                bean.setMoney(itemMoneyList.get(i));
                moneyList.add(bean);
            }
        }
        setMineMoney();
    }

    /**
     * 设置我的钱包数据
     */
    private void setMineMoney() {
        if (llMineMoney != null) {
            TextView textView = llMineMoney.findViewById(R.id.tv_mine_title);
            if (textView != null) {
                textView.setText("我的钱包");
            }
            if (rv_list_money == null) {
                rv_list_money = llMineMoney.findViewById(R.id.rv_list_money);
                rv_list_money.setNestedScrollingEnabled(false);
                rv_list_money.setHasFixedSize(true);
                rv_list_money.setNestedScrollingEnabled(false);
                rv_list_money.setLayoutManager(new GridLayoutManager(getContext(), 4));
                adapter = new MoneyAdapter();
                rv_list_money.setAdapter(adapter);
                adapter.setmDatas(moneyList);
                adapter.setOnItemClickListener(this);
            } else {
                adapter.setmDatas(moneyList);
            }
        }
    }

    /**
     * 获取其他功能数据
     */
    private void getOtherData() {
        if (otherList == null) {
            otherList = new ArrayList<>();
        } else {
            otherList.clear();
        }
        for (int i = 0; i < itemOtherTitle.length; i++) {
            MineMoneyBean bean = new MineMoneyBean();
            bean.setImgId(itemOtherImg[i]);
            bean.setTitle(itemOtherTitle[i]);
            otherList.add(bean);
        }
        setMineOther();
    }

    /**
     * 设置其他功能数据
     */
    private void setMineOther() {
        if (llMineOther != null) {
            TextView textView = llMineOther.findViewById(R.id.tv_mine_title);
            if (textView != null) {
                textView.setText("其他功能");
            }
            // The functions section reuses the wallet section's layout, so its grid is found under
            // the same rv_list_money id, inside llMineOther.
            if (rv_list_other == null) {
                rv_list_other = llMineOther.findViewById(R.id.rv_list_money);
                rv_list_other.setNestedScrollingEnabled(false);
                rv_list_other.setHasFixedSize(true);
                rv_list_other.setNestedScrollingEnabled(false);
                rv_list_other.setLayoutManager(new GridLayoutManager(getContext(), 4));
                otherAdapter = new OtherAdapter();
                rv_list_other.setAdapter(otherAdapter);
                otherAdapter.setmDatas(otherList);
                otherAdapter.setOnDeleteListener(this);
            } else {
                otherAdapter.setmDatas(otherList);
            }
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_mine_two_page;
    }

    /**
     * Serves the help/settings rows and the order tiles. A view outside llItemData gets index -1
     * there and falls to default; its position in ll_item_order then picks the order filter, 1 to
     * 4 being tile index plus one.
     */
    @Override
    public void onClick(View v) {
        switch (llItemData.indexOfChild(v)) {
            case 0://帮助反馈
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case 1://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                // Order tiles need a true getUserType and a non-sub-account; help and settings
                // open without these checks.
                if (UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                    if (UserTypeUtil.getSubMember()) {//是否为子账号,true为禁止使用
                        ToastUtil.toast(getResources().getString(R.string.sub_member));
                        return;
                    }
                    switch (ll_item_order.indexOfChild(v)) {
                        case 0: //待付款
                            startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 1));
                            break;
                        case 1://待收货
                            startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 2));
                            break;
                        case 2://已完成
                            startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 3));
                            break;
                        case 3://已关闭
                            startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 4));
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Handles the header controls bound by ButterKnife. The badge image and the status text both
     * go to authentication, while the QR code needs the same user-type and sub-account checks as
     * orders.
     */
    @OnClick({R.id.img_share, R.id.tv_authentication, R.id.img_authentication, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share: //分享
                share();
                break;
            case R.id.img_authentication://认证
            case R.id.tv_authentication:
                goToAuthentication();
                break;
            case R.id.tv_code://二维码
                if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                    return;
                }
                if (UserTypeUtil.getSubMember()) {//是否为子账号,true为禁止使用
                    ToastUtil.toast(getResources().getString(R.string.sub_member));
                    return;
                }
                codeShow();
                break;
        }
    }

    private void share() {
    }

    private void goToAuthentication() {
        PublicUtils.goToAuthentication(getActivity());
    }

    /**
     * Builds the QR target from the base address plus shop_id; before getData succeeds shop_id is
     * still 0.
     */
    private void codeShow() {
        QRCodeDialog qrCodeDialog = new QRCodeDialog();
        qrCodeDialog.getDialog(getActivity(), getFragmentManager(), Url.BaseQRCodeUrl + "shopInfo/?shop_id=" + shop_id, shop_name);
    }

    /**
     * Any RESULT_OK refreshes, whatever the request code, including a return from the
     * store-decoration screen opened with request code 1000.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * position is the wallet tile index, matching itemMoneyTitle. Index 6 (赠券) skips the
     * getUserType check and only rejects sub-accounts. Index 8 exists only when iou_state is not
     * 0. The integral_type extras are the values the rebate screens receive for each tile.
     */
    @Override
    public void onItemClick(int position, Object object) {
        if (position == 6) {
            if (UserTypeUtil.getSubMember()) {
                ToastUtil.toast(getResources().getString(R.string.sub_member));
                return;
            }
            startActivity(new Intent(getActivity(), VouchersActivity.class).putExtra(StatusUtil.TITLE, "我的赠券"));
            return;
        }
        if (UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
            switch (position) {
                case 0://可用返利
                    if (UserTypeUtil.getSubMember()) {
                        ToastUtil.toast(getResources().getString(R.string.sub_member));
                        return;
                    }
                    startActivity(new Intent(getActivity(), RebateActivity.class).putExtra("integral_type", 6).putExtra(StatusUtil.TITLE, "可用返利"));
                    break;
                // Predicted rebate, predicted points, predicted fund and vouchers open even for
                // sub-accounts, as long as getUserType returns true.
                case 1://预计返利
                    startActivity(new Intent(getActivity(), PredictRebateActivity.class).putExtra("integral_type", 8).putExtra(StatusUtil.TITLE, "预计返利"));
                    break;
                case 2://可用积分
                    if (UserTypeUtil.getSubMember()) {
                        ToastUtil.toast(getResources().getString(R.string.sub_member));
                        return;
                    }
                    startActivity(new Intent(getActivity(), RebateActivity.class).putExtra("integral_type", 5).putExtra(StatusUtil.TITLE, "可用积分"));
                    break;
                case 3://预计积分
                    startActivity(new Intent(getActivity(), PredictRebateActivity.class).putExtra("integral_type", 7).putExtra(StatusUtil.TITLE, "预计积分"));
                    break;
                case 4://预计基金
                    startActivity(new Intent(getActivity(), PredictRebateActivity.class).putExtra("integral_type", 9).putExtra(StatusUtil.TITLE, "预计基金"));
                    break;
                case 5://代金券
                    startActivity(new Intent(getActivity(), VouchersActivity.class).putExtra(StatusUtil.TITLE, "我的代金券"));
                    break;
                case 7://兑换券
                    if (UserTypeUtil.getSubMember()) {
                        ToastUtil.toast(getResources().getString(R.string.sub_member));
                        return;
                    }
                    // Exchange coupons need a further getUserTypePublic check on top of
                    // getUserType.
                    if (UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
                        startActivity(new Intent(getActivity(), ConversionActivity.class));
                    }
                    break;
                case 8://可用欠条
                    if (UserTypeUtil.getSubMember()) {
                        ToastUtil.toast(getResources().getString(R.string.sub_member));
                        return;
                    }
                    startActivity(new Intent(getActivity(), LimitActivity.class).putExtra(StatusUtil.TITLE, "我的额度"));
                    break;
            }
        }
    }

    /**
     * iten is the function tile index from otherList. Index 2 (store info) goes straight to
     * authentication; every other tile must pass getUserType and the sub-account check first.
     */
    @Override
    public void OnDeleteListener(int iten) {
        if (iten == 2) {//门店信息
            goToAuthentication();
            return;
        }
        if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
            return;
        }
        if (UserTypeUtil.getSubMember()) {
            ToastUtil.toast(getResources().getString(R.string.sub_member));
            return;
        }
        switch (iten) {
            case 0://经销商
                if (!UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
                    return;
                }
                // Uses the phone from the latest getData wallet response; it stays null if none
                // has arrived.
                PublicUtils.callPhone(getActivity(), dealer_cm_phone);
                break;
            case 1://厂家经理
                if (!UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
                    return;
                }
                PublicUtils.callPhone(getActivity(), factory_cm_phone);
                break;
            case 3://地址管理
                startActivity(new Intent(getActivity(), InvoiceInfoActivity.class).putExtra(StatusUtil.TITLE, "地址管理").putExtra(StatusUtil.TYPE, 1));
                break;
            case 4://员工管理
                startActivity(new Intent(getActivity(), StaffManagementActivity.class));
                break;
            case 5://门店装修
                if (!UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
                    return;
                }
                // Store decoration needs camera and storage permission, and otherwise only shows a
                // toast.
                if (!getCamera()) {
                    ToastUtil.toast("请开启相机及内存读写权限");
                    return;
                }
                startStoreAc();//门店装修
                break;
            case 6://门店基金
                if (!UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
                    return;
                }
                // Shops whose type is below StatusUtil.SSS get a prompt instead of the fund
                // screen; from there they can start store decoration.
                if (shop_type < StatusUtil.SSS) {
                    fundDialog();
                } else {
                    startActivity(new Intent(getActivity(), FundActivity.class).putExtra(StatusUtil.TITLE, "门店基金"));
                }
                break;
        }
    }

    PermissUtil permissUtil;

    /**
     * 得到相机与内存读写权限
     *
     * @return 是否给予权限
     */
    private boolean getCamera() {
        boolean granted = true;
        if (permissUtil == null) {
            permissUtil = new PermissUtil(getActivity());
        }
        if (!permissUtil.getEstimate(StatusUtil.CAMERA)) {
            granted = false;
        }
        return granted;
    }

    /**
     * 门店基金提示弹窗
     */
    private void fundDialog() {
        if (UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
            PromptHDialog promptHDialog = new PromptHDialog();
            promptHDialog.getDialog(getFragmentManager(), "门店装修成为SSS、SIS、SIS+即可享受基金福利。", "去装修");
            promptHDialog.setmListener(new setOnItemClickListener() {
                @Override
                public void OnItemClickListener(int type) {
                    if (type == 1) {
                        startStoreAc();
                    }
                }
            });
        }
    }

    /**
     * 进入门店装修
     */
    private void startStoreAc() {
        if (UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
            if (shop_type < StatusUtil.SSS) {
                if (page_audit_status == StatusUtil.PAGEAUDITSTATUS1 || page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {/*无*/
                    startActivityForResult(new Intent(getActivity(), StoreDecorationActivity.class).putExtra(StatusUtil.TITLE, "门店装修"), 1000);
                } else if (page_audit_status == StatusUtil.PAGEAUDITSTATUS2 || page_audit_status == StatusUtil.PAGEAUDITSTATUS3) {/*拒绝,已通过*/
                    startActivity(new Intent(getActivity(), StoreDecorationSuccessActivity.class).putExtra(StatusUtil.TITLE, "门店装修"));
                }
            } else {
                startActivity(new Intent(getActivity(), StoreDecorationSuccessActivity.class).putExtra(StatusUtil.TITLE, "门店装修"));
            }
        }
    }
}
