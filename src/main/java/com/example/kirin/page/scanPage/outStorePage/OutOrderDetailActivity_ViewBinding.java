/*
 * Connects OutOrderDetailActivity's view fields to its layout: the constructor looks up each id in
 * the source view and assigns the cast result to the matching field, and unbind clears them again.
 * The one-argument constructor uses the activity's window decor view as the source, so the layout
 * must already be set.
 */
package com.example.kirin.page.scanPage.outStorePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class OutOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private OutOrderDetailActivity target;

  public OutOrderDetailActivity_ViewBinding(OutOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutOrderDetailActivity_ViewBinding(OutOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name is used in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateDatetime = Utils.findRequiredViewAsType(source, R.id.tv_create_datetime, "field 'tvCreateDatetime'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerCar = Utils.findRequiredViewAsType(source, R.id.tv_customer_car, "field 'tvCustomerCar'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvScanTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_amount, "field 'tvScanTotalAmount'", TextView.class);
    target.tvNoneMoney = Utils.findRequiredViewAsType(source, R.id.tv_none_money, "field 'tvNoneMoney'", TextView.class);
    target.tvQlbStr = Utils.findRequiredViewAsType(source, R.id.tv_qlb_str, "field 'tvQlbStr'", TextView.class);
    target.tvQlbTime = Utils.findRequiredViewAsType(source, R.id.tv_qlb_time, "field 'tvQlbTime'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.llWithoutQlb = Utils.findRequiredViewAsType(source, R.id.ll_without_qlb, "field 'llWithoutQlb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutOrderDetailActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
    target.rvList = null;
    target.tvName = null;
    target.tvCreateDatetime = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvCustomerCar = null;
    target.tvTotal = null;
    target.tvScanTotalAmount = null;
    target.tvNoneMoney = null;
    target.tvQlbStr = null;
    target.tvQlbTime = null;
    target.imgCode = null;
    target.llWithoutQlb = null;
  }
}
