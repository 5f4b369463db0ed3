/*
 * ButterKnife binder for VouchersActivity: it finds the two SlidingTabLayouts and the ViewPager by
 * id, stores them in the activity's fields, and nulls them in unbind.
 */
package com.example.kirin.page.vouchersPage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class VouchersActivity_ViewBinding implements Unbinder {
  private VouchersActivity target;

  public VouchersActivity_ViewBinding(VouchersActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VouchersActivity_ViewBinding(VouchersActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the
    // quoted field in the message.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.tlSize = Utils.findRequiredViewAsType(source, R.id.tl_size, "field 'tlSize'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VouchersActivity target = this.target;
    // A second unbind throws because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.tlSize = null;
    target.vp = null;
  }
}
