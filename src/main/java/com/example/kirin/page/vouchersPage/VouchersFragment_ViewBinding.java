/*
 * Binds VouchersFragment's views from a root view and wires one click handler, then undoes both in
 * unbind. The constructor fills the fragment's rvList, refreshLayout, rlEmpty and imgSuspensionUse
 * fields and keeps the clickable view so unbind can detach its listener. unbind may run only once,
 * and afterwards the fragment's view fields are null again.
 */
package com.example.kirin.page.vouchersPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VouchersFragment_ViewBinding implements Unbinder {
  private VouchersFragment target;

  /**
   * Holds the img_suspension_use view on its own, so unbind can clear its listener even after the
   * fragment's field has been set to null.
   */
  private View view7f080163;

  public VouchersFragment_ViewBinding(final VouchersFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The view is fetched as a plain View first because the same instance serves both the field
    // and the click listener. If the id is missing, the error message names both.
    view = Utils.findRequiredView(source, R.id.img_suspension_use, "field 'imgSuspensionUse' and method 'onViewClicked'");
    target.imgSuspensionUse = Utils.castView(view, R.id.img_suspension_use, "field 'imgSuspensionUse'", ImageView.class);
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VouchersFragment target = this.target;
    // A second unbind call fails here rather than reaching the listener view, which has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.imgSuspensionUse = null;

    view7f080163.setOnClickListener(null);
    view7f080163 = null;
  }
}
