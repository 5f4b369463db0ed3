/*
 * Assigns AdaptationResultActivity's list and refresh layout from a view tree and nulls them again
 * in unbind. Because the grid header is not in that tree, its button is wired by the activity
 * itself.
 */
package com.example.kirin.page.adaptationPage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AdaptationResultActivity_ViewBinding implements Unbinder {
  private AdaptationResultActivity target;

  @UiThread
  public AdaptationResultActivity_ViewBinding(AdaptationResultActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdaptationResultActivity_ViewBinding(AdaptationResultActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view class; the string names the field in
    // that message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdaptationResultActivity target = this.target;
    // unbind works only once; after that, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
