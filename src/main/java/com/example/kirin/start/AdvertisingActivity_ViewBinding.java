/*
 * Binds AdvertisingActivity's image view and skip view, and forwards taps on the skip view to
 * onViewClicked(). unbind sets both fields to null, removes the listener, and throws if called a
 * second time.
 */
package com.example.kirin.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  private View view7f0803cb;

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // The window's decor view is the search root, so lookups cover all the content that the
    // activity's layout placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    target.imgAdvertising = Utils.findRequiredViewAsType(source, R.id.img_advertising, "field 'imgAdvertising'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view7f0803cb = view;
    // The listener calls the no-argument onViewClicked, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second call throws here instead of reaching the listener view, which has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvertising = null;
    target.tvJump = null;

    view7f0803cb.setOnClickListener(null);
    view7f0803cb = null;
  }
}
