/*
 * Attaches click handling for WXLoginActivity's three views (login, privacy and service terms),
 * each forwarding to onViewClicked, and removes it again in unbind. The constructor finds each
 * view and sets a listener; unbind clears those listeners and references, and it can run only
 * once.
 */
package com.example.kirin.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  /**
   * These three view fields are kept only so unbind can remove the listeners set in the
   * constructor.
   */
  private View view2131231944;

  private View view2131231806;

  private View view2131231597;

  @UiThread
  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    // Binds against the window's decor view, so the content layout must already be set or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    view2131231944 = view;
    // The debouncing listener ignores further clicks until the current one has been handled. This
    // keeps a fast double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131231806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
    view2131231597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231944.setOnClickListener(null);
    view2131231944 = null;
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
    view2131231597.setOnClickListener(null);
    view2131231597 = null;
  }
}
