/*
 * Shows a paged list of orders for one status, fetched 10 rows at a time through
 * RetrofitUtil.listOrder. The page field is shared by refresh, load-more and the reply callback:
 * the callback reads it to choose between finishing refresh or load-more, and between replacing or
 * appending rows. Row buttons lead to confirmation dialogs that call the cancel or confirm-receipt
 * endpoints, and each success posts an "orderPayQuery" MessageEvent on EventBus.
 * settingRecyclerView uses rvList and refreshLayout without null checks, so it needs the bound
 * views.
 */
package com.example.kirin.page.orderPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.interfac.setOnNumChangeListener;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged list of orders for one orderStatus. Row taps open the detail screen, and row buttons
 * report back through OnNumChangeListener.
 */
public class OrderFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, setOnNumChangeListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Created in settingRecyclerView. It holds the rows that taps and button actions index into by
     * position.
     */
    private OrderAdapter adapter;

    // 默认页数
    private int page = 1;
    /**
     * Sent to listOrder as the status filter. init reads it again from the arguments.
     */
    private String orderStatus;

    /**
     * Android re-creates fragments with this public no-arg constructor. orderStatus is kept in
     * the arguments, so init reads it back on that path too.
     */
    public OrderFragment() {
    }

    /**
     * The field is set here as well, but init overwrites it from the arguments whenever they
     * exist.
     */
    public OrderFragment(String orderStatus) {
        this.orderStatus = orderStatus;
        Bundle args = new Bundle();
        args.putString("orderStatus", orderStatus);
        setArguments(args);
    }

    /**
     * 加载滚动适配器，并发起网络请求
     */
    @Override
    protected void init() {
        // If a fragment was made with the no-arg constructor and has no arguments, orderStatus
        // stays null and is sent to the server as null.
        if (getArguments() != null) orderStatus = getArguments().getString("orderStatus");
        PublicUtils.setCorlor(getActivity(), getResources().getColor(R.color.white));
        // settingRecyclerView must run before getData so the adapter exists when the first reply
        // comes in. Otherwise the null check skips setmDatas.
        settingRecyclerView();
        getData();
    }


    /**
     * A public reload: it resets to the first page, so the reply replaces the rows instead of
     * appending to them.
     */
    public void getData() {
        page = 1;
        listOrder();
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_order;
    }


    private void listOrder() {
        // Sends an empty first argument, the status filter, a fixed "normal", the current page and
        // a page size of 10. The size check at the end of the callback relies on that 10. The
        // callback reads page when the reply arrives, not when the request was sent.
        new RetrofitUtil().listOrder("", orderStatus, "normal", page, 10, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                // Page 1 means init, getData, a refresh or a confirmed receipt sent this request,
                // so the refresh spinner is finished. Any other page finishes load-more.
                if (page == 1) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshing();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }
                OrderResultBean orderResultBean = (OrderResultBean) data;
                // A null response, data or list shows the empty view only on page 1. On later
                // pages the rows already loaded stay as they are, and the page goes back so the
                // next load-more asks for it again.
                if (orderResultBean == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    if (page > 1) page--;
                    return;
                }
                OrderResultBean.DataBeanX dataX = orderResultBean.getData();
                if (dataX == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    if (page > 1) page--;
                    return;
                }
                List<OrderResultBean.DataBeanX.DataBean> beanList = dataX.getData();
                if (beanList == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    if (page > 1) page--;
                    return;
                }
                // Any non-null list makes the RecyclerView visible again, undoing a GONE set by an
                // earlier reply that had no list.
                if (rvList != null)
                    rvList.setVisibility(View.VISIBLE);
                if (page == 1) {
                    // An empty first page shows the empty view over the list and turns
                    // pull-to-refresh off.
                    if (beanList.size() == 0) {
                        if (refreshLayout != null)
                            refreshLayout.setEnableRefresh(false);
                        if (rlEmpty != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlEmpty != null) {
                            rlEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Page 1 replaces all rows with setmDatas. Later pages are appended with
                    // addmDatas.
                    if (adapter != null)
                        adapter.setmDatas(beanList);
                } else {
                    if (adapter != null)
                        adapter.addmDatas(beanList);
                }
                // A page shorter than the 10 requested ends paging. For example, 7 rows turn
                // load-more off, while a full page of 10 keeps it on, so a total that is an exact
                // multiple of 10 takes one more request, which returns an empty list.
                if (beanList.size() < 10) {
                    if (refreshLayout != null)
                        refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderAdapter();
        rvList.setAdapter(adapter);
        // The fragment itself receives both row taps and row-button actions.
        adapter.setOnItemClickListener(this);
        adapter.setOnBtnListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                listOrder();
                // Load-more and refresh are turned back on after the request is sent, undoing the
                // short-page and empty-page branches of the callback.
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setEnableRefresh(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raised before the request; a failed reply takes it back, and a refresh, a reload
                // (getData) or a confirmed receipt sets it back to 1.
                page++;
                listOrder();
            }
        });
    }


    @Override
    public void onItemClick(int postion, Object data) {
        // The position comes from the adapter, so the row is read from the adapter's current list.
        OrderResultBean.DataBeanX.DataBean beans = (OrderResultBean.DataBeanX.DataBean) adapter.getmDatas().get(postion);
        if (beans == null) return;
        // A "normal" order opens the detail screen with isShow 1 and a "displace" order with
        // isShow 3. Any other type does nothing.
        String order_type = beans.getOrder_type();
        //normal 普通订单
        if (order_type.equals("normal")) {
            startActivity(new Intent(getActivity(), OrderDetalTwoActivity.class).
                    putExtra("order_sn", beans.getSn()).
                    putExtra("isShow", 1));
        } else if (order_type.equals("displace")) {
            //调货订单
            startActivity(new Intent(getActivity(), OrderDetalTwoActivity.class).
                    putExtra("order_sn", beans.getSn()).
                    putExtra("isShow", 3));
        }
    }


    /**
     * 确定按钮
     *
     * @param action
     * @param position
     */
    @Override
    public void OnNumChangeListener(int action, int position) {
        // Main status 1 with action 0 asks to cancel, and with action 1 opens the detail screen
        // only while cancel_left_time is not 0. Main status 4 with shop_status 0 asks to confirm
        // receipt. Every other combination does nothing.
        OrderResultBean.DataBeanX.DataBean beansDate = (OrderResultBean.DataBeanX.DataBean) adapter.getmDatas().get(position);
        if (beansDate == null) {
            ToastUtil.toast("订单出错了");
            return;
        }
        if (beansDate.getOrder_status_main() == 1) {
            if (action == 0) {
                cancelOrderDialog(position);
            } else if (action == 1) {
                if (beansDate.getCancel_left_time() != 0) {
                    // Unlike onItemClick, this Intent carries no isShow extra.
                    startActivity(new Intent(getActivity(), OrderDetalTwoActivity.class).putExtra("order_sn", beansDate.getSn()));
                } else {
                    ToastUtil.toast("订单已过期");
                }
            }
        } else if (beansDate.getOrder_status_main() == 4) {
            // 订单状态为 4 且 shop_status 为 0
            if (beansDate.getShop_status() == 0) {
                //确认收货
                confirmReceiptDialog(beansDate.getSn());
            }
        }
    }


    // 确定收货
    private void confirmReceipt(String sn_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_sn", sn_code);
        new RetrofitUtil().confirmReceipt(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                BaseResultBean bean = (BaseResultBean) data;
                // A null reply is dropped without a toast, unlike in cancelOrder.
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    // On success the list reloads from page 1 and "orderPayQuery" is posted for
                    // other subscribers.
                    page = 1;
                    listOrder();
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("orderPayQuery");
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });
    }

    // 确认收货对话框
    private void confirmReceiptDialog(String sn_code) {
        PromptHDialog promptHDialog = new PromptHDialog();
        promptHDialog.getDialog(getFragmentManager(), getResources().getString(R.string.delivery_of_goods), "确定");
        promptHDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int postion) {
                // Only choice 1 from the dialog listener goes on to the request. Any other choice
                // closes the flow with nothing sent.
                if (postion == 1) {
                    confirmReceipt(sn_code);
                }
            }
        });
    }

    //取消订单对话框
    private void cancelOrderDialog(final int position) {
        PromptHDialog promptHDialog = new PromptHDialog();
        promptHDialog.getDialog(getFragmentManager(), getResources().getString(R.string.cancellation_of_order), "确定");
        promptHDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int postion) {
                if (postion == 1) {
                    // position was captured when the dialog opened. cancelOrder looks the row up
                    // again at that index.
                    cancelOrder(position);
                }
            }
        });
    }


    // 取消订单操作
    private void cancelOrder(int position) {
        OrderResultBean.DataBeanX.DataBean beans = (OrderResultBean.DataBeanX.DataBean) adapter.getmDatas().get(position);
        if (beans == null) {
            ToastUtil.toast("订单出错了");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("order_sn", beans.getSn());
        // The cancel reason is always sent empty.
        map.put("reason", "");
        // Unlike listOrder and confirmReceipt, this RetrofitUtil is built with the fragment
        // manager.
        new RetrofitUtil(getFragmentManager()).cancelOrder(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                BaseResultBean bean = (BaseResultBean) data;
                if (bean == null) {
                    ToastUtil.toast("订单出错了");
                    return;
                }
                // The server message is toasted whether or not the cancel succeeded.
                ToastUtil.toast(bean.getMsg());
                // Success only posts "orderPayQuery". The list here is not reloaded directly.
                if (bean.isSuccess()) {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("orderPayQuery");
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });
    }


}
