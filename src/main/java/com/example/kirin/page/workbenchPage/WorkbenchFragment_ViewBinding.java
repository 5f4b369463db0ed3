/*
 * Attaches WorkbenchFragment's layout views to its fields and routes five clickable views to the
 * fragment's single onViewClicked(View) handler. The constructor stores each clickable view in its
 * own field. unbind sets the fragment's sixteen view fields to null, then detaches each of the
 * five listeners and drops its reference. The constructor must finish before unbind, and unbind
 * may run only once.
 */
package com.example.kirin.page.workbenchPage;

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
import com.youth.banner.Banner;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  /**
   * There is one field per clickable view. These keep the views that carry listeners reachable for
   * unbind, including img_message and tv_more, which have no field on the fragment.
   */
  private View view7f080128;

  private View view7f080368;

  private View view7f080118;

  private View view7f080137;

  private View view7f0803fd;

  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the named class. A
    // layout change that drops or retypes one of these views therefore fails when the fragment
    // binds, not later when the view is used.
    target.llItemClick = Utils.findRequiredViewAsType(source, R.id.ll_item_click, "field 'llItemClick'", LinearLayout.class);
    target.llItemClickSencond = Utils.findRequiredViewAsType(source, R.id.ll_item_click_second, "field 'llItemClickSencond'", LinearLayout.class);
    target.tsvTitle = Utils.findRequiredViewAsType(source, R.id.tsv_title, "field 'tsvTitle'", TextSwitchView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    // A clickable view that also has a field is found once as a View, kept for unbind and then
    // cast into the fragment field, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.img_eyes, "field 'imgEyes' and method 'onViewClicked'");
    target.imgEyes = Utils.castView(view, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    view7f080128 = view;
    // All five listeners pass the clicked view p0 to the same onViewClicked. That view is the only
    // thing that tells the fragment which of the five was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthRebate = Utils.findRequiredViewAsType(source, R.id.tv_month_rebate, "field 'tvMonthRebate'", TextView.class);
    target.tvMonthIntegral = Utils.findRequiredViewAsType(source, R.id.tv_month_integral, "field 'tvMonthIntegral'", TextView.class);
    target.tvMonthStockNum = Utils.findRequiredViewAsType(source, R.id.tv_month_stock_num, "field 'tvMonthStockNum'", TextView.class);
    target.tvMonthTaskRatio = Utils.findRequiredViewAsType(source, R.id.tv_month_task_ratio, "field 'tvMonthTaskRatio'", TextView.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.rvActivityList = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rvActivityList'", RecyclerView.class);
    target.llYearGoods = Utils.findRequiredViewAsType(source, R.id.ll_year_goods, "field 'llYearGoods'", LinearLayout.class);
    target.rvActivityListTop = Utils.findRequiredViewAsType(source, R.id.rv_activity_list_top, "field 'rvActivityListTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_brand, "field 'tvChangeBrand' and method 'onViewClicked'");
    target.tvChangeBrand = Utils.castView(view, R.id.tv_change_brand, "field 'tvChangeBrand'", TextView.class);
    view7f080368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_box, "field 'imgBox' and method 'onViewClicked'");
    target.imgBox = Utils.castView(view, R.id.img_box, "field 'imgBox'", ImageView.class);
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // img_message and tv_more only get a listener. Their description strings name just the method,
    // since no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onViewClicked'");
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view7f0803fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkbenchFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views below after
    // they have been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemClick = null;
    target.llItemClickSencond = null;
    target.tsvTitle = null;
    target.llScan = null;
    target.imgEyes = null;
    target.tvMonthRebate = null;
    target.tvMonthIntegral = null;
    target.tvMonthStockNum = null;
    target.tvMonthTaskRatio = null;
    target.llArticle = null;
    target.rvActivityList = null;
    target.llYearGoods = null;
    target.rvActivityListTop = null;
    target.tvChangeBrand = null;
    target.imgBox = null;
    target.banner = null;

    // Listeners are cleared on the views themselves so the views stop holding the anonymous
    // listeners, which reference target.
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f080368.setOnClickListener(null);
    view7f080368 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f0803fd.setOnClickListener(null);
    view7f0803fd = null;
  }
}
