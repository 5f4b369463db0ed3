/*
 * Connects a MinePageFragment to the views inside a given root view, and undoes that connection.
 * The constructor looks up each required view by id, casts it and stores it in a target field.
 * Four of the views also get click listeners, and all of them forward to target.onViewClicked.
 * unbind reverses every step, and because the target reference serves as the bound flag, unbind
 * can run only once.
 */
package com.example.kirin.page.minePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

import org.raphets.roundimageview.RoundImageView;

public class MinePageFragment_ViewBinding implements Unbinder {
  private MinePageFragment target;

  /**
   * Kept only so unbind can remove their listeners. img_share and tv_code have no field on the
   * target; they are looked up just to receive a click listener.
   */
  private View tvAuthenticationView;
  private View imgAuthenticationView;
  private View imgShareView;
  private View tvCodeView;

  public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
    // Held until unbind; once it is null, the bindings count as cleared.
    this.target = target;

    // Each lookup names its field in the message string. A missing id or a view of the wrong type
    // then fails with an error saying which field was being bound.
    target.llItemData = Utils.findRequiredViewAsType(source, R.id.ll_item_data, "field 'llItemData'", LinearLayout.class);
    target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    target.llNotAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_not_authentication, "field 'llNotAuthentication'", LinearLayout.class);
    View view;
    // tv_authentication is both assigned to a field and clickable. It is found once as a plain
    // View, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onViewClicked'");
    target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    tvAuthenticationView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // reaches onViewClicked once, with the clicked view passed along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotName = Utils.findRequiredViewAsType(source, R.id.tv_not_name, "field 'tvNotName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvShopRanking = Utils.findRequiredViewAsType(source, R.id.tv_shop_ranking, "field 'tvShopRanking'", TextView.class);
    target.imgHeard = Utils.findRequiredViewAsType(source, R.id.img_heard, "field 'imgHeard'", RoundImageView.class);
    target.llMineOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_order, "field 'llMineOrder'", LinearLayout.class);
    target.llMineMoney = Utils.findRequiredViewAsType(source, R.id.ll_mine_money, "field 'llMineMoney'", LinearLayout.class);
    target.llMineOther = Utils.findRequiredViewAsType(source, R.id.ll_mine_other, "field 'llMineOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_authentication, "field 'imgAuthentication' and method 'onViewClicked'");
    target.imgAuthentication = Utils.castView(view, R.id.img_authentication, "field 'imgAuthentication'", ImageView.class);
    imgAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClicked'");
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MinePageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemData = null;
    target.llAuthentication = null;
    target.llNotAuthentication = null;
    target.tvAuthentication = null;
    target.tvNotName = null;
    target.tvShopName = null;
    target.tvShopType = null;
    target.tvShopRanking = null;
    target.imgHeard = null;
    target.llMineOrder = null;
    target.llMineMoney = null;
    target.llMineOther = null;
    target.imgAuthentication = null;

    // Removing the listeners drops their references to target; the view fields are then cleared as
    // well.
    tvAuthenticationView.setOnClickListener(null);
    tvAuthenticationView = null;
    imgAuthenticationView.setOnClickListener(null);
    imgAuthenticationView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
