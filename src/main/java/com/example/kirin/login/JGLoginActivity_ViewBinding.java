/*
 * Wires the six clickable views of JGLoginActivity to its onViewClicked and undoes that in unbind.
 * The constructor looks each view up under the given root, keeps it in a field and attaches a
 * debouncing listener that forwards the clicked view. unbind removes those listeners, drops the
 * references and may run only once.
 */
package com.example.kirin.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class JGLoginActivity_ViewBinding implements Unbinder {
  private JGLoginActivity target;

  private View wxLoginView;

  private View protocolView;

  private View clauseView;

  private View mobileLoginView;

  private View loginBuyPasswordView;

  private View loginBuyCodeView;

  @UiThread
  public JGLoginActivity_ViewBinding(JGLoginActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JGLoginActivity_ViewBinding(final JGLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from the layout; the description
    // string only names the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    wxLoginView = view;
    // DebouncingOnClickListener ignores clicks until the next frame after one is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
    clauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_login, "method 'onViewClicked'");
    mobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_buy_password, "method 'onViewClicked'");
    loginBuyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_buy_code, "method 'onViewClicked'");
    loginBuyCodeView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from keeping the activity reachable through the
    // anonymous classes.
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    clauseView.setOnClickListener(null);
    clauseView = null;
    mobileLoginView.setOnClickListener(null);
    mobileLoginView = null;
    loginBuyPasswordView.setOnClickListener(null);
    loginBuyPasswordView = null;
    loginBuyCodeView.setOnClickListener(null);
    loginBuyCodeView = null;
  }
}
