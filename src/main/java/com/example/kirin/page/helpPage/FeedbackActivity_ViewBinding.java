/*
 * Connects FeedbackActivity to its layout: the constructor finds the feedback field and the submit
 * view and routes submit clicks to onViewClicked, and unbind drops those references and the
 * listener.
 */
package com.example.kirin.page.helpPage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View tvPush;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no view given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from the layout, and the quoted text names
    // the field in that error.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    tvPush = view;
    // The debouncing listener drops a second click that arrives before the first is handled, which
    // keeps a quick double tap from sending the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes unbind a one-time call; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;

    // Removing the listener stops the submit view from keeping a reference to the activity.
    tvPush.setOnClickListener(null);
    tvPush = null;
  }
}
