/*
 * Shows a goods detail screen for a sale activity and lets the user add the item to the cart or
 * buy it now. init reads the goods id and starts two requests: one fills the scrolling buyer
 * ticker, and the other loads the SKU, whose callback then requests the SPU detail, so dataBean
 * has been set when that request starts. The SPU callback stores the purchase limits, stock,
 * prices and end time, then fills the banner, the HTML intro and the ticket rows, and rebuilds the
 * countdown, which a Handler ticks once a second. The quantity popup uses btnType and showType to
 * choose between the cart and buy-now requests and between their limits.
 */
package com.example.kirin.page.commodityInfoPage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.AddCartSkuResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.GoodsSalesResultBean;
import com.example.kirin.bean.GoodsSkuDetailResultBean;
import com.example.kirin.bean.GoodsSpuDetailResultBean;
import com.example.kirin.bean.TicketResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.assistantPage.TextSwitchView;
import com.example.kirin.page.homePage.SquareImageLoader;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.page.shoppingCartPage.ShoppingCartTwoActivity;
import com.example.kirin.ui.LoadingWebView;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.OnClickUtils;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

/**
 * Implements OnClickListener for the popup's buttons, which are wired by hand in findID(View); the
 * page's own buttons go through the ButterKnife onViewClicked method instead.
 */
public class CommodityInfoTwoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.add_shopping_cart)
    TextView addShoppingCart;
    @BindView(R.id.add_order)
    TextView addOrder;
    /**
     * Quantity popup being shown, set to null whenever it is dismissed here.
     */
    private CustomPopWindow popWindow;
    /**
     * 100 makes the popup's confirm button add to the cart, 101 makes it buy now. It stays 0 until
     * a page button is tapped, and onClick does nothing for 0.
     */
    private int btnType = 0;
    /**
     * First SKU of the SKU detail response. It is null until that response arrives, and showPop
     * returns early while it is.
     */
    private GoodsSkuDetailResultBean.DataBean dataBean;

    @BindView(R.id.img_qlq)
    ImageView imgQlq;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_coupon_future_issue_amount)
    TextView tvCouponFutureIssueAmount;
    @BindView(R.id.rv_list_money)
    RecyclerView rvListMoney;
    @BindView(R.id.layout_point_commodity_info)
    LinearLayout layoutPointCommodityInfo;
    @BindView(R.id.ll_time_add)
    LinearLayout llTimeAdd;
    @BindView(R.id.rv_ticket_list)
    RecyclerView rvTicketList;
    @BindView(R.id.ll_rush_buy)
    LinearLayout llRushBuy;
    @BindView(R.id.tv_exchange_goods_name)
    TextView tvExchangeGoodsName;
    @BindView(R.id.tv_exchange_enable)
    TextView tvExchangeEnable;
    @BindView(R.id.tv_exchange_goods_price)
    TextView tvExchangeGoodsPrice;
    @BindView(R.id.tv_promptly_exchange)
    TextView tvPromptlyExchange;
    @BindView(R.id.ll_layout_commodity_info)
    LinearLayout llLayoutCommodityInfo;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.tsv_title)
    TextSwitchView tsvTitle;
    /**
     * Gallery image URLs handed to the banner, refilled on each SPU load.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Goods id from the launching Intent; it is 0 when the extra is missing, and then getdata
     * requests nothing.
     */
    private int good_id;
    private int enable_quantity;
    /**
     * 1 for cart mode and 2 for buy mode; it picks which ceiling setttingNum and numAdd apply.
     */
    private int showType;
    /**
     * Taken from the SPU detail and sent with both cart and buy requests.
     */
    private int activity_id;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.web_view_info_bottom)
    LoadingWebView webViewInfo;
    @BindView(R.id.tv_exchange_mktprice)
    TextView tvExchangeMktprice;
    @BindView(R.id.tv_exchange_point)
    TextView tvExchangePoint;

    /**
     * Activity end time as text in yyyy-MM-dd HH:mm:ss form, parsed by both addTimeView and
     * setTime.
     */
    private String endDatetime;
    private String mktprice;
    private String activityPrice;
    /**
     * Countdown views of the running layout, set in addTimeView and written each tick by setTime.
     */
    private TextView tv_time_day;
    private TextView tv_time_hour;
    private TextView tv_time_minutes;
    private TextView tv_time_second;
    private TextView tv_num_change;
    /**
     * Rows for the coupon ticket list, cleared and rebuilt on each SPU load.
     */
    List<TicketResultBean> ticketResultBeanList = new ArrayList<>();
    private TicketListAdapter ticketListAdapter;
    /**
     * Limits count as active only when this is nonzero and below 500. The same test appears in
     * addTimeView, setttingNum, numAdd, addCartSku and onRestart.
     */
    private int activity_purchase_limits;
    /**
     * Buy-mode ceiling for the popup quantity.
     */
    private int activity_max_limits;
    /**
     * Cart-mode ceiling for the popup quantity.
     */
    private int activity_cart_max_limits;


    /**
     * Quantity chosen in the popup. 0 means none is available, and addCartSku and buyNow refuse to
     * send it.
     */
    private int num = 1;
    private View rl_num;
    private TextView tv_purchase_num;

    /**
     * Number of ticket rows, from 0 to 2.
     */
    private int ticketSize;
    /**
     * Each message refreshes the countdown and posts another message with what = 1000 one second
     * later, so the tick repeats until the countdown ends or onDestroy removes them. The first message,
     * sent from addTimeView, has what = 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // setTime runs first. When the time is up, it swaps in the after-countdown layout and
            // clears pending messages, and the check below then sees that layout.
            setTime();
            // The after-countdown layout has no day view, so the tick stops there.
            if (llTimeAdd.findViewById(R.id.tv_time_day) == null) return;
            Message message = handler.obtainMessage();
            message.what = 1000;
            handler.sendMessageDelayed(message, 1000);
        }
    };

    /**
     * Both buy buttons open the popup in buy mode, and the cart button opens it in cart mode.
     * isFastDoubleClick is keyed by view id, so a quick repeat on the same button is ignored.
     */
    @OnClick({R.id.add_shopping_cart, R.id.add_order, R.id.tv_promptly_exchange, R.id.tv_shopping_cart, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_shopping_cart:
                if (!OnClickUtils.isFastDoubleClick(R.id.add_shopping_cart)) {
                    btnType = 100;
                    showType = 1;
                    showPop();
                }
                break;
            case R.id.add_order:
                if (!OnClickUtils.isFastDoubleClick(R.id.add_order)) {
                    btnType = 101;
                    showType = 2;
                    showPop();
                }
                break;
            case R.id.tv_promptly_exchange:
                if (!OnClickUtils.isFastDoubleClick(R.id.tv_promptly_exchange)) {
                    btnType = 101;
                    showType = 2;
                    showPop();
                }
                break;
            case R.id.tv_shopping_cart:
                startActivity(new Intent(this, ShoppingCartTwoActivity.class));
                break;

            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        super.init();
        llPay.setVisibility(View.VISIBLE);
        llLayoutCommodityInfo.setVisibility(View.VISIBLE);
        seetingTicketList();
        good_id = getIntent().getIntExtra(StatusUtil.GOODSID, 0);
        getdata();
    }


    /**
     * 获取基础数据
     */
    private void getdata() {
        // The sales ticker and the SKU detail are requested independently of each other; the SPU
        // request waits for the SKU one.
        if (good_id != 0) {
            goodsSales();
            getGoodsSkuDetail();
        }
    }

    private void seetingTicketList() {
        rvTicketList.setLayoutManager(new LinearLayoutManager(this));
        ticketListAdapter = new TicketListAdapter();
        rvTicketList.setAdapter(ticketListAdapter);
    }

    /**
     * 商品SPU
     */
    private void getGoodsSpuDetail() {
        new RetrofitUtil(getSupportFragmentManager()).getGoodsSpuDetail(String.valueOf(good_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                GoodsSpuDetailResultBean goodsSpuDetailResultBean = (GoodsSpuDetailResultBean) o;
                if (goodsSpuDetailResultBean == null) {
                    return;
                }
                GoodsSpuDetailResultBean.DataBean data = goodsSpuDetailResultBean.getData();
                if (data == null) {
                    return;
                }
                List<GoodsSpuDetailResultBean.DataBean.GalleryListBean> galleryList = data.getGallery_list();
                // When the gallery list is absent, the previous images stay and the banner is
                // started again with them.
                if (galleryList != null) {
                    if (images != null) {
                        images.clear();
                    }
                    for (GoodsSpuDetailResultBean.DataBean.GalleryListBean galleryListBean : galleryList) {
                        images.add(galleryListBean.getBig());
                    }
                }
                findID();
                activity_id = data.getActivity_id();
                String intro = data.getIntro();
                if (!TextUtils.isEmpty(intro)) {
                    webViewInfo.setVisibility(View.VISIBLE);
                    loadHtml(intro);
                } else {
                    webViewInfo.setVisibility(View.GONE);
                }


                enable_quantity = data.getEnable_quantity();
                activity_purchase_limits = data.getActivity_purchase_limits();
                activity_max_limits = data.getActivity_max_limits();
                activity_cart_max_limits = data.getActivity_cart_max_limits();


                // Counts one row for a nonzero cash-coupon base amount on the SKU and one for a
                // nonzero QLQ amount on the SPU. With both present the count is 2.
                ticketSize = 0;

                if (dataBean.getIssue_coupon_cash_base_amount() != null && dataBean.getIssue_coupon_cash_base_amount().compareTo(BigDecimal.ZERO) != 0) {
                    ticketSize = ticketSize + 1;
                }

                if (data.getQlq_amount() != null && data.getQlq_amount().compareTo(BigDecimal.ZERO) != 0) {
                    imgQlq.setVisibility(View.VISIBLE);
                    //领麒麟图片
                    String qlqImageUrl = "https://images.example/public/qlq3_" + data.getQlq_amount() + ".png";
                    BindImageUtils.activityImage(imgQlq, qlqImageUrl);
                    ticketSize = ticketSize + 1;
                }


                ticketResultBeanList.clear();
                // The cash-coupon row comes first when it was counted; the QLQ row follows it, or
                // stands alone.
                for (int i = 0; i < ticketSize; i++) {
                    // Example: with only a QLQ amount, ticketSize is 1 and row 0 fails the cash
                    // test, so it becomes the QLQ row.
                    TicketResultBean ticketResultBean = new TicketResultBean();
                    if (i == 0 && dataBean.getIssue_coupon_cash_base_amount() != null && dataBean.getIssue_coupon_cash_base_amount().compareTo(BigDecimal.ZERO) != 0) {
                        ticketResultBean.setActivity_name(data.getActivity_name());
                        ticketResultBean.setStr_left("代金券");
                        ticketResultBean.setMoney_left(dataBean.getIssue_coupon_cash_base_amount());
                        ticketResultBean.setStr_right("再加");
                        ticketResultBean.setMoney_right(dataBean.getIssue_coupon_cash_add_amount());
                    } else {
                        ticketResultBean.setActivity_name("领麒麟保");
                        ticketResultBean.setStr_left("送麒麟券");
                        ticketResultBean.setMoney_left(data.getQlq_amount());
                    }
                    ticketResultBeanList.add(ticketResultBean);
                }

                // When neither amount applies, the adapter gets an empty list.
                ticketListAdapter.setmDatas(ticketResultBeanList);


                // Prices are stored as strings for addTimeView, which then rebuilds the countdown
                // area from the new end time, prices, stock and limits.
                endDatetime = data.getActivity_end_datetime();
                activityPrice = String.valueOf(data.getPrice());
                mktprice = String.valueOf(data.getMktprice());
                addTimeView(1);
            }
        });
    }

    /**
     * 秒杀信息
     */
    private void goodsSales() {
        // Created once per call and filled inside the callback.
        List<String> tsvList = new ArrayList<>();
        new RetrofitUtil().saleGoodsList(String.valueOf(good_id), String.valueOf(1), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                GoodsSalesResultBean goodsSalesResultBean = (GoodsSalesResultBean) o;
                if (goodsSalesResultBean == null) {
                    return;
                }
                GoodsSalesResultBean.DataBeanX data = goodsSalesResultBean.getData();
                if (data == null) {
                    return;
                }
                List<GoodsSalesResultBean.DataBeanX.DataBean> dataList = data.getData();
                if (dataList == null) {
                    return;
                }
                // Each record becomes one ticker line: buyer name, pay time and quantity, with an
                // empty name masked as ****. An empty list shows one fixed line instead. A null
                // response, data or list leaves the ticker untouched.
                if (dataList.size() > 0) {
                    llRushBuy.setVisibility(View.VISIBLE);
                    for (GoodsSalesResultBean.DataBeanX.DataBean dataBean : dataList) {
                        String name = dataBean.getBuyer_name();
                        if (TextUtils.isEmpty(name)) {
                            name = "****";
                        }
                        tsvList.add(name + "     " + dataBean.getPay_time() + "    抢购" + dataBean.getNum() + "条");
                    }
                    String[] lines = tsvList.toArray(new String[tsvList.size()]);
                    tsvTitle.setResources(lines);
                } else {
                    String[] lines = {"活动开始快抢购啦"};
                    tsvTitle.setResources(lines);
                }
                tsvTitle.setTextStillTime(3000);
            }
        });
    }


    /**
     * 获取SKU信息
     */
    private void getGoodsSkuDetail() {
        // The shop type saved in preferences is sent along with the goods id.
        int shopType = SharedPreferencesUtil.getShopType(this);
        new RetrofitUtil().getGoodsSkuDetail(String.valueOf(good_id), String.valueOf(shopType), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                GoodsSkuDetailResultBean goodsSkuDetailResultBean = (GoodsSkuDetailResultBean) o;
                if (goodsSkuDetailResultBean == null) {
                    return;
                }
                List<GoodsSkuDetailResultBean.DataBean> data = goodsSkuDetailResultBean.getData();
                if (data == null || data.size() == 0) {
                    return;
                }
                // Only the first SKU in the list is used.
                dataBean = data.get(0);
                if (dataBean == null) {
                    return;
                }
                getGoodsSpuDetail();
                tvCouponFutureIssueAmount.setText(String.valueOf(dataBean.getCoupon_future_issue_amount()));
                tvGoodsName.setText(dataBean.getGoods_name());
                // Builds the reward grid from three amounts in order: rebate (type 6), integral
                // (5) and fund (7). Each is skipped when it is null or its integer part is 0, so
                // 0.5 is dropped while 1.5 is kept.
                List<GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean> couponIssueVolist = new ArrayList<>();
                if (dataBean.getCoupon_rebate_amount() != null && dataBean.getCoupon_rebate_amount().intValue() != 0) {
                    GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean couponIssueVolistBean = new GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean();
                    couponIssueVolistBean.setIssue_type(6);
                    couponIssueVolistBean.setIssue_amount(dataBean.getCoupon_rebate_amount());
                    couponIssueVolist.add(couponIssueVolistBean);
                }
                if (dataBean.getCoupon_integral_amount() != null && dataBean.getCoupon_integral_amount().intValue() != 0) {
                    GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean couponIssueVolistBean = new GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean();
                    couponIssueVolistBean.setIssue_type(5);
                    couponIssueVolistBean.setIssue_amount(dataBean.getCoupon_integral_amount());
                    couponIssueVolist.add(couponIssueVolistBean);
                }
                if (dataBean.getCoupon_fund_issue_amount() != null && dataBean.getCoupon_fund_issue_amount().intValue() != 0) {
                    GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean couponIssueVolistBean = new GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean();
                    couponIssueVolistBean.setIssue_type(7);
                    couponIssueVolistBean.setIssue_amount(dataBean.getCoupon_fund_issue_amount());
                    couponIssueVolist.add(couponIssueVolistBean);
                }
                settingRecyclerView(couponIssueVolist);
            }
        });
    }

    /**
     * A future end time inflates the running layout and sends the first tick at once; a past one
     * inflates the after layout and sends no tick. Both layouts then get the price, a
     * struck-through market price, the remaining stock and the limit label.
     */
    private void addTimeView(int size) {
        // The old view and its pending tick are removed first, so a parse failure (a missing end
        // time included) leaves the countdown area empty and one tick chain runs at a time.
        llTimeAdd.removeAllViews();
        handler.removeCallbacksAndMessages(null);

        try {
            View view;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = System.currentTimeMillis();
            Date date = simpleDateFormat.parse(endDatetime == null ? "" : endDatetime);
            // Example: an end time of 10:00:05 read at 10:00:00 gives 5000 ms, so the running
            // layout is used.
            long availableTime = date.getTime() - time;
            if (availableTime > 0) {
                view = LayoutInflater.from(this).inflate(R.layout.layout_time_countdown, null);
                tv_time_day = view.findViewById(R.id.tv_time_day);
                tv_time_hour = view.findViewById(R.id.tv_time_hour);
                tv_time_minutes = view.findViewById(R.id.tv_time_minutes);
                tv_time_second = view.findViewById(R.id.tv_time_second);
                if (!TextUtils.isEmpty(endDatetime)) {
                    Message msg = handler.obtainMessage();
                    handler.sendMessage(msg);
                }
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.layout_time_countdown_after, null);
            }
            if (!TextUtils.isEmpty(activityPrice)) {
                PublicUtils.setMoney(view.findViewById(R.id.tv_money), view.findViewById(R.id.tv_money_point), activityPrice);
            }
            PublicUtils.addDeleteLine(view.findViewById(R.id.tv_mkt_price), "原价¥" + mktprice);
            ((TextView) view.findViewById(R.id.tv_enable_quantity)).setText("仅剩" + enable_quantity + "件");
            TextView tv_purchase = view.findViewById(R.id.tv_purchase);
            // The limit label shows only when the limit is nonzero and below 500. For example, 3
            // shows 限购3条, while 0 or 500 hide it.
            if (activity_purchase_limits < 500 && activity_purchase_limits != 0) {
                tv_purchase.setVisibility(View.VISIBLE);
                tv_purchase.setText("限购" + activity_purchase_limits + "条");
            } else {
                tv_purchase.setVisibility(View.GONE);
            }

            llTimeAdd.addView(view);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入购物车
     */
    private void addCartSku() {
        if (num == 0) {
            ToastUtil.toast("暂无可加入购物车数量");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activity_id);
        map.put("num", num);
        map.put("sku_id", dataBean.getSku_id());
        new RetrofitUtil().addCartSku(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                AddCartSkuResultBean addCartSkuResultBean = (AddCartSkuResultBean) o;
                if (addCartSkuResultBean == null) {
                    return;
                }
                if (addCartSkuResultBean.isSuccess()) {
                    if (activity_purchase_limits < 500 && activity_purchase_limits != 0) {
                        getGoodsSkuDetail();
                    }
                    ToastUtil.toast("加入购物车成功");
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("购物车");
                    EventBus.getDefault().post(messageEvent);
                    if (popWindow != null) {
                        popWindow.dissmiss();
                        popWindow = null;
                    }
                }
            }
        });
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        if (num == 0) {
            ToastUtil.toast("暂无可购买数量");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activity_id);
        map.put("num", num);
        map.put("sku_id", dataBean.getSku_id());
        new RetrofitUtil(getSupportFragmentManager()).buyNow(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                BaseResultBean buyNowBean = (BaseResultBean) o;
                if (buyNowBean == null) {
                    return;
                }
                if (buyNowBean.isSuccess()) {
                    if (popWindow != null) {
                        popWindow.dissmiss();
                        popWindow = null;
                    }
                    startActivity(new Intent(CommodityInfoTwoActivity.this, BuyOrderDetalActivity.class).putExtra(StatusUtil.WAY, StatusUtil.BUY_NOW).putExtra("isShow", 1));
                } else {
                    ToastUtil.toast("购买出错了");
                }

            }
        });
    }


    /**
     * Sets the banner adaptation and image loader, sets a delay of 4000 between slides and starts
     * it. This runs on each SPU load, so the banner is set up again each time.
     */
    private void findID() {
        PublicUtils.setAdaptation(this, banner);
        SquareImageLoader squareImageLoader = new SquareImageLoader();
        banner.setImages(images).setImageLoader(squareImageLoader);
        banner.setDelayTime(4000);
        //开始轮播
        banner.start();
    }

    /**
     * 选择型号弹窗
     */
    private void showPop() {
        if (dataBean == null) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_model, null);
        // Binds the spec list, header and quantity views first, because setttingNum reads the
        // tv_purchase_num and tv_num_change fields set there.
        settingRecyclerView(contentView);
        // Outside touches do not close it, so it closes only via img_dismiss or after a successful
        // cart or buy request.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setOutsideTouchable(false)
                .create();
        // Runs after the views are bound and before showing, so the quantity and label match the
        // mode of the button that was tapped.
        setttingNum();
        popWindow.showAtLocation(llPay, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the popup header from dataBean and routes tv_sure, img_dismiss, img_reduce and img_add
     * to onClick. It keeps the quantity views in fields for setttingNum, numReduce and numAdd.
     */
    private void findID(View contentView) {
        RoundImageView imgTire = contentView.findViewById(R.id.img_tire);
        BindImageUtils.activityImage(imgTire, dataBean.getThumbnail());
        //价格
        PublicUtils.setMoney(contentView.findViewById(R.id.tv_money), contentView.findViewById(R.id.tv_money_point), String.valueOf(dataBean.getPrice()));
        ((TextView) contentView.findViewById(R.id.tv_num)).setText("编号：" + dataBean.getSn());

        LinearLayout llCommodityInfo = contentView.findViewById(R.id.ll_commodity_info);
        llCommodityInfo.setBackgroundResource(R.drawable.white_pay_pop_bg);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(this);

        contentView.findViewById(R.id.img_dismiss).setOnClickListener(this);
        contentView.findViewById(R.id.img_reduce).setOnClickListener(this);
        contentView.findViewById(R.id.img_add).setOnClickListener(this);
        tv_num_change = contentView.findViewById(R.id.tv_num_change);
        tv_purchase_num = contentView.findViewById(R.id.tv_purchase_num);
        rl_num = contentView.findViewById(R.id.rl_num);

    }

    /**
     * Resets the quantity each time the popup opens. With limits active, the label shows the
     * mode's ceiling, and num starts at 1, or at 0 when that ceiling is 0 or less. For example,
     * cart mode with activity_cart_max_limits 0 gives num 0, so addCartSku refuses. Without limits
     * the label hides and num is 1.
     */
    private void setttingNum() {
        if (tv_purchase_num != null) {
            if (activity_purchase_limits < 500 && activity_purchase_limits != 0) {
                tv_purchase_num.setVisibility(View.VISIBLE);
                if (showType == 1) {
                    tv_purchase_num.setText("可加购物车数量" + activity_cart_max_limits);
                } else {
                    tv_purchase_num.setText("可购买数量" + activity_max_limits);
                }
                if (showType == 1) {
                    if (activity_cart_max_limits <= 0) {
                        num = 0;
                    } else {
                        num = 1;
                    }
                } else {
                    if (activity_max_limits <= 0) {
                        num = 0;
                    } else {
                        num = 1;
                    }
                }
            } else {
                tv_purchase_num.setVisibility(View.GONE);
                num = 1;
            }
        }
        if (tv_num_change != null) {
            tv_num_change.setText(String.valueOf(num));
        }
    }

    /**
     * 型号列表
     */
    private void settingRecyclerView(View contentView) {
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        CommodityInfoAdapter adapter = new CommodityInfoAdapter();
        rvList.setAdapter(adapter);
        if (dataBean.getSpec_list() != null) {
            adapter.setmDatas(dataBean.getSpec_list());
        }
        findID(contentView);
    }

    /**
     * Uses a grid with one column per reward, so all rewards sit in one row; three rewards give
     * three columns. An empty or null list returns at once and leaves the grid as it was.
     */
    private void settingRecyclerView(List<GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean> couponIssueVolistList) {
        if (couponIssueVolistList == null || couponIssueVolistList.size() == 0) {
            return;
        }
        rvListMoney.setBackgroundResource(R.color.tv_money_line);
        ((SimpleItemAnimator) rvListMoney.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, couponIssueVolistList.size());
        rvListMoney.setLayoutManager(gridLayoutManager);
        RewardListAdapter adapter = new RewardListAdapter();
        rvListMoney.setAdapter(adapter);
        PublicUtils.setSpace(rvListMoney, 0, 0, 0, 1, 0);
        adapter.setmDatas(couponIssueVolistList);
    }

    /**
     * Lowers num but never below 1, while a num of 0 from setttingNum stays 0. It also resets the
     * quantity row background to white.
     */
    private void numReduce() {
        if (rl_num != null) {
            rl_num.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (num > 1) {
            num--;
        }

        tv_num_change.setText(String.valueOf(num));
    }

    /**
     * With limits active, num rises only while it is below the mode's ceiling. At the ceiling the
     * toast repeats the limit label, and a ceiling of 0 or less gives the none-available toast.
     * For example, with a ceiling of 2, 1 becomes 2 and the next tap shows the toast. Without
     * limits, num grows with no cap.
     */
    private void numAdd() {
        if (rl_num != null) {
            rl_num.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (activity_purchase_limits < 500 && activity_purchase_limits != 0) {
            if (showType == 1) {
                if (activity_cart_max_limits > 0) {
                    if (num < activity_cart_max_limits) {
                        num++;
                        tv_num_change.setText(String.valueOf(num));
                    } else {
                        ToastUtil.toast("超过" + tv_purchase_num.getText().toString());
                    }
                } else {
                    ToastUtil.toast("暂无可加入购物车数量");
                }
            } else {
                if (activity_max_limits > 0) {
                    if (num < activity_max_limits) {
                        num++;
                        tv_num_change.setText(String.valueOf(num));
                    } else {
                        ToastUtil.toast("超过" + tv_purchase_num.getText().toString());
                    }
                } else {
                    ToastUtil.toast("暂无可购买数量");
                }
            }
        } else {
            num++;
            tv_num_change.setText(String.valueOf(num));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (btnType == 100) {
                    addCartSku();
                } else if (btnType == 101) {
                    buyNow();
                }

                break;
            case R.id.img_dismiss:
                if (popWindow != null) {
                    popWindow.dissmiss();
                    popWindow = null;
                }
                break;
            case R.id.img_reduce:
                numReduce();
                break;
            case R.id.img_add:
                numAdd();
                break;
        }
    }

    /**
     * Splits the remaining time by successive division and subtraction. For example, 90,061,000 ms
     * gives 1 day and leaves 3,661,000, then 1 hour leaving 61,000, then 1 minute and 1 second,
     * shown as 1天 01 01 01. The day view hides when less than a day remains. Once time is up, it
     * rebuilds the area with the after layout. Any exception is printed, and the display stays as
     * it was.
     */
    private void setTime() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = System.currentTimeMillis();
            Date date = simpleDateFormat.parse(endDatetime);
            long availableTime = date.getTime() - time;
            if (availableTime <= 0) {
                addTimeView(2);
                return;
            }
            long day = availableTime / (24 * 60 * 60 * 1000);
            availableTime = availableTime - day * (24 * 60 * 60 * 1000);
            long hour = (availableTime) / (60 * 60 * 1000);
            availableTime = availableTime - hour * (60 * 60 * 1000);
            long min = availableTime / (60 * 1000);
            availableTime = availableTime - min * (60 * 1000);
            long sec = (availableTime) / 1000;
            if (day > 0) {
                tv_time_day.setVisibility(View.VISIBLE);
                tv_time_day.setText(day + "天");
            } else {
                tv_time_day.setVisibility(View.GONE);
            }
            tv_time_hour.setText(String.valueOf(new Formatter().format("%02d", hour)));
            tv_time_minutes.setText(String.valueOf(new Formatter().format("%02d", min)));
            tv_time_second.setText(String.valueOf(new Formatter().format("%02d", sec)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1000);
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_commodity_info;
    }

    private void loadHtml(String html) {
        // The style removes default padding and scales images down to the view width while keeping
        // their aspect ratio. Loaded with a base URL so '%' and '#' in the HTML are read as text,
        // not as URL escapes or a fragment.
        html = "<html><header><style>*{padding:0;margin:0;}img{max-width:100%;height: auto}</style></header><p><br></p>" + html + "</body></html>";
        webViewInfo.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (activity_purchase_limits < 500 && activity_purchase_limits != 0) {
            getGoodsSkuDetail();
        }
    }


}
