/*
 * Connects the order-detail screen of OrderDetalTwoActivity to its layout, filling 45 view fields
 * by id when bound. The express-check, create-order, order-name, buy-again and create-order-point
 * text views all send taps to the same onViewClicked(View), which has to tell them apart by the
 * view it receives. The binding keeps the activity and those five views so that unbind() can null
 * every field and detach each listener. After unbind() the object is spent and cannot be bound
 * again.
 */
package com.example.kirin.page.orderPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

/**
 * Binds the views of OrderDetalTwoActivity to its fields and sends clicks on 5 views to its
 * onViewClicked;
 * unbind() undoes both.
 */
public class OrderDetalTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private OrderDetalTwoActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the four view fields below serve
   * the same purpose for their views.
   */
  private View viewOrderName;

  private View viewBuyAgain;

  private View viewCreateOrder;

  private View viewCreateOrderPoint;

  private View viewCheckExpress;

  public OrderDetalTwoActivity_ViewBinding(OrderDetalTwoActivity target) {
    // The decor view is the search root, so this form works only once the activity's content view
    // is in place; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public OrderDetalTwoActivity_ViewBinding(final OrderDetalTwoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into its typed field,
    // stored for unbind(), then given a listener.
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // thrown message.
    view = Utils.findRequiredView(source, R.id.tv_check_express, "field 'tvCheckExpress' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws, naming the field, if it is
    // another class.
    target.tvCheckExpress = Utils.castView(view, R.id.tv_check_express, "field 'tvCheckExpress'", TextView.class);
    viewCheckExpress = view;
    // The debouncing listener drops a tap that arrives while an earlier tap on any view using it
    // is still being handled, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are looked up and type-checked in a single call.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCancelLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_left_time, "field 'tvCancelLeftTime'", TextView.class);
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvSpecificAddress = Utils.findRequiredViewAsType(source, R.id.tv_specific_address, "field 'tvSpecificAddress'", TextView.class);
    target.tvOrderNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_order_name_point, "field 'tvOrderNamePoint'", TextView.class);
    // Same pattern as the express-check view: cast, store for unbind(), then attach a debounced
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'tvCreateOrder' and method 'onViewClicked'");
    target.tvCreateOrder = Utils.castView(view, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
    viewCreateOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderProjectPoint = Utils.findRequiredViewAsType(source, R.id.layout_order_project_point, "field 'layoutOrderProjectPoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName' and method 'onViewClicked'");
    target.tvOrderName = Utils.castView(view, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    viewOrderName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain' and method 'onViewClicked'");
    target.tvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    viewBuyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.layoutPrderProjectTicket = Utils.findRequiredViewAsType(source, R.id.layout_order_project_ticket, "field 'layoutPrderProjectTicket'", LinearLayout.class);
    target.rlOrderNumberPoint = Utils.findRequiredViewAsType(source, R.id.rl_order_number_point, "field 'rlOrderNumberPoint'", RelativeLayout.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.tvMoneyPoint = Utils.findRequiredViewAsType(source, R.id.tv_money_point, "field 'tvMoneyPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_order_point, "field 'tvCreateOrderPoint' and method 'onViewClicked'");
    target.tvCreateOrderPoint = Utils.castView(view, R.id.tv_create_order_point, "field 'tvCreateOrderPoint'", TextView.class);
    viewCreateOrderPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyPointPoint = Utils.findRequiredViewAsType(source, R.id.tv_money_point_point, "field 'tvMoneyPointPoint'", TextView.class);
    target.tvMoneyPointPointPoint = Utils.findRequiredViewAsType(source, R.id.tv_money_point_point_point, "field 'tvMoneyPointPointPoint'", TextView.class);
    target.layoutPayPoint = Utils.findRequiredViewAsType(source, R.id.layout_pay_point, "field 'layoutPayPoint'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'", TextView.class);
    target.tvNeedPayMoneyPoint = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money_point, "field 'tvNeedPayMoneyPoint'", TextView.class);
    target.tvPreferentialMoneyStr = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money_str, "field 'tvPreferentialMoneyStr'", TextView.class);
    target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'tvPreferentialMoney'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", LinearLayout.class);
    target.rlOrderNumber = Utils.findRequiredViewAsType(source, R.id.rl_order_number, "field 'rlOrderNumber'", RelativeLayout.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvGiftCoupon = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon, "field 'tvGiftCoupon'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRebatePoint = Utils.findRequiredViewAsType(source, R.id.tv_rebate_point, "field 'tvRebatePoint'", TextView.class);
    target.tvPointCanUsingStr = Utils.findRequiredViewAsType(source, R.id.tv_point_can_using_str, "field 'tvPointCanUsingStr'", TextView.class);
    // The four select icons are plain image fields here, so taps on them are not routed through
    // this binding.
    target.imgSelectRebatePoint = Utils.findRequiredViewAsType(source, R.id.img_select_rebate_point, "field 'imgSelectRebatePoint'", ImageView.class);
    target.imgSelectCoupon = Utils.findRequiredViewAsType(source, R.id.img_select_coupon, "field 'imgSelectCoupon'", ImageView.class);
    target.imgSelectGiftCoupon = Utils.findRequiredViewAsType(source, R.id.img_select_gift_coupon, "field 'imgSelectGiftCoupon'", ImageView.class);
    target.imgSelectRebate = Utils.findRequiredViewAsType(source, R.id.img_select_rebate, "field 'imgSelectRebate'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetalTwoActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail before any field is touched.
    this.target = null;

    // Every bound field is reset to null so the activity keeps no view references after unbinding;
    // a field added to the constructor must also be cleared here.
    target.tvCheckExpress = null;
    target.rvList = null;
    target.imgRight = null;
    target.tvOrderStatus = null;
    target.tvCancelLeftTime = null;
    target.imgOrderStatus = null;
    target.llOrderInfo = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvSpecificAddress = null;
    target.tvOrderNamePoint = null;
    target.tvCreateOrder = null;
    target.layoutOrderProjectPoint = null;
    target.tvOrderName = null;
    target.tvBuyAgain = null;
    target.tvOrderTime = null;
    target.layoutPrderProjectTicket = null;
    target.rlOrderNumberPoint = null;
    target.tvReturnTime = null;
    target.tvMoneyPoint = null;
    target.tvCreateOrderPoint = null;
    target.tvMoneyPointPoint = null;
    target.tvMoneyPointPointPoint = null;
    target.layoutPayPoint = null;
    target.llPay = null;
    target.tvNeedPayMoney = null;
    target.tvNeedPayMoneyPoint = null;
    target.tvPreferentialMoneyStr = null;
    target.tvPreferentialMoney = null;
    target.tvOrderCreateTime = null;
    target.tvOrderSn = null;
    target.tvPaymentName = null;
    target.llOrderMoney = null;
    target.rlOrderNumber = null;
    target.tvProjectMoney = null;
    target.tvCoupon = null;
    target.tvGiftCoupon = null;
    target.tvRebate = null;
    target.tvMoney = null;
    target.tvRebatePoint = null;
    target.tvPointCanUsingStr = null;
    target.imgSelectRebatePoint = null;
    target.imgSelectCoupon = null;
    target.imgSelectGiftCoupon = null;
    target.imgSelectRebate = null;

    // Listeners are removed through the stored views, which are still reachable even though the
    // target's fields are now null, so taps after unbinding no longer reach onViewClicked.
    viewOrderName.setOnClickListener(null);
    viewOrderName = null;
    viewBuyAgain.setOnClickListener(null);
    viewBuyAgain = null;
    viewCreateOrder.setOnClickListener(null);
    viewCreateOrder = null;
    viewCreateOrderPoint.setOnClickListener(null);
    viewCreateOrderPoint = null;
    viewCheckExpress.setOnClickListener(null);
    viewCheckExpress = null;
  }
}
