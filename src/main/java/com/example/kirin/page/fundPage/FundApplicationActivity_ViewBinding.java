/*
 * Binds FundApplicationActivity's layout views to its fields and wires one click handler, then
 * undoes both in unbind. The constructor looks up four required LinearLayouts and the view with id
 * tv_push, and routes that view's debounced clicks to the activity's onViewClicked. It keeps the
 * tv_push view so that unbind can detach the listener later. unbind works only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.example.kirin.page.fundPage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class FundApplicationActivity_ViewBinding implements Unbinder {
  private FundApplicationActivity target;

  private View view7f080442;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs, or the required lookups fail.
   */
  public FundApplicationActivity_ViewBinding(FundApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundApplicationActivity_ViewBinding(final FundApplicationActivity target, View source) {
    this.target = target;

    View view;
    target.llStoreMassage = Utils.findRequiredViewAsType(source, R.id.ll_store_massage, "field 'llStoreMassage'", LinearLayout.class);
    target.llStorePanorama = Utils.findRequiredViewAsType(source, R.id.ll_store_panorama, "field 'llStorePanorama'", LinearLayout.class);
    target.llFundStatus = Utils.findRequiredViewAsType(source, R.id.ll_fund_status, "field 'llFundStatus'", LinearLayout.class);
    target.llPush = Utils.findRequiredViewAsType(source, R.id.ll_push, "field 'llPush'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    view7f080442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FundApplicationActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStoreMassage = null;
    target.llStorePanorama = null;
    target.llFundStatus = null;
    target.llPush = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f080442.setOnClickListener(null);
    view7f080442 = null;
  }
}
