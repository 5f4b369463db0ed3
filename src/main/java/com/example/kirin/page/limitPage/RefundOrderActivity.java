/*
 * Shows a paged list of orders awaiting repayment, lets the user pick some or all of them, and
 * starts payment for the picked ones. getdata fetches pages of ten through RetrofitUtil. It
 * replaces the adapter list on page 1 and appends on later pages; refresh and onLoadMore only set
 * the page counter before calling it. Item taps and the select-all control toggle each item's
 * select flag and keep totalPrice, orderSize and the select-all icon in step. The settle button
 * joins the selected order ids, asks for confirmation, creates the repayment order and opens the
 * pay popup. A payment-result event opens PayResultActivity, and an OK result from it reloads page
 * 1 with the selection cleared.
 */
package com.example.kirin.page.limitPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.example.kirin.bean.BaseRequestBean;
import com.example.kirin.bean.CreateIouOrderResultBean;
import com.example.kirin.bean.ListIouAccountResultBean;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.ui.PayPopWindow;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.math.BigDecimal;
import java.util.List;

public class RefundOrderActivity extends BaseActivity implements View.OnClickListener, setOnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;

    private RefundOrderAdapter adapter;
    /**
     * Page number to request next. It is 1-based, and onLoadMore increments it before fetching;
     * a failed later page takes it back.
     */
    private int page = 1;
    /**
     * Sum of getOrder_price over the selected items; each toggle in OnItemClickListener changes
     * it, selectAll() rebuilds it and refresh zeroes it.
     */
    private BigDecimal totalPrice = BigDecimal.ZERO;
    /**
     * Number of selected items, kept in step with totalPrice and shown in the settle button label.
     */
    private int orderSize = 0;
    /**
     * Rebuilt by createDialog on each settle tap and read later by createIouOrder, so it holds the
     * ids that were confirmed.
     */
    private String order_ids = "";//欠款订单号 多个用逗号隔开
    /**
     * True when every loaded item is selected; it drives the select-all icon and is flipped before
     * selectAll() applies it to every item.
     */
    private boolean selectAll = false;

    @Override
    protected int getContentResid() {
        return R.layout.activity_refynd_order;
    }

    @Override
    protected void init() {
        // The adapter and refresh listener are set up before the first fetch because the fetch
        // callback writes into the adapter.
        super.init();
        titleSetting();
        settingRecyclerView();
        getdata();
    }

    private void titleSetting() {
        setTitle("确认还款订单");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);//点击关闭页面
    }

    private void settingRecyclerView() {
        adapter = new RefundOrderAdapter(this);
        adapter.setType(3);//传入类型 -- 还款订单
        rvList.addItemDecoration(new StickHeaderDecoration(this));
        ((SimpleItemAnimator)rvList.getItemAnimator()).setSupportsChangeAnimations(false);//防止错位
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setmListener(this);

        // Pull-to-refresh restarts at page 1; load-more advances the page first, and getdata steps
        // it back if that page fails.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getdata();
            }
        });
    }

    /**
     * Reloads page 1 and returns totals, count, label and icon to the unselected state. Load-more
     * is switched back on because a short last page turns it off.
     */
    private void refresh() {
        page = 1;
        getdata();
        refreshLayout.setEnableLoadmore(true);
        selectAll = false;
        totalPrice = BigDecimal.ZERO;
        orderSize = 0;
        tvAllMoney.setText(StringUtil.moneyNeedTwo(totalPrice));
        tvSettlement.setText("去还款(" + orderSize + ")");
        imgSelectAll.setImageResource(R.mipmap.shopping_trolley_unselected);
    }

    /**
     * Requests page number page with size 10. The callback reads the same page field to choose
     * between ending the refresh or the load-more animation, and between replacing and appending
     * the list.
     */
    private void getdata() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setPage_size(10);
        baseRequestBean.setPage_no(page);
        new RetrofitUtil(getSupportFragmentManager()).listConfirmRepaymentOrderInfo(baseRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }

                ListIouAccountResultBean resultBean = (ListIouAccountResultBean) result;
                if (resultBean == null) {
                    // Views are null-checked because the callback can arrive after unbind has
                    // cleared them. A failed later page leaves the shown list as it is and takes
                    // the page back, so the next load-more asks for it again.
                    if (rlEmpty != null && page == 1 && rvList != null && rlSettlement != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                        rlSettlement.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                // A null data list is handled like a failed request; a non-null one, even an empty
                // one, makes the list and settle bar visible before the page-1 check below adjusts
                // them.
                List<ListIouAccountResultBean.DataBean> data = resultBean.getData();
                if (data == null) {
                    if (rlEmpty != null && page == 1 && rvList != null && rlSettlement != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                        rlSettlement.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                } else {
                    if (rvList != null && rlSettlement != null) {
                        rvList.setVisibility(View.VISIBLE);
                        rlSettlement.setVisibility(View.VISIBLE);
                    }
                }
                // Page 1 replaces the list; an empty page 1 shows the empty view and hides the
                // settle bar.
                if (page == 1) {
                    if (data.size() == 0) {
                        if (rlEmpty != null)
                            rlEmpty.setVisibility(View.VISIBLE);
                        if (rlSettlement != null)
                            rlSettlement.setVisibility(View.GONE);
                    } else {
                        if (rlEmpty != null)
                            rlEmpty.setVisibility(View.GONE);
                        if (rlSettlement != null)
                            rlSettlement.setVisibility(View.VISIBLE);
                    }
                    adapter.setmList(data);
                } else {
                    // New items make the select-all state stale, so it is cleared; earlier
                    // selections, totalPrice and orderSize are kept.
                    if (data.size() > 0 && imgSelectAll != null) {//如果加载了下一页数据
                        selectAll = false;
                        imgSelectAll.setImageResource(R.mipmap.shopping_trolley_unselected);
                    }
                    adapter.addmList(data);
                }

                // A page shorter than the page size means there is no more data: 10 items keep
                // load-more on, 4 items turn it off. Only refresh turns it back on.
                if (data.size() < 10 && refreshLayout != null)
                    refreshLayout.setEnableLoadmore(false);

            }
        });
    }

    /**
     * Only tv_address is registered with this listener, so any click that arrives here closes the
     * page.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Toggles one item and adjusts the running total in steps instead of summing again. Selecting
     * a 30.00 order while the total is 50.00 gives 80.00 and adds 1 to the count; deselecting it
     * goes back to 50.00. Positions outside the list are ignored.
     */
    @Override
    public void OnItemClickListener(int position) {
        List<ListIouAccountResultBean.DataBean> list = adapter.getmList();
        if (list == null)
            return;
        if (position > -1 && position < list.size()) {
            list.get(position).setSelect(!list.get(position).isSelect());
            adapter.notifyItemChanged(position);

            if (list.get(position).isSelect()) {
                totalPrice = list.get(position).getOrder_price().add(totalPrice);
                orderSize++;
            } else {
                totalPrice = totalPrice.subtract(list.get(position).getOrder_price());
                orderSize--;
            }
            tvAllMoney.setText(StringUtil.moneyNeedTwo(totalPrice));
            tvSettlement.setText("去还款(" + orderSize + ")");

            // Select-all holds only if every item is selected. The loop stops at the first
            // unselected item and shows the unselected icon; otherwise it ends with selectAll true
            // and the selected icon is set below.
            for (ListIouAccountResultBean.DataBean dataBean : list) {
                if (dataBean.isSelect()) {
                    selectAll = true;
                    continue;
                } else {
                    selectAll = false;
                    imgSelectAll.setImageResource(R.mipmap.shopping_trolley_unselected);
                    break;
                }
            }

            if (selectAll)
                imgSelectAll.setImageResource(R.mipmap.shopping_trolley_select);
        }
    }

    @OnClick({R.id.ll_select_all, R.id.tv_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The flag flips only when the list has items, so an empty list never shows as all
            // selected.
            case R.id.ll_select_all:
                if (adapter.getmList() != null && adapter.getmList().size() > 0) {
                    selectAll = !selectAll;
                    selectAll();
                }
                break;
            case R.id.tv_settlement:
                createDialog();
                break;
        }
    }

    /**
     * Builds order_ids from the selected items in list order: ids 5 and 8 give "5,8,", which is
     * trimmed to "5,8". With nothing selected it shows a toast and stops before any dialog opens.
     */
    private void createDialog() {
        order_ids = "";
        List<ListIouAccountResultBean.DataBean> list = adapter.getmList();
        if (list == null || list.size() == 0)
            return;
        for (ListIouAccountResultBean.DataBean dataBean : list) {
            if (dataBean.isSelect())
                order_ids = order_ids + dataBean.getOrder_id() + ",";
        }
        if (TextUtils.isEmpty(order_ids)) {
            ToastUtil.toast("您还没有选择还款订单");
            return;
        }

        if (order_ids.endsWith(","))
            order_ids = order_ids.substring(0, order_ids.length() - 1);

        PromptHDialog dialog = new PromptHDialog();
        dialog.getDialog(getSupportFragmentManager(), "您确认进行欠条订单还款吗？", "确定");
        dialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only position 1 creates the order; any other position leaves the selection and
                // ids as they are.
                if (position == 1) {
                    createIouOrder();
                }
            }
        });
    }

    /**
     * Sends the joined order_ids. A null reply or null data ends without any message; otherwise
     * the returned amount, merchant number, dealer and trade number go to the pay popup.
     */
    private void createIouOrder() {
        new RetrofitUtil(getSupportFragmentManager()).createIouOrder(order_ids, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                CreateIouOrderResultBean bean = (CreateIouOrderResultBean) result;
                if (bean == null)
                    return;
                CreateIouOrderResultBean.DataBean data = bean.getData();
                if (data == null)
                    return;
                payPopWindowShow(data);
            }
        });
    }

    //支付弹窗显示
    private void payPopWindowShow(CreateIouOrderResultBean.DataBean result) {
        // The popup is anchored to tvSettlement and tagged with StatusUtil.IOU.
        new PayPopWindow(tvSettlement, this,
                result.getTotalAmount(), result.getMchNo(), result.getDealerName(),
                result.getDealerCode(), result.getTrade_sn(), StatusUtil.IOU,
                false, -1d, -1);
    }

    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        // Only the payment-result event is handled. WX and ZFB open PayResultActivity with request
        // codes 10000 and 20000, and any other pay mode is ignored. WX passes merchant, dealer and
        // price details, while ZFB passes the QR code in their place.
        if (event.getString().equals("支付")) {//订单支付结果

            if (event.getPay_mode().equals("WX")) {
                startActivityForResult(new Intent(this, PayResultActivity.class)
                                .putExtra("payType", "WX")
                                .putExtra("tradeNo", event.getTradeNo())
                                .putExtra("cbu", event.getCbu())
                                .putExtra("mch_no", event.getMch_no())
                                .putExtra("ship_dealer_code", event.getShip_dealer_code())
                                .putExtra("order_price", String.valueOf(event.getOrder_price()))
                                .putExtra("ship_dealer_name", event.getShip_dealer_name())
                        , 10000);

            } else if (event.getPay_mode().equals("ZFB")) {
                startActivityForResult(new Intent(this, PayResultActivity.class)
                                .putExtra("payType", "ZFB")
                                .putExtra("ship_dealer_code", event.getShip_dealer_code())
                                .putExtra("tradeNo", event.getTradeNo())
                                .putExtra("qrcode", event.getQrcode())
                        , 20000);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads from page 1, which also clears the
        // selection and totals.
        if (resultCode == RESULT_OK) {
            refresh();
        }
    }

    /**
     * Applies the current selectAll flag to every loaded item and rebuilds the totals from zero.
     * With prices 20.00 and 30.00, true gives 50.00 and a count of 2, and false gives 0 and a
     * count of 0. The full notify redraws the check state of every row.
     */
    private void selectAll() {
        List<ListIouAccountResultBean.DataBean> list = adapter.getmList();
        if (list == null)
            return;
        totalPrice = BigDecimal.ZERO;
        orderSize = 0;
        for (ListIouAccountResultBean.DataBean dataBean : list) {
            dataBean.setSelect(selectAll);
            if (selectAll) {
                totalPrice = dataBean.getOrder_price().add(totalPrice);
                orderSize = list.size();
            }
        }
        adapter.notifyDataSetChanged();
        tvAllMoney.setText(StringUtil.moneyNeedTwo(totalPrice));
        tvSettlement.setText("去还款(" + orderSize + ")");
        if (selectAll)
            imgSelectAll.setImageResource(R.mipmap.shopping_trolley_select);
        else
            imgSelectAll.setImageResource(R.mipmap.shopping_trolley_unselected);
    }
}
