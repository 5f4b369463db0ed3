/*
 * Gives OrderActivity its sliding tab strip, pager and search field, each looked up by id when the
 * binding is made.
 */
package com.example.kirin.page.orderPage;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the tab strip, the pager and the search box of OrderActivity; unbind() clears them.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the named class,
    // naming the field in the message.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // target is cleared before the fields, so calling unbind() twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.etSearch = null;
  }
}
