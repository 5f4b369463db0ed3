/*
 * Connects a ShoppingTwoFragment to its layout and detaches it again. The constructor looks up the
 * required views, assigns rvList and refreshLayout, and wraps three click targets in
 * DebouncingOnClickListener so rapid repeat taps reach onViewClicked once. The three click views
 * are kept in fields so unbind can remove their listeners and drop every reference.
 */
package com.example.kirin.page.pointsPage.shoppingPage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShoppingTwoFragment_ViewBinding implements Unbinder {
  private ShoppingTwoFragment target;

  private View tvAddressView;

  private View etSearchView;

  private View tvSearchView;

  public ShoppingTwoFragment_ViewBinding(final ShoppingTwoFragment target, View source) {
    this.target = target;

    // The findRequired calls throw if the view id is missing from source, so the layout must
    // contain every bound id.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingTwoFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // fragment whose views were cleared.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
