/*
 * Wires an OutStoreActivity to its layout: it stores required views in the activity's fields and
 * routes clicks on five views to the activity's onViewClicked. The one-argument constructor binds
 * against the window's decor view, so it must run after the content view is set. Each clickable
 * view is also kept here so unbind can detach its listener; unbind clears fields and listeners
 * once and throws if called again.
 */
package com.example.kirin.page.scanPage.outStorePage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class OutStoreActivity_ViewBinding implements Unbinder {
  private OutStoreActivity target;

  /**
   * Kept only so unbind can remove the listener; this view has no field in the activity.
   */
  private View viewSelectCustomer;

  private View viewProvinces;

  private View viewLetter;

  private View viewCamera;

  private View viewPush;

  public OutStoreActivity_ViewBinding(OutStoreActivity target) {
    // The decor view holds the whole window, so every id set by the content view can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public OutStoreActivity_ViewBinding(final OutStoreActivity target, View source) {
    this.target = target;

    View view;
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    // findRequiredView comes first because this view both fills a field and gets a listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_provinces, "field 'tvProvinces' and method 'onViewClicked'");
    target.tvProvinces = Utils.castView(view, R.id.tv_provinces, "field 'tvProvinces'", TextView.class);
    viewProvinces = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset has run, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five handlers passes the clicked view, so onViewClicked can tell them apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_letter, "field 'tvLetter' and method 'onViewClicked'");
    target.tvLetter = Utils.castView(view, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    viewLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSuserCarCode = Utils.findRequiredViewAsType(source, R.id.et_suser_car_code, "field 'etSuserCarCode'", EditText.class);
    target.etSuserName = Utils.findRequiredViewAsType(source, R.id.et_suser_name, "field 'etSuserName'", EditText.class);
    target.etSuserPhone = Utils.findRequiredViewAsType(source, R.id.et_suser_phone, "field 'etSuserPhone'", EditText.class);
    target.etTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'etTotalMoney'", EditText.class);
    // This view only gets a click handler and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_select_customer, "method 'onViewClicked'");
    viewSelectCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCar = null;
    target.tvProvinces = null;
    target.tvLetter = null;
    target.etSuserCarCode = null;
    target.etSuserName = null;
    target.etSuserPhone = null;
    target.etTotalMoney = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    viewSelectCustomer.setOnClickListener(null);
    viewSelectCustomer = null;
    viewProvinces.setOnClickListener(null);
    viewProvinces = null;
    viewLetter.setOnClickListener(null);
    viewLetter = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
  }
}
