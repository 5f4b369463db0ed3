/*
 * Maps the label of an order list's bottom button to an action. Some labels open the order-detail,
 * logistics, after-sale or goods page. Others first show a confirmation dialog and then send a
 * cancel, confirm-receipt or refund request. setActivity must be called before any click, because
 * every action uses the stored activity for intents, resources or the fragment manager. Confirmed
 * requests go through RetrofitUtil. On success they post a MessageEvent carrying orderPayQuery on
 * the default EventBus; on failure they show a toast.
 */
package com.example.kirin.util;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.example.kirin.bean.ApplyAfterSaleRequestBean;
import com.example.kirin.bean.ApplyAfterSaleResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.pointsPage.afterSalePage.ApplySaleActivity;
import com.example.kirin.page.pointsPage.logisticsPage.LogisticsActivity;
import com.example.kirin.page.pointsPage.orderDetalPage.PointOrderDetalActivity;
import com.example.kirin.page.pointsPage.projectPage.ProjectDetalActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表底部按钮的点击事件
 */
public class BottomBtnClickUtil {
    /**
     * Stays null until setActivity is called, and every action dereferences it.
     */
    private AppCompatActivity activity;

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 底部按钮点击
     */
    public void onBtnStringClick(String btnText, OrderResultBean.DataBeanX.DataBean order) {
        // An empty label or a null order only shows an error toast; a label that matches none of
        // the branches is ignored.
        if (TextUtils.isEmpty(btnText)) {
            ToastUtil.toast("订单出错了");
        } else if (order == null) {
            ToastUtil.toast("订单出错了");
        } else if (btnText.equals("取消订单")) {
            // The codes 100, 200 and 300 choose which request confirmReceiptDialog sends once the
            // dialog is confirmed.
            confirmReceiptDialog(activity.getResources().getString(R.string.cancellation_of_order), order, 100);
        } else if (btnText.equals("去付款")) {
            // getCancel_left_time is unboxed for the comparison, so a null value throws
            // NullPointerException. A nonzero value opens the order detail page; zero shows an
            // expired toast.
            Long cancelLeftTime = order.getCancel_left_time();
            if (cancelLeftTime != 0) {
                activity.startActivity(new Intent(activity, PointOrderDetalActivity.class)
                        .putExtra("order_sn", order.getSn()));
            } else {
                ToastUtil.toast("订单已过期");
            }
        } else if (btnText.equals("查看物流")) {
            // Only the first SKU is used, and an order with no SKUs makes the tap do nothing.
            if (order.getSku_list() != null && order.getSku_list().size() > 0 && order.getSku_list().get(0) != null) {
                activity.startActivity(new Intent(activity, LogisticsActivity.class)
                        .putExtra("img_url", order.getSku_list().get(0).getGoods_image())
                        .putExtra("goods_no", String.valueOf(order.getSku_list().get(0).getNum()))
                        .putExtra("logi_id", order.getLogi_id())
                        .putExtra("ship_no", order.getShip_no()));
            }
        } else if (btnText.equals("确认收货")) {
            confirmReceiptDialog(activity.getResources().getString(R.string.sh_str), order, 200);
        } else if (btnText.equals("申请售后")) {
            // Main status 4 gets a toast asking the user to confirm receipt first; any other
            // status opens the after-sale form.
            if (order.getOrder_status_main() == 4) {
                ToastUtil.toast("请确认收货后再提交售后");
            } else {
                activity.startActivity(new Intent(activity, ApplySaleActivity.class).putExtra("sn", order.getSn()));
            }
        } else if (btnText.equals("再次兑换")) {
            if (order.getSku_list() != null && order.getSku_list().size() > 0 && order.getSku_list().get(0) != null) {
                activity.startActivity(new Intent(activity, ProjectDetalActivity.class)
                        .putExtra(StatusUtil.GOODSID, order.getSku_list().get(0).getGoods_id()));
            }
        } else if (btnText.equals("申请退款")) {
            confirmReceiptDialog(activity.getResources().getString(R.string.sqtk_str), order, 300);
        }
    }

    /**
     * 操作确认Dialog（100取消订单，200确认收货，300申请退款）
     */
    public void confirmReceiptDialog(String prompt, OrderResultBean.DataBeanX.DataBean order, int type) {
        // A new dialog is built on each call, and the listener below captures order and type.
        PromptHDialog promptHDialog = new PromptHDialog();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        promptHDialog.getDialog(fragmentManager, prompt, "确定");
        promptHDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only position 1 sends a request; any other position, or a type other than 100,
                // 200 or 300, does nothing.
                switch (position) {
                    case 1:
                        if (type == 100) {
                            cancelOrder(order);
                        } else if (type == 200) {
                            confirmReceipt(order);
                        } else if (type == 300) {
                            applyAfterSale(order);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(OrderResultBean.DataBeanX.DataBean order) {
        // The request carries only the order serial number, under order_sn.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order_sn", order.getSn());
        RetrofitUtil retrofitUtil = new RetrofitUtil(activity.getSupportFragmentManager());
        retrofitUtil.confirmReceipt(stringObjectMap, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean baseResultBean = (BaseResultBean) object;
                // A null response is reported as an order error; the cast expects RetrofitUtil to
                // deliver a BaseResultBean.
                if (baseResultBean == null) {
                    ToastUtil.toast("订单出错了");
                    return;
                }
                if (baseResultBean.isSuccess()) {
                    ToastUtil.toast("确认收货成功");
                    MessageEvent messageEvent = new MessageEvent();
                    // All three requests post the same event string, so subscribers cannot tell
                    // which action succeeded.
                    messageEvent.setString("orderPayQuery");
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ToastUtil.toastBaseResult(baseResultBean);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(OrderResultBean.DataBeanX.DataBean order) {
        // This method checks for a null order itself, although onBtnStringClick already rejects
        // one.
        if (order == null) {
            ToastUtil.toast("订单出错了");
            return;
        }
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order_sn", order.getSn());
        // The reason is always sent empty, because no text is collected from the user on this
        // path.
        stringObjectMap.put("reason", "");
        RetrofitUtil retrofitUtil = new RetrofitUtil(activity.getSupportFragmentManager());
        retrofitUtil.cancelOrder(stringObjectMap, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean baseResultBean = (BaseResultBean) object;
                if (baseResultBean == null) {
                    ToastUtil.toast("订单出错了");
                    return;
                }
                if (baseResultBean.isSuccess()) {
                    ToastUtil.toast("取消订单成功");
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("orderPayQuery");
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ToastUtil.toastBaseResult(baseResultBean);
                }
            }
        });
    }

    /**
     * 申请售后
     */
    private void applyAfterSale(OrderResultBean.DataBeanX.DataBean order) {
        // Only the serial number is validated; when it is empty, a toast is shown and nothing is
        // sent.
        if (TextUtils.isEmpty(order.getSn())) {
            ToastUtil.toast("订单出错了");
            return;
        }
        ApplyAfterSaleRequestBean applyAfterSaleRequestBean = new ApplyAfterSaleRequestBean();
        // The refund request uses fixed values: address id -100, reason 1 and count 1. Only the
        // source order serial comes from the order.
        applyAfterSaleRequestBean.setAddress_id(-100);
        applyAfterSaleRequestBean.setAfter_sale_reason(1);
        applyAfterSaleRequestBean.setAfter_sale_num(1);
        applyAfterSaleRequestBean.setSource_order_sn(order.getSn());
        RetrofitUtil retrofitUtil = new RetrofitUtil(activity.getSupportFragmentManager());
        retrofitUtil.applyAfterSale(applyAfterSaleRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // The after-sale endpoint answers with ApplyAfterSaleResultBean; success and
                // failure are handled as for the other two requests.
                ApplyAfterSaleResultBean baseResultBean = (ApplyAfterSaleResultBean) object;
                if (baseResultBean == null) {
                    ToastUtil.toast("订单出错了");
                    return;
                }
                if (baseResultBean.isSuccess()) {
                    ToastUtil.toast("操作成功");
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("orderPayQuery");
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ToastUtil.toastBaseResult(baseResultBean);
                }
            }
        });
    }
}
