/*
 * Binds the views of the store information screen to fields of StireInfoActivity and clears them
 * again. A constructor looks up each view by id inside a root view and stores it straight into the
 * activity's field; unbind later sets every one of those fields back to null. The two calls must
 * come in that order, and unbind may run only once per binding, since a second call throws. No
 * click listeners are attached here, so the views are only referenced, never wired to handlers.
 */
package com.example.kirin.page.changeStoreInfoPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StireInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private StireInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set;
   * otherwise the required lookups below find nothing and fail.
   */
  public StireInfoActivity_ViewBinding(StireInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the result to the given class. A missing view
   * or a view of another type ends in an exception whose message uses the quoted field
   * description. Because every lookup is required, the layout under source has to contain all of
   * these ids.
   */
  public StireInfoActivity_ViewBinding(StireInfoActivity target, View source) {
    this.target = target;

    target.flStoreService = Utils.findRequiredViewAsType(source, R.id.fl_store_service, "field 'flStoreService'", TagFlowLayout.class);
    target.flHelpService = Utils.findRequiredViewAsType(source, R.id.fl_help_service, "field 'flHelpService'", TagFlowLayout.class);
    target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'tvLegalName'", TextView.class);
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    target.tvShopKeeper = Utils.findRequiredViewAsType(source, R.id.tv_shop_keeper, "field 'tvShopKeeper'", TextView.class);
    target.tvShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_keeper_phone, "field 'tvShopKeeperPhone'", TextView.class);
    target.imgKeeperImg = Utils.findRequiredViewAsType(source, R.id.img_keeper_img, "field 'imgKeeperImg'", ImageView.class);
    target.imgKeeperImgBak = Utils.findRequiredViewAsType(source, R.id.img_keeper_img_bak, "field 'imgKeeperImgBak'", ImageView.class);
    target.tvKeeperIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_keeper_id_number, "field 'tvKeeperIdNumber'", TextView.class);
    target.tvKeeperBirthday = Utils.findRequiredViewAsType(source, R.id.tv_keeper_birthday, "field 'tvKeeperBirthday'", TextView.class);
    target.tvStoreAdd = Utils.findRequiredViewAsType(source, R.id.tv_store_add, "field 'tvStoreAdd'", TextView.class);
    target.tvShopAdd = Utils.findRequiredViewAsType(source, R.id.tv_shop_add, "field 'tvShopAdd'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvShopRescueRadius = Utils.findRequiredViewAsType(source, R.id.tv_shop_rescue_radius, "field 'tvShopRescueRadius'", TextView.class);
    target.imgShopRescue = Utils.findRequiredViewAsType(source, R.id.img_shop_rescue, "field 'imgShopRescue'", ImageView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.llRescueService = Utils.findRequiredViewAsType(source, R.id.ll_rescue_service, "field 'llRescueService'", LinearLayout.class);
    target.tvShopTaskM = Utils.findRequiredViewAsType(source, R.id.tv_shop_task_m, "field 'tvShopTaskM'", TextView.class);
    target.tvShopCoding = Utils.findRequiredViewAsType(source, R.id.tv_shop_coding, "field 'tvShopCoding'", TextView.class);
    target.llBandHead = Utils.findRequiredViewAsType(source, R.id.ll_band_head, "field 'llBandHead'", LinearLayout.class);
    target.rlShopAddress = Utils.findRequiredViewAsType(source, R.id.rl_shop_address, "field 'rlShopAddress'", RelativeLayout.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before touching the views, so a repeated call
    // finds null and throws instead of clearing twice.
    StireInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was given; the views
    // themselves are not changed.
    target.flStoreService = null;
    target.flHelpService = null;
    target.tvDealerAddress = null;
    target.tvShopName = null;
    target.tvLegalName = null;
    target.imgLicense = null;
    target.tvShopKeeper = null;
    target.tvShopKeeperPhone = null;
    target.imgKeeperImg = null;
    target.imgKeeperImgBak = null;
    target.tvKeeperIdNumber = null;
    target.tvKeeperBirthday = null;
    target.tvStoreAdd = null;
    target.tvShopAdd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvShopRescueRadius = null;
    target.imgShopRescue = null;
    target.imgShop = null;
    target.llRescueService = null;
    target.tvShopTaskM = null;
    target.tvShopCoding = null;
    target.llBandHead = null;
    target.rlShopAddress = null;
    target.llSwitch = null;
    target.imgSwitch = null;
  }
}
