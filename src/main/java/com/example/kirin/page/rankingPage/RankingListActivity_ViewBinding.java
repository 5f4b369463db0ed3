/*
 * Connects RankingListActivity's annotated fields to views found under a root view. Clicks on the
 * rule text, the Lottie button and the back arrow are routed to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * each bound field and detaches the three click listeners, and it works only once: a second call
 * throws IllegalStateException.
 */
package com.example.kirin.page.rankingPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.kirin.R;
import com.example.kirin.ui.AutoPollRecyclerView;

import org.raphets.roundimageview.RoundImageView;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  /**
   * Views that got click listeners, kept so unbind can remove those listeners.
   */
  private View viewTvRule;

  private View viewLaBtn;

  private View viewImgBack;

  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is missing or the view has a different type, so the
   * layout must contain every id below. For each clickable view, the view is looked up once, cast
   * into its field, then given its listener.
   */
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    target.laAw = Utils.findRequiredViewAsType(source, R.id.la_aw, "field 'laAw'", LottieAnimationView.class);
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", AutoPollRecyclerView.class);
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", AutoPollRecyclerView.class);
    target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", AutoPollRecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvListMine = Utils.findRequiredViewAsType(source, R.id.rv_list_mine, "field 'rvListMine'", RecyclerView.class);
    target.rvListHistory = Utils.findRequiredViewAsType(source, R.id.rv_list_history, "field 'rvListHistory'", RecyclerView.class);
    target.flPop = Utils.findRequiredViewAsType(source, R.id.fl_pop, "field 'flPop'", RelativeLayout.class);
    target.tvBoxMessageA = Utils.findRequiredViewAsType(source, R.id.tv_box_message_a, "field 'tvBoxMessageA'", TextView.class);
    target.tvboxMessageB = Utils.findRequiredViewAsType(source, R.id.tv_box_message_b, "field 'tvboxMessageB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double tap
    // does not open the rule pop or the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopNameOne = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_one, "field 'tvShopNameOne'", TextView.class);
    target.tvScanInOne = Utils.findRequiredViewAsType(source, R.id.tv_scan_in_one, "field 'tvScanInOne'", TextView.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.imgShopImgTwo = Utils.findRequiredViewAsType(source, R.id.img_shop_img_two, "field 'imgShopImgTwo'", RoundImageView.class);
    target.imgShopImgOne = Utils.findRequiredViewAsType(source, R.id.img_shop_img_one, "field 'imgShopImgOne'", RoundImageView.class);
    target.tvShopNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_two, "field 'tvShopNameTwo'", TextView.class);
    target.tvScanInTwo = Utils.findRequiredViewAsType(source, R.id.tv_scan_in_two, "field 'tvScanInTwo'", TextView.class);
    target.imgShopImgThree = Utils.findRequiredViewAsType(source, R.id.img_shop_img_three, "field 'imgShopImgThree'", RoundImageView.class);
    target.tvShopNameThree = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_three, "field 'tvShopNameThree'", TextView.class);
    target.tvScanInThree = Utils.findRequiredViewAsType(source, R.id.tv_scan_in_three, "field 'tvScanInThree'", TextView.class);
    target.imgShopHeader = Utils.findRequiredViewAsType(source, R.id.img_shop_header, "field 'imgShopHeader'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.la_btn, "field 'laBtn' and method 'onViewClicked'");
    target.laBtn = Utils.castView(view, R.id.la_btn, "field 'laBtn'", LottieAnimationView.class);
    viewLaBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    RankingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laAw = null;
    target.rvListTwo = null;
    target.rvListOne = null;
    target.rvListThree = null;
    target.rvList = null;
    target.rvListMine = null;
    target.rvListHistory = null;
    target.flPop = null;
    target.tvBoxMessageA = null;
    target.tvboxMessageB = null;
    target.tvRule = null;
    target.tvShopNameOne = null;
    target.tvScanInOne = null;
    target.llMine = null;
    target.llHistory = null;
    target.imgShopImgTwo = null;
    target.imgShopImgOne = null;
    target.tvShopNameTwo = null;
    target.tvScanInTwo = null;
    target.imgShopImgThree = null;
    target.tvShopNameThree = null;
    target.tvScanInThree = null;
    target.imgShopHeader = null;
    target.tvShopName = null;
    target.tvShopTime = null;
    target.laBtn = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewLaBtn.setOnClickListener(null);
    viewLaBtn = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
