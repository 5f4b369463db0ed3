/*
 * Binds TireTwoActivity's views. It looks up tl, vp and tv_screening in the given root, stores
 * them in the activity's fields, and gives tv_screening, tv_time and tv_address debounced click
 * listeners that all call onViewClicked. unbind reverses this by clearing the fields and the
 * listeners.
 */
package com.example.kirin.page.shoppingPage.shoppingTwoPage;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TireTwoActivity_ViewBinding implements Unbinder {
  private TireTwoActivity target;

  private View tvScreeningView;

  private View tvTimeView;

  private View tvAddressView;

  public TireTwoActivity_ViewBinding(TireTwoActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TireTwoActivity_ViewBinding(final TireTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // tv_screening is both stored as a field and wired to onViewClicked, and the same View is kept
    // so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tvScreening' and method 'onViewClicked'");
    target.tvScreening = Utils.castView(view, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    tvScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TireTwoActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vp = null;
    target.tvScreening = null;

    // Removing the listeners drops their references to the activity.
    tvScreeningView.setOnClickListener(null);
    tvScreeningView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
