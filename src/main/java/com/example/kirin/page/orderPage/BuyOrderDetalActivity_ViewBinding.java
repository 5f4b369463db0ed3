/*
 * Connects the views of an order detail layout to fields on the target activity, and sends clicks
 * from eight views to that activity's single onViewClicked method. The constructor looks up each
 * id in a source view, casts it to the expected widget type and assigns it. The clickable views
 * are also kept in this object's own fields. unbind undoes all of this: it clears the activity's
 * fields, removes every click listener and drops the kept views. It can run only once per binding.
 */
package com.example.kirin.page.orderPage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class BuyOrderDetalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the "already cleared" marker; a non-null value
   * means the bindings are live.
   */
  private BuyOrderDetalActivity target;

  /**
   * This and the seven fields below hold the click sources so that unbind can detach their
   * listeners. Some of these views have no field on the activity, so this object holds the only
   * reference to them.
   */
  private View viewCreateOrder;

  private View viewGoodsAddress;

  private View viewAddress;

  private View viewGiftCoupon;

  private View viewCoupon;

  private View viewRebate;

  private View viewRebatePoint;

  private View viewPointAgreement;

  public BuyOrderDetalActivity_ViewBinding(BuyOrderDetalActivity target) {
    // Searches the whole window through its decor view. The activity must already have set its
    // content view, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BuyOrderDetalActivity_ViewBinding(final BuyOrderDetalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view. The quoted
    // description names the field in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llProjectStatus = Utils.findRequiredViewAsType(source, R.id.ll_project_status, "field 'llProjectStatus'", RelativeLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    // The view is fetched untyped first, because it is used twice: it is cast for the activity's
    // field, and the raw view is registered as a click source.
    view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'tvCreateOrder' and method 'onViewClicked'");
    target.tvCreateOrder = Utils.castView(view, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
    viewCreateOrder = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with the view that was clicked. The activity
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rlOrderNumber = Utils.findRequiredViewAsType(source, R.id.rl_order_number, "field 'rlOrderNumber'", RelativeLayout.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.imgSelectRebate = Utils.findRequiredViewAsType(source, R.id.img_select_rebate, "field 'imgSelectRebate'", ImageView.class);
    target.imgSelectRebatePoint = Utils.findRequiredViewAsType(source, R.id.img_select_rebate_point, "field 'imgSelectRebatePoint'", ImageView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'tvPreferentialMoney'", TextView.class);
    target.tvGiftCoupon = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon, "field 'tvGiftCoupon'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // Like the create-order view, the goods address text is both a field on the activity and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress' and method 'onViewClicked'");
    target.tvGoodsAddress = Utils.castView(view, R.id.tv_goods_address, "field 'tvGoodsAddress'", TextView.class);
    viewGoodsAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvSpecificAddress = Utils.findRequiredViewAsType(source, R.id.tv_specific_address, "field 'tvSpecificAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyPoint = Utils.findRequiredViewAsType(source, R.id.tv_money_point, "field 'tvMoneyPoint'", TextView.class);
    target.tvRebatePoint = Utils.findRequiredViewAsType(source, R.id.tv_rebate_point, "field 'tvRebatePoint'", TextView.class);
    target.tvPointCanUsing = Utils.findRequiredViewAsType(source, R.id.tv_point_can_using, "field 'tvPointCanUsing'", TextView.class);
    target.tvPointCanUsingStr = Utils.findRequiredViewAsType(source, R.id.tv_point_can_using_str, "field 'tvPointCanUsingStr'", TextView.class);
    target.layoutPrderProjectTicket = Utils.findRequiredViewAsType(source, R.id.layout_order_project_ticket, "field 'layoutPrderProjectTicket'", LinearLayout.class);
    target.layoutOrderProjectPoint = Utils.findRequiredViewAsType(source, R.id.layout_order_project_point, "field 'layoutOrderProjectPoint'", LinearLayout.class);
    target.layoutOrderPointProtocol = Utils.findRequiredViewAsType(source, R.id.layout_order_point_protocol, "field 'layoutOrderPointProtocol'", LinearLayout.class);
    target.layoutPayPoint = Utils.findRequiredViewAsType(source, R.id.layout_pay_point, "field 'layoutPayPoint'", LinearLayout.class);
    target.imgPointAgreement = Utils.findRequiredViewAsType(source, R.id.img_point_agreement, "field 'imgPointAgreement'", ImageView.class);
    target.etAgreementPoint = Utils.findRequiredViewAsType(source, R.id.et_agreement_point, "field 'etAgreementPoint'", EditText.class);
    // ll_address and the containers below are only click sources and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_coupon, "method 'onViewClicked'");
    viewGiftCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebate, "method 'onViewClicked'");
    viewRebate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebate_point, "method 'onViewClicked'");
    viewRebatePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The point-agreement container is the last click source bound. Any new clickable view needs a
    // matching field here and a matching cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.ll_point_agreement, "method 'onViewClicked'");
    viewPointAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  @Override
  public void unbind() {
    BuyOrderDetalActivity target = this.target;
    // A second call to unbind fails here rather than dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an unbind that throws partway through still counts as done.
    this.target = null;

    // Each field the constructor assigned is reset to null. A view added to the constructor must
    // also be added to this list.
    target.rvList = null;
    target.llProjectStatus = null;
    target.llPay = null;
    target.llOrderInfo = null;
    target.tvCreateOrder = null;
    target.rlOrderNumber = null;
    target.tvRebate = null;
    target.imgSelectRebate = null;
    target.imgSelectRebatePoint = null;
    target.tvProjectMoney = null;
    target.tvPreferentialMoney = null;
    target.tvGiftCoupon = null;
    target.tvCoupon = null;
    target.tvGoodsAddress = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvSpecificAddress = null;
    target.tvMoney = null;
    target.tvMoneyPoint = null;
    target.tvRebatePoint = null;
    target.tvPointCanUsing = null;
    target.tvPointCanUsingStr = null;
    target.layoutPrderProjectTicket = null;
    target.layoutOrderProjectPoint = null;
    target.layoutOrderPointProtocol = null;
    target.layoutPayPoint = null;
    target.imgPointAgreement = null;
    target.etAgreementPoint = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    viewCreateOrder.setOnClickListener(null);
    viewCreateOrder = null;
    viewGoodsAddress.setOnClickListener(null);
    viewGoodsAddress = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewGiftCoupon.setOnClickListener(null);
    viewGiftCoupon = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewRebate.setOnClickListener(null);
    viewRebate = null;
    viewRebatePoint.setOnClickListener(null);
    viewRebatePoint = null;
    viewPointAgreement.setOnClickListener(null);
    viewPointAgreement = null;
  }
}
