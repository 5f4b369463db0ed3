/*
 * Generated binder that fills the activity's annotated view fields from a root view and routes
 * taps on tv_save and tv_address to onViewClicked. unbind undoes both, once only.
 */
package com.example.kirin.page.changeStoreInfoPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChangeStoreLevelActivity_ViewBinding implements Unbinder {
  private ChangeStoreLevelActivity target;

  private View tvSaveView;
  private View tvAddressView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public ChangeStoreLevelActivity_ViewBinding(ChangeStoreLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the root or the view has the wrong type.
   */
  public ChangeStoreLevelActivity_ViewBinding(final ChangeStoreLevelActivity target,
      View source) {
    this.target = target;

    View view;
    target.llInfoTop = Utils.findRequiredViewAsType(source, R.id.ll_info_top, "field 'llInfoTop'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.flStoreType = Utils.findRequiredViewAsType(source, R.id.fl_store_type, "field 'flStoreType'", TagFlowLayout.class);
    target.flStoreLevel = Utils.findRequiredViewAsType(source, R.id.fl_store_level, "field 'flStoreLevel'", LinearLayout.class);
    target.layoutStoreLevel = Utils.findRequiredViewAsType(source, R.id.layout_store_level, "field 'layoutStoreLevel'", LinearLayout.class);
    target.layoutMouth = Utils.findRequiredViewAsType(source, R.id.layout_mouth, "field 'layoutMouth'", LinearLayout.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    // Looked up as a plain view so the same instance can fill the field and take the click
    // listener; kept in tvSaveView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap starts one save flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecMsg = Utils.findRequiredViewAsType(source, R.id.tv_rec_msg, "field 'tvRecMsg'", TextView.class);
    // tv_address has no field in the activity; it is only bound to the click method.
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
    ChangeStoreLevelActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfoTop = null;
    target.tvPrompt = null;
    target.flStoreType = null;
    target.flStoreLevel = null;
    target.layoutStoreLevel = null;
    target.layoutMouth = null;
    target.llReject = null;
    target.tvSave = null;
    target.tvRecMsg = null;

    // Listeners are removed so the views no longer reference the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
