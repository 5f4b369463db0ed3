/*
 * Wires PointOrderDetalActivity to its layout, and unbind reverses both steps. The constructor
 * looks up each required view in the source tree, stores it in the matching activity field, and
 * attaches click handlers to seven of those views. The seven clickable views are also kept in
 * private fields, so unbind can detach their listeners after it has cleared the activity fields.
 * Binding must happen after the activity's content view is set, and each binding object can be
 * unbound only once.
 */
package com.example.kirin.page.pointsPage.orderDetalPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

/**
 * Binds the views of PointOrderDetalActivity to its fields and sends clicks on 7 views to its
 * onViewClicked;
 * unbind() undoes both.
 */
public class PointOrderDetalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. It becomes null after unbind, and that null is
   * how a second unbind call is detected.
   */
  private PointOrderDetalActivity target;

  /**
   * Kept apart from target.tvDelete because unbind sets the activity fields to null before it
   * detaches the listeners; the same holds for the other six view fields below.
   */
  private View viewDelete;

  private View viewAfter;

  private View viewAgain;

  private View viewRight;

  private View viewLogistics;

  private View viewLeft;

  private View viewReturnMoney;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity or
   * the required lookups fail.
   */
  public PointOrderDetalActivity_ViewBinding(PointOrderDetalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type.
   * A layout change that drops or retypes one of these ids therefore fails here at bind time, not
   * later as a null field. The string arguments name the field and the method and are used only in
   * that error message.
   */
  public PointOrderDetalActivity_ViewBinding(final PointOrderDetalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered in a private field and given a listener.
    View view;
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCancelLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_left_time, "field 'tvCancelLeftTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    target.imgSelectRebatePoint = Utils.findRequiredViewAsType(source, R.id.img_select_rebate_point, "field 'imgSelectRebatePoint'", ImageView.class);
    target.tvPointCanUsingStr = Utils.findRequiredViewAsType(source, R.id.tv_point_can_using_str, "field 'tvPointCanUsingStr'", TextView.class);
    target.tvRebatePoint = Utils.findRequiredViewAsType(source, R.id.tv_rebate_point, "field 'tvRebatePoint'", TextView.class);
    target.layoutOrderProjectPoint = Utils.findRequiredViewAsType(source, R.id.layout_order_project_point, "field 'layoutOrderProjectPoint'", LinearLayout.class);
    target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'tvPreferentialMoney'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tvNeedMoney'", TextView.class);
    target.layoutOrderPointProtocol = Utils.findRequiredViewAsType(source, R.id.layout_order_point_protocol, "field 'layoutOrderPointProtocol'", LinearLayout.class);
    target.tvPointAgreement = Utils.findRequiredViewAsType(source, R.id.tv_point_agreement, "field 'tvPointAgreement'", TextView.class);
    target.imgPointAgreement = Utils.findRequiredViewAsType(source, R.id.img_point_agreement, "field 'imgPointAgreement'", ImageView.class);
    target.llPointAgreementRemark = Utils.findRequiredViewAsType(source, R.id.ll_point_agreement_remark, "field 'llPointAgreementRemark'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvSpecificAddress = Utils.findRequiredViewAsType(source, R.id.tv_specific_address, "field 'tvSpecificAddress'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    // For a clickable view, the plain view is found first and then cast, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney' and method 'onViewClicked'");
    target.tvReturnMoney = Utils.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    viewReturnMoney = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one, so a fast double tap reaches onViewClicked once. The clicked view is
    // passed on, so onViewClicked can tell the seven buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPointBottomBtn = Utils.findRequiredViewAsType(source, R.id.layout_point_bottom_btn, "field 'layoutPointBottomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    viewLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after, "field 'tvAfter' and method 'onViewClicked'");
    target.tvAfter = Utils.castView(view, R.id.tv_after, "field 'tvAfter'", TextView.class);
    viewAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    viewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are bound as fields only and get no click handler.
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Clears target first and throws on a second call, so the activity fields are set to null only
   * once. After this call, code in the activity that reads these fields gets null.
   */
  @Override
  public void unbind() {
    PointOrderDetalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.tvCancelLeftTime = null;
    target.rvList = null;
    target.tvProjectMoney = null;
    target.imgSelectRebatePoint = null;
    target.tvPointCanUsingStr = null;
    target.tvRebatePoint = null;
    target.layoutOrderProjectPoint = null;
    target.tvPreferentialMoney = null;
    target.tvNeedMoney = null;
    target.layoutOrderPointProtocol = null;
    target.tvPointAgreement = null;
    target.imgPointAgreement = null;
    target.llPointAgreementRemark = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvSpecificAddress = null;
    target.tvOrderSn = null;
    target.tvOrderCreateTime = null;
    target.tvReturnTime = null;
    target.tvReturnMoney = null;
    target.layoutPointBottomBtn = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvLogistics = null;
    target.tvDelete = null;
    target.tvAfter = null;
    target.tvAgain = null;
    target.tvPaymentName = null;
    target.imgRight = null;
    target.tvRemark = null;

    // Removing the listeners drops the anonymous handlers' references to target, so these views no
    // longer keep the activity reachable through their click handlers.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewAfter.setOnClickListener(null);
    viewAfter = null;
    viewAgain.setOnClickListener(null);
    viewAgain = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLogistics.setOnClickListener(null);
    viewLogistics = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewReturnMoney.setOnClickListener(null);
    viewReturnMoney = null;
  }
}
