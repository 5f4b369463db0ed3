/*
 * Wires AddStaffActivity's annotated fields and clicks to its views. The three EditTexts are
 * looked up and typed, and tvAddStaff and imgRole are also given click listeners that call
 * onViewClicked. unbind reverses all of this once.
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

public class AddStaffActivity_ViewBinding implements Unbinder {
  private AddStaffActivity target;

  private View view2131231550;

  private View view2131231047;

  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    // With no view given, lookups search the window's decor view, so the call must come after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_add_staff, "field 'tvAddStaff' and method 'onViewClicked'");
    target.tvAddStaff = Utils.castView(view, R.id.tv_add_staff, "field 'tvAddStaff'", TextView.class);
    view2131231550 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_role, "field 'imgRole' and method 'onViewClicked'");
    target.imgRole = Utils.castView(view, R.id.img_role, "field 'imgRole'", ImageView.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddStaffActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.etPhoneNumber = null;
    target.etSmsCode = null;
    target.tvAddStaff = null;
    target.imgRole = null;

    // The kept view references let the listeners be detached, so the views stop holding callbacks
    // into the activity.
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
  }
}
