/*
 * Binds the views in ChangeStireInfoActivity's layout to the activity's fields and routes clicks
 * on fourteen views to its onViewClicked. The constructor looks up each id in a source view and
 * casts it to the field's type. For each clickable view it also keeps a reference in a field of
 * its own. unbind later clears the activity's fields and removes those listeners. The one-argument
 * constructor binds against the window's decor view, so the content view must already be set. A
 * binding can be cleared only once; a second unbind throws.
 */
package com.example.kirin.page.changeStoreInfoPage;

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

public class ChangeStireInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChangeStireInfoActivity target;

  /**
   * These fields keep each clickable view so that unbind can remove the listener set on it.
   */
  private View tvEndTimeView;

  private View tvStartTimeView;

  private View tvStoreAddView;

  private View imgKeeperImgView;

  private View imgKeeperImgBakView;

  private View imgShopRescueView;

  private View imgShopView;

  private View imgLicenseView;

  private View imgSwitchView;

  private View llPushView;

  private View tvLookSampleView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  public ChangeStireInfoActivity_ViewBinding(ChangeStireInfoActivity target) {
    // Uses the decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeStireInfoActivity_ViewBinding(final ChangeStireInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the field if there is one,
    // and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the description string names the field in that error.
    target.etShopCoding = Utils.findRequiredViewAsType(source, R.id.et_shop_coding, "field 'etShopCoding'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
    target.etShopKeeper = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper, "field 'etShopKeeper'", EditText.class);
    // etShopKeeperPhone is bound as a TextView, unlike the EditText fields around it, so its field
    // in the activity must accept a TextView.
    target.etShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper_phone, "field 'etShopKeeperPhone'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Every click goes to the single
    // onViewClicked, which has to tell the views apart by id.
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
    // The two TagFlowLayout fields are looked up and cast like any other view; no listener is
    // attached to them here.
    target.flHelpService = Utils.findRequiredViewAsType(source, R.id.fl_help_service, "field 'flHelpService'", TagFlowLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_add, "field 'tvStoreAdd' and method 'onViewClicked'");
    target.tvStoreAdd = Utils.castView(view, R.id.tv_store_add, "field 'tvStoreAdd'", TextView.class);
    tvStoreAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.ll_shop_keeper_phone, "field 'llShopKeeperPhone'", LinearLayout.class);
    target.flStoreService = Utils.findRequiredViewAsType(source, R.id.fl_store_service, "field 'flStoreService'", TagFlowLayout.class);
    // tvKeeperIdNumber and tvKeeperBirthday are bound as EditText, as their class arguments show.
    target.tvKeeperIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_keeper_id_number, "field 'tvKeeperIdNumber'", EditText.class);
    target.tvKeeperBirthday = Utils.findRequiredViewAsType(source, R.id.tv_keeper_birthday, "field 'tvKeeperBirthday'", EditText.class);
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
    target.etShopRescueRadius = Utils.findRequiredViewAsType(source, R.id.et_shop_rescue_radius, "field 'etShopRescueRadius'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_shop_rescue, "field 'imgShopRescue' and method 'onViewClicked'");
    target.imgShopRescue = Utils.castView(view, R.id.img_shop_rescue, "field 'imgShopRescue'", ImageView.class);
    imgShopRescueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onViewClicked'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
    imgShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    imgLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    imgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    // ll_push, tv_look_sample, tv_one, tv_two and tv_three have no field in the activity. Each
    // gets only a listener and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_push, "method 'onViewClicked'");
    llPushView = view;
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
    // tv_one, tv_two and tv_three all lead to the same onViewClicked, which tells them apart by
    // id.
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is set to null before any clearing, so a
    // second call reaches the throw instead of clearing twice.
    ChangeStireInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view it was given, including those that had
    // listeners.
    target.etShopCoding = null;
    target.etShopName = null;
    target.etLegalName = null;
    target.etShopKeeper = null;
    target.etShopKeeperPhone = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.flHelpService = null;
    target.tvPush = null;
    target.tvStoreAdd = null;
    target.llShopKeeperPhone = null;
    target.flStoreService = null;
    target.tvKeeperIdNumber = null;
    target.tvKeeperBirthday = null;
    target.imgKeeperImg = null;
    target.imgKeeperImgBak = null;
    target.etShopRescueRadius = null;
    target.imgShopRescue = null;
    target.imgShop = null;
    target.imgLicense = null;
    target.imgSwitch = null;
    target.llSwitch = null;

    // Each listener is removed before its reference is dropped, because the view may outlive this
    // binding and would otherwise still call into the activity.
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvStoreAddView.setOnClickListener(null);
    tvStoreAddView = null;
    imgKeeperImgView.setOnClickListener(null);
    imgKeeperImgView = null;
    imgKeeperImgBakView.setOnClickListener(null);
    imgKeeperImgBakView = null;
    imgShopRescueView.setOnClickListener(null);
    imgShopRescueView = null;
    imgShopView.setOnClickListener(null);
    imgShopView = null;
    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    llPushView.setOnClickListener(null);
    llPushView = null;
    tvLookSampleView.setOnClickListener(null);
    tvLookSampleView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
  }
}
