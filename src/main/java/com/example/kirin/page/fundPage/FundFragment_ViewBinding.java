/*
 * Wires FundFragment's empty view, list and refresh layout fields to views looked up by id in the
 * fragment's layout, and releases them on unbind. Binding needs the inflated layout as source.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.example.kirin.page.fundPage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FundFragment_ViewBinding implements Unbinder {
  private FundFragment target;

  public FundFragment_ViewBinding(FundFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the requested class.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind throw.
    this.target = null;

    // Releasing the fields lets the fragment drop its references to a destroyed view tree.
    target.rlEmpty = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
