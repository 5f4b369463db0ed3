/*
 * Binds RebateActivity's annotated fields to views found by id in a source view and routes clicks
 * on ll_freeze_rebate to onViewClicked. unbind nulls those fields and removes the click listener,
 * and calling it a second time throws.
 */
package com.example.kirin.page.rebatePage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RebateActivity_ViewBinding implements Unbinder {
  private RebateActivity target;

  private View llFreezeRebateView;

  public RebateActivity_ViewBinding(RebateActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RebateActivity_ViewBinding(final RebateActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or the view has the wrong type.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_freeze_rebate, "field 'llFreezeRebate' and method 'onViewClicked'");
    target.llFreezeRebate = Utils.castView(view, R.id.ll_freeze_rebate, "field 'llFreezeRebate'", LinearLayout.class);
    // Kept so that unbind can remove the click listener.
    llFreezeRebateView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens only one freeze
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeaderTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_title_left, "field 'tvHeaderTitleLeft'", TextView.class);
    target.tvHeaderTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_header_title_right, "field 'tvHeaderTitleRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
  }

  @Override
  public void unbind() {
    RebateActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vp = null;
    target.llFreezeRebate = null;
    target.tvHeaderTitleLeft = null;
    target.tvHeaderTitleRight = null;
    target.tvTime = null;
    target.tvBalance = null;
    target.tvFreeze = null;

    // Clears the listener, which otherwise still refers to the activity.
    llFreezeRebateView.setOnClickListener(null);
    llFreezeRebateView = null;
  }
}
