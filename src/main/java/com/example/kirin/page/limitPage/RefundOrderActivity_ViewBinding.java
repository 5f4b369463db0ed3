/*
 * Connects RefundOrderActivity's annotated fields to views found by id under a source view, and
 * routes clicks on ll_select_all and tv_settlement to onViewClicked. The constructor fills every
 * field and keeps the two clickable views so that unbind can detach their listeners; unbind then
 * nulls every field and the stored target.
 */
package com.example.kirin.page.limitPage;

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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  private View view7f0801ef;

  private View view7f080475;

  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws here instead of
    // leaving a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onViewClicked'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    view7f0801ef = view;
    // A debouncing listener drops a click that follows another before the next frame, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view7f080475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RefundOrderActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity callbacks that are still pending see null views, which
    // is why the activity null-checks them.
    target.rvList = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.llSelectAll = null;
    target.imgSelectAll = null;
    target.tvAllMoney = null;
    target.tvSettlement = null;
    target.rlSettlement = null;

    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080475.setOnClickListener(null);
    view7f080475 = null;
  }
}
