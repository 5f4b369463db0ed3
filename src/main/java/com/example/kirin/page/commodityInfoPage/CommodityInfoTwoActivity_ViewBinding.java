/*
 * Binds the views of a commodity detail screen to fields of CommodityInfoTwoActivity and routes
 * clicks on five of them to its single onViewClicked method. The constructor finds each view by id
 * under a root view. For the clickable ones it also stores the view in a private field and sets a
 * debouncing listener that hands the clicked view to onViewClicked, so that method tells the
 * buttons apart by the view it receives. unbind reverses both parts: it nulls the activity's
 * fields, then removes each stored listener. It may run once per binding; a second call throws.
 */
package com.example.kirin.page.commodityInfoPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.example.kirin.page.assistantPage.TextSwitchView;
import com.example.kirin.ui.LoadingWebView;
import com.youth.banner.Banner;

public class CommodityInfoTwoActivity_ViewBinding implements Unbinder {
  private CommodityInfoTwoActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity, because unbind nulls
   * the activity's fields first and the back button has no field there at all.
   */
  private View tvShoppingCartClickView;

  private View addShoppingCartClickView;

  private View addOrderClickView;

  private View tvPromptlyExchangeClickView;

  private View tvBackClickView;

  /**
   * Roots the lookups at the window's decor view, which only holds the screen once the activity's
   * content view is set.
   */
  public CommodityInfoTwoActivity_ViewBinding(CommodityInfoTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; they call the activity passed
   * in here rather than this.target.
   */
  public CommodityInfoTwoActivity_ViewBinding(final CommodityInfoTwoActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvListMoney = Utils.findRequiredViewAsType(source, R.id.rv_list_money, "field 'rvListMoney'", RecyclerView.class);
    View view;
    // Found as a plain View first and cast separately, because the same view is kept both as the
    // typed field and as the click source. The description names both uses, so an error for a
    // missing id reports either one.
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onViewClicked'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap on a cart or order button calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shopping_cart, "field 'addShoppingCart' and method 'onViewClicked'");
    target.addShoppingCart = Utils.castView(view, R.id.add_shopping_cart, "field 'addShoppingCart'", TextView.class);
    addShoppingCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_order, "field 'addOrder' and method 'onViewClicked'");
    target.addOrder = Utils.castView(view, R.id.add_order, "field 'addOrder'", TextView.class);
    addOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.llRushBuy = Utils.findRequiredViewAsType(source, R.id.ll_rush_buy, "field 'llRushBuy'", LinearLayout.class);
    target.tsvTitle = Utils.findRequiredViewAsType(source, R.id.tsv_title, "field 'tsvTitle'", TextSwitchView.class);
    target.tvCouponFutureIssueAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_future_issue_amount, "field 'tvCouponFutureIssueAmount'", TextView.class);
    target.llTimeAdd = Utils.findRequiredViewAsType(source, R.id.ll_time_add, "field 'llTimeAdd'", LinearLayout.class);
    target.webViewInfo = Utils.findRequiredViewAsType(source, R.id.web_view_info_bottom, "field 'webViewInfo'", LoadingWebView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.ll_layout_commodity_info, "field 'llLayoutCommodityInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_promptly_exchange, "field 'tvPromptlyExchange' and method 'onViewClicked'");
    target.tvPromptlyExchange = Utils.castView(view, R.id.tv_promptly_exchange, "field 'tvPromptlyExchange'", TextView.class);
    tvPromptlyExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPointCommodityInfo = Utils.findRequiredViewAsType(source, R.id.layout_point_commodity_info, "field 'layoutPointCommodityInfo'", LinearLayout.class);
    target.tvExchangeGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_goods_name, "field 'tvExchangeGoodsName'", TextView.class);
    target.tvExchangePoint = Utils.findRequiredViewAsType(source, R.id.tv_exchange_point, "field 'tvExchangePoint'", TextView.class);
    target.tvExchangeEnable = Utils.findRequiredViewAsType(source, R.id.tv_exchange_enable, "field 'tvExchangeEnable'", TextView.class);
    target.tvExchangeGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_exchange_goods_price, "field 'tvExchangeGoodsPrice'", TextView.class);
    target.tvExchangeMktprice = Utils.findRequiredViewAsType(source, R.id.tv_exchange_mktprice, "field 'tvExchangeMktprice'", TextView.class);
    target.rvTicketList = Utils.findRequiredViewAsType(source, R.id.rv_ticket_list, "field 'rvTicketList'", RecyclerView.class);
    target.imgQlq = Utils.findRequiredViewAsType(source, R.id.img_qlq, "field 'imgQlq'", ImageView.class);
    // The back view gets only a listener. The activity has no field for it, so its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target first, so a second call hits the check below and throws rather than
    // clearing twice.
    CommodityInfoTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvListMoney = null;
    target.tvShoppingCart = null;
    target.addShoppingCart = null;
    target.addOrder = null;
    target.tvGoodsName = null;
    target.llRushBuy = null;
    target.tsvTitle = null;
    target.tvCouponFutureIssueAmount = null;
    target.llTimeAdd = null;
    target.webViewInfo = null;
    target.llPay = null;
    target.llLayoutCommodityInfo = null;
    target.tvPromptlyExchange = null;
    target.layoutPointCommodityInfo = null;
    target.tvExchangeGoodsName = null;
    target.tvExchangePoint = null;
    target.tvExchangeEnable = null;
    target.tvExchangeGoodsPrice = null;
    target.tvExchangeMktprice = null;
    target.rvTicketList = null;
    target.imgQlq = null;

    // Removing each listener drops the anonymous object that holds the activity, so the views no
    // longer keep it reachable. The stored view is then nulled, since it is not needed again.
    tvShoppingCartClickView.setOnClickListener(null);
    tvShoppingCartClickView = null;
    addShoppingCartClickView.setOnClickListener(null);
    addShoppingCartClickView = null;
    addOrderClickView.setOnClickListener(null);
    addOrderClickView = null;
    tvPromptlyExchangeClickView.setOnClickListener(null);
    tvPromptlyExchangeClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
