/*
 * Binds each goods entry of the home list to a row inflated from item_tire_linear_layout. Each row
 * shows an image, a title, a split price, a struck-through market price, and reward and voucher
 * labels taken from the entry's first SKU. onCreate inflates the row and caches the parent's
 * context, which onBind later needs to resolve text colours, so binding relies on a holder having
 * been created first. MyHolder looks up the child views once, so onBind only assigns values. Rows
 * are recycled, so both the SKU and no-SKU branches of onBind reset the shared labels and
 * visibilities.
 */
package com.example.kirin.page.homePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.PageDataResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PublicUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class HomePageAdapter extends BaseRecyclerAdapter<PageDataResultBean.DataBean.ListBean> {


    /**
     * Context of the RecyclerView, taken in onCreate; onBind reads colour resources through it, so
     * it stays null until the first holder exists.
     */
    private Context context;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the parent is
     * still passed so the layout's root params are applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tire_linear_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewholder, int RealPosition, PageDataResultBean.DataBean.ListBean bean) {

        if (viewholder instanceof MyHolder) {
            if (bean != null) {
                // Only the last data entry gets a 40px bottom margin. With 5 entries, RealPosition
                // 4 gets margins (30, 20, 30, 40) and 0 to 3 get (30, 20, 30, 0). Both branches
                // set margins, so a recycled former last row loses its extra space.
                if (RealPosition == getmDatas().size() - 1) {
                    // Copies width and height from the row's current params into RelativeLayout
                    // params before the margins are applied.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((MyHolder) viewholder).itemView.getLayoutParams());
                    layoutParams.setMargins(30, 20, 30,40);
                    ((MyHolder) viewholder).itemView.setLayoutParams(layoutParams);
                }
                else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((MyHolder) viewholder).itemView.getLayoutParams());
                    layoutParams.setMargins(30, 20, 30, 0);
                    ((MyHolder) viewholder).itemView.setLayoutParams(layoutParams);
                }


                MyHolder myHolder = (MyHolder) viewholder;
                BindImageUtils.activityImage(myHolder.img_tire, bean.getThumbnail());
                myHolder.tv_title.setText(bean.getGoods_name());
                // The price goes in as a string; setMoney fills both the main and the fractional
                // text views from it.
                PublicUtils.setMoney(myHolder.tv_money, myHolder.tv_money_point, String.valueOf(bean.getPrice()));
                // The market price is shown with a ¥ prefix and a strike-through line.
                PublicUtils.addDeleteLine(myHolder.tv_original_price, "¥" + bean.getMktprice());

                List<PageDataResultBean.DataBean.ListBean.SkuListBean> sku_list = bean.getSku_list();

                // Starts empty, and each non-zero amount is appended in a fixed order: rebate,
                // points, fund.
                String coupon_string = "";
                if (sku_list.size() != 0) {
                    PageDataResultBean.DataBean.ListBean.SkuListBean skuListBean = sku_list.get(0);
                    // Example: rebate 5, points 0 and fund 3 give "返利5元·基金3元". With rebate 0 and
                    // points 10, the text begins with "·积分10分".
                    if (skuListBean.getCoupon_rebate_amount().intValue() != 0) {
                        coupon_string = "返利" + skuListBean.getCoupon_rebate_amount() + "元";
                    }
                    if (skuListBean.getCoupon_integral_amount().intValue() != 0) {
                        coupon_string = coupon_string + "·积分" + skuListBean.getCoupon_integral_amount() + "分";
                    }
                    if (skuListBean.getCoupon_fund_issue_amount().intValue() != 0) {
                        coupon_string = coupon_string + "·基金" + skuListBean.getCoupon_fund_issue_amount() + "元";
                    }

                    // Only the qlq amount is null-checked here. INVISIBLE rather than GONE keeps
                    // the block's space, so rows line up whether or not it shows.
                    if (skuListBean.getQlq_amount() != null && skuListBean.getQlq_amount().intValue() != 0){
                        ((MyHolder) viewholder).ll_qlq.setVisibility(View.VISIBLE);
                        ((MyHolder) viewholder).tv_qlq_amount.setText(skuListBean.getQlq_amount()+"元");
                    }else {
                        ((MyHolder) viewholder).ll_qlq.setVisibility(View.INVISIBLE);
                    }

                    myHolder.tv_coupon.setText(coupon_string);
                    myHolder.tv_issue_coupon_cash_base_amount.setText("代金券" + skuListBean.getIssue_coupon_cash_base_amount() + "元");
                    // If the extra voucher amount is zero, the extra label is hidden and the base
                    // voucher text turns red. Otherwise "再送N元" is shown and the base text uses
                    // tv_333.
                    if (skuListBean.getIssue_coupon_cash_add_amount().intValue() == 0) {
                        myHolder.tv_issue_coupon_cash_add_amount.setVisibility(View.GONE);
                        myHolder.tv_issue_coupon_cash_base_amount.setTextColor(context.getResources().getColor(R.color.tv_red));
                    } else {
                        myHolder.tv_issue_coupon_cash_add_amount.setVisibility(View.VISIBLE);
                        myHolder.tv_issue_coupon_cash_base_amount.setTextColor(context.getResources().getColor(R.color.tv_333));
                        myHolder.tv_issue_coupon_cash_add_amount.setText("再送" + skuListBean.getIssue_coupon_cash_add_amount() + "元");
                    }
                } else {
                    // No SKU: a recycled row must not keep the previous entry's amounts.
                    myHolder.tv_coupon.setText(coupon_string);
                    myHolder.ll_qlq.setVisibility(View.INVISIBLE);
                    myHolder.tv_issue_coupon_cash_base_amount.setText("");
                    myHolder.tv_issue_coupon_cash_add_amount.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Holds the row's child views, looked up once per inflated row so that each bind only sets
     * values.
     */
    class MyHolder extends Holder {
        private RoundImageView img_tire;
        private TextView tv_title;
        private TextView tv_money;
        private TextView tv_money_point;
        private TextView tv_original_price, tv_coupon, tv_issue_coupon_cash_base_amount, tv_issue_coupon_cash_add_amount;

        private LinearLayout ll_qlq;
        private TextView tv_qlq_amount;

        public MyHolder(View itemView) {
            super(itemView);
            img_tire = itemView.findViewById(R.id.img_tire);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_money_point = itemView.findViewById(R.id.tv_money_point);
            tv_original_price = itemView.findViewById(R.id.tv_original_price);
            tv_coupon = itemView.findViewById(R.id.tv_coupon);
            tv_issue_coupon_cash_base_amount = itemView.findViewById(R.id.tv_issue_coupon_cash_base_amount);
            tv_issue_coupon_cash_add_amount = itemView.findViewById(R.id.tv_issue_coupon_cash_add_amount);
            ll_qlq = itemView.findViewById(R.id.ll_qlq);
            tv_qlq_amount = itemView.findViewById(R.id.tv_qlq_amount);
        }
    }


}
