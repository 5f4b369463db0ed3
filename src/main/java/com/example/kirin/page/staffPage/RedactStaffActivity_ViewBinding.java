/*
 * Connects RedactStaffActivity's annotated fields and click handlers to its layout. imgSelectState
 * and imgRole are stored as fields and also get click listeners. tvNickname and tvMobile are only
 * looked up, and tv_delete_staff only gets a listener. Every listener calls onViewClicked, and
 * unbind clears the fields and detaches all three listeners.
 */
package com.example.kirin.page.staffPage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class RedactStaffActivity_ViewBinding implements Unbinder {
  private RedactStaffActivity target;

  private View view2131231056;

  private View view2131231629;

  private View view2131231047;

  public RedactStaffActivity_ViewBinding(RedactStaffActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedactStaffActivity_ViewBinding(final RedactStaffActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, naming the field and method from this
    // description.
    view = Utils.findRequiredView(source, R.id.img_select_state, "field 'imgSelectState' and method 'onViewClicked'");
    target.imgSelectState = Utils.castView(view, R.id.img_select_state, "field 'imgSelectState'", ImageView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, failing when the view is absent or of another
    // type.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_role, "field 'imgRole' and method 'onViewClicked'");
    target.imgRole = Utils.castView(view, R.id.img_role, "field 'imgRole'", ImageView.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_delete_staff has no field in the activity; this reference is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_delete_staff, "method 'onViewClicked'");
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedactStaffActivity target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelectState = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.imgRole = null;

    // Each listener is detached and its reference dropped, so none of the three views keeps
    // calling into the activity.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
  }
}
