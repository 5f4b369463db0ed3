/*
 * Connects the store audit screen's views to fields of a StoreAuditActivity and routes taps on
 * sixteen views to its onViewClicked(View) method. The constructor finds each id under a root
 * view, casts it and assigns it to the activity. For clickable views, it also keeps the view in a
 * field of its own and attaches a debouncing listener. unbind() undoes this: it nulls the
 * activity's 26 view fields, detaches the 16 listeners and drops the kept views, and it may run
 * only once. Every lookup is required, so binding fails unless all these ids exist under the root.
 */
package com.example.kirin.page.storeAuditPage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreAuditActivity_ViewBinding implements Unbinder {
  /**
   * unbind() clears this field; a null value marks the binding as already released.
   */
  private StoreAuditActivity target;

  /**
   * Kept only so unbind() can detach its click listener. Ten of these sixteen views also back a
   * field on the activity, while tvDealerView and the five after it exist only here.
   */
  private View imgLicenseView;

  private View imgKeeperImgView;

  private View imgKeeperImgBakView;

  private View tvStoreAddView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View imgShopRescueView;

  private View imgShopView;

  private View tvDealerAddressView;

  private View imgSwitchView;

  private View tvDealerView;

  private View llPushView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  private View tvLookSampleView;

  public StoreAuditActivity_ViewBinding(StoreAuditActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public StoreAuditActivity_ViewBinding(final StoreAuditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, then cast and assigned, then given its
    // listener.
    View view;
    // A missing id throws with the quoted field name, and a view of a different class fails the
    // cast. The activity field must be non-private for this direct assignment.
    target.flBrand = Utils.findRequiredViewAsType(source, R.id.fl_brand, "field 'flBrand'", TagFlowLayout.class);
    target.flStoreType = Utils.findRequiredViewAsType(source, R.id.fl_store_type, "field 'flStoreType'", TagFlowLayout.class);
    target.tvShopTaskM = Utils.findRequiredViewAsType(source, R.id.tv_shop_task_m, "field 'tvShopTaskM'", TextView.class);
    target.etShopCoding = Utils.findRequiredViewAsType(source, R.id.et_shop_coding, "field 'etShopCoding'", EditText.class);
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    imgLicenseView = view;
    // DebouncingOnClickListener drops any click, on this view or another bound view, that comes
    // before the main thread has run the re-enable step posted by the last accepted click, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen clickable views call the same method, so onViewClicked must tell them apart
        // by the id of the View it receives.
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
    target.etShopKeeper = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper, "field 'etShopKeeper'", EditText.class);
    // This one is cast as TextView, so the layout may use a TextView or any subclass such as
    // EditText for it.
    target.etShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper_phone, "field 'etShopKeeperPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_keeper_img, "field 'imgKeeperImg' and method 'onViewClicked'");
    target.imgKeeperImg = Utils.castView(view, R.id.img_keeper_img, "field 'imgKeeperImg'", ImageView.class);
    imgKeeperImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_keeper_img_bak, "field 'imgKeeperImgBak' and method 'onViewClicked'");
    target.imgKeeperImgBak = Utils.castView(view, R.id.img_keeper_img_bak, "field 'imgKeeperImgBak'", ImageView.class);
    imgKeeperImgBakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both of these must be EditText, or a subclass, in the layout; any other class makes binding
    // fail.
    target.tvKeeperIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_keeper_id_number, "field 'tvKeeperIdNumber'", EditText.class);
    target.tvKeeperBirthday = Utils.findRequiredViewAsType(source, R.id.tv_keeper_birthday, "field 'tvKeeperBirthday'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_store_add, "field 'tvStoreAdd' and method 'onViewClicked'");
    target.tvStoreAdd = Utils.castView(view, R.id.tv_store_add, "field 'tvStoreAdd'", TextView.class);
    tvStoreAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tag layouts get a field but no click listener from this binding.
    target.flStoreService = Utils.findRequiredViewAsType(source, R.id.fl_store_service, "field 'flStoreService'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_shop_rescue, "field 'imgShopRescue' and method 'onViewClicked'");
    target.imgShopRescue = Utils.castView(view, R.id.img_shop_rescue, "field 'imgShopRescue'", ImageView.class);
    imgShopRescueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like flStoreService, this layout only gets a field.
    target.flHelpService = Utils.findRequiredViewAsType(source, R.id.fl_help_service, "field 'flHelpService'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onViewClicked'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
    imgShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealer_address, "field 'tvDealerAddress' and method 'onViewClicked'");
    target.tvDealerAddress = Utils.castView(view, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
    tvDealerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSwitch only gets a field; taps are wired on imgSwitch below.
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    imgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopRescueRadius = Utils.findRequiredViewAsType(source, R.id.et_shop_rescue_radius, "field 'etShopRescueRadius'", EditText.class);
    target.tvRecMsg = Utils.findRequiredViewAsType(source, R.id.tv_rec_msg, "field 'tvRecMsg'", TextView.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    // From here on, views are only wired to onViewClicked. The activity has no field for them, and
    // it gets the tapped View as the method argument.
    view = Utils.findRequiredView(source, R.id.tv_dealer, "method 'onViewClicked'");
    tvDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push, "method 'onViewClicked'");
    llPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'onViewClicked'");
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onViewClicked'");
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onViewClicked'");
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_sample, "method 'onViewClicked'");
    tvLookSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreAuditActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call is caught by the check above.
    this.target = null;

    // Nulls every view field this binding set on the activity, so the activity must not use them
    // after unbind().
    target.flBrand = null;
    target.flStoreType = null;
    target.tvShopTaskM = null;
    target.etShopCoding = null;
    target.imgLicense = null;
    target.etShopName = null;
    target.etLegalName = null;
    target.etShopKeeper = null;
    target.etShopKeeperPhone = null;
    target.imgKeeperImg = null;
    target.imgKeeperImgBak = null;
    target.tvKeeperIdNumber = null;
    target.tvKeeperBirthday = null;
    target.tvStoreAdd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.flStoreService = null;
    target.imgShopRescue = null;
    target.flHelpService = null;
    target.imgShop = null;
    target.tvDealerAddress = null;
    target.llSwitch = null;
    target.imgSwitch = null;
    target.etShopRescueRadius = null;
    target.tvRecMsg = null;
    target.llReject = null;

    // Each listener holds the activity through target. Removing the listener and dropping the view
    // stops a view that outlives the binding from calling back into the activity.
    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    imgKeeperImgView.setOnClickListener(null);
    imgKeeperImgView = null;
    imgKeeperImgBakView.setOnClickListener(null);
    imgKeeperImgBakView = null;
    tvStoreAddView.setOnClickListener(null);
    tvStoreAddView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    imgShopRescueView.setOnClickListener(null);
    imgShopRescueView = null;
    imgShopView.setOnClickListener(null);
    imgShopView = null;
    tvDealerAddressView.setOnClickListener(null);
    tvDealerAddressView = null;
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    llPushView.setOnClickListener(null);
    llPushView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvLookSampleView.setOnClickListener(null);
    tvLookSampleView = null;
  }
}
