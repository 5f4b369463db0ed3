/*
 * Connects VerifyActivity to its layout. The constructor finds four views in source by id, stores
 * them in the activity's fields, and attaches debounced click listeners on tv_search and tv_push
 * that call onViewClicked. unbind reverses this by nulling the fields and removing both listeners.
 * The views must already exist in source when the binder is built, or findRequiredView throws.
 */
package com.example.kirin.page.qlProtectPage.verificationPage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewSearch;

  private View viewPush;

  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Searches the window's decor view, so the activity's content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    target.etSearchThing = Utils.findRequiredViewAsType(source, R.id.et_search_thing, "field 'etSearchThing'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.llListPush = Utils.findRequiredViewAsType(source, R.id.ll_list_push, "field 'llListPush'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchThing = null;
    target.rvList = null;
    target.rlEmpty = null;
    target.llListPush = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
  }
}
