/*
 * Fills MineDataActivity's list and refresh-layout fields from its layout and clears them in
 * unbind().
 */
package com.example.kirin.page.mineDataPage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MineDataActivity_ViewBinding implements Unbinder {
  private MineDataActivity target;

  public MineDataActivity_ViewBinding(MineDataActivity target) {
    // Uses the decor view as the search root, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MineDataActivity_ViewBinding(MineDataActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineDataActivity target = this.target;
    // Clearing target before the fields makes unbind() single-use; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.rvList = null;
    target.refreshLayout = null;
  }
}
