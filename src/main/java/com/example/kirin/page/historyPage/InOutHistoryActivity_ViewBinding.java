/*
 * Wires InOutHistoryActivity's ViewPager and SlidingTabLayout fields to views found by id, and
 * releases them on unbind. unbind can run once; a repeat throws IllegalStateException.
 */
package com.example.kirin.page.historyPage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InOutHistoryActivity_ViewBinding implements Unbinder {
  private InOutHistoryActivity target;

  public InOutHistoryActivity_ViewBinding(InOutHistoryActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InOutHistoryActivity_ViewBinding(InOutHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or has
    // another view class.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    InOutHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.vp = null;
    target.tl2 = null;
  }
}
