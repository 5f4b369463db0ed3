/*
 * Connects StoreBoxActivity's eight view fields to its layout. A constructor looks up each id in
 * the given source view, or in the window's decor view when only the activity is passed, and
 * assigns the view to the matching field; it fails if a view is missing or has the wrong type.
 * unbind sets those fields back to null and drops the activity.
 */
package com.example.kirin.page.boxPage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StoreBoxActivity_ViewBinding implements Unbinder {
  private StoreBoxActivity target;

  public StoreBoxActivity_ViewBinding(StoreBoxActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's window, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreBoxActivity_ViewBinding(StoreBoxActivity target, View source) {
    this.target = target;

    target.tvBoxTitle = Utils.findRequiredViewAsType(source, R.id.tv_box_title, "field 'tvBoxTitle'", TextView.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.tvLeftStr = Utils.findRequiredViewAsType(source, R.id.tv_left_str, "field 'tvLeftStr'", TextView.class);
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvRightStr = Utils.findRequiredViewAsType(source, R.id.tv_right_str, "field 'tvRightStr'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreBoxActivity target = this.target;
    // unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoxTitle = null;
    target.tvLeftNum = null;
    target.tvLeftStr = null;
    target.tvRightNum = null;
    target.tvRightStr = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
  }
}
