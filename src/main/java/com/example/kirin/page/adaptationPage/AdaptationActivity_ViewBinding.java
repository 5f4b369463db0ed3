/*
 * Looks up AdaptationActivity's search box, list and refresh layout in a view tree and assigns
 * them to its fields. unbind nulls those fields and can run only once.
 */
package com.example.kirin.page.adaptationPage;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AdaptationActivity_ViewBinding implements Unbinder {
  private AdaptationActivity target;

  @UiThread
  public AdaptationActivity_ViewBinding(AdaptationActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdaptationActivity_ViewBinding(AdaptationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the string
    // names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdaptationActivity target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
