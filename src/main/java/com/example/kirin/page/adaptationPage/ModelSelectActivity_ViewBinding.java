/*
 * Gives ModelSelectActivity its search box, list and refresh layout from a view tree, and clears
 * them on unbind. The ids match AdaptationActivity's binding because both activities use the same
 * layout.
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

public class ModelSelectActivity_ViewBinding implements Unbinder {
  private ModelSelectActivity target;

  @UiThread
  public ModelSelectActivity_ViewBinding(ModelSelectActivity target) {
    // Searches the window's decor view, so setContentView must already have run for the required
    // views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelSelectActivity_ViewBinding(ModelSelectActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes findRequiredViewAsType throw, with this field
    // description in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelSelectActivity target = this.target;
    // Guards against a second unbind: once target is cleared, calling again throws instead of
    // touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
